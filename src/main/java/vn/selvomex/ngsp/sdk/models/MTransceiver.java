/*
 * Contact details of an order's sender or receiver, bound to FullName, Phone and Address. MOrder
 * nests one under Sender and one under Receiver, and Example reuses a single instance for both
 * orders and a document.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MTransceiver {
	@SerializedName("FullName")
	@Expose
	private String fullName;
	@SerializedName("Phone")
	@Expose
	private String phone;
	@SerializedName("Address")
	@Expose
	private String address;

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}
}
