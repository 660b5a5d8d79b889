/*
 * Order body that the SDK's postOrder call sends as JSON, each field bound by @SerializedName to a
 * capitalized key, with sender and receiver nested as MTransceiver objects. Setters leave unset
 * fields null.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MOrder {
	/**
	 * The stub answers 400 when this or orderNumber is null or empty, and otherwise keeps the pair
	 * joined as customerCode/orderNumber.
	 */
	@SerializedName("CustomerCode")
	@Expose
	private String customerCode;
	@SerializedName("OrderNumber")
	@Expose
	private String orderNumber;
	@SerializedName("Sender")
	@Expose
	private MTransceiver sender;
	@SerializedName("Receiver")
	@Expose
	private MTransceiver receiver;

	public String getCustomerCode() {
		return customerCode;
	}

	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public MTransceiver getSender() {
		return sender;
	}

	public void setSender(MTransceiver sender) {
		this.sender = sender;
	}

	public MTransceiver getReceiver() {
		return receiver;
	}

	public void setReceiver(MTransceiver receiver) {
		this.receiver = receiver;
	}
}
