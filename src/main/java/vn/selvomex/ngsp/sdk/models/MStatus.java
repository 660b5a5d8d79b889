/*
 * Top-level tracking reply: Gson fills embedded from the _embedded key, and callers reach the
 * entries through getEmbedded().getRhDoc().
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MStatus {
	@SerializedName("_embedded")
	@Expose
	private MEmbedded embedded;

	public MEmbedded getEmbedded() {
		return embedded;
	}

	public void setEmbedded(MEmbedded embedded) {
		this.embedded = embedded;
	}
}
