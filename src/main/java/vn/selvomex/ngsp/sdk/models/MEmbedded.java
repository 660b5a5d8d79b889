/*
 * Maps the JSON key "rh:doc" to a list of MRhDoc, and the list stays null when the key is absent.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MEmbedded {
	@SerializedName("rh:doc")
	@Expose
	private List<MRhDoc> rhDoc = null;

	public List<MRhDoc> getRhDoc() {
		return rhDoc;
	}

	public void setRhDoc(List<MRhDoc> rhDoc) {
		this.rhDoc = rhDoc;
	}
}
