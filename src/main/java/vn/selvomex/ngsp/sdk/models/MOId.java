/*
 * Maps the JSON key "$oid" to a string, and Gson uses the field, not the oddly named accessors.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MOId {
	@SerializedName("$oid")
	@Expose
	private String oid;

	public String getoid() {
		return oid;
	}

	public void set$oid(String oid) {
		this.oid = oid;
	}

}
