/*
 * One tracking entry: an _id object plus customer code, order number and a State number. Clients
 * page through tracking by passing the last entry's id string back as lastId.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MRhDoc {
	@SerializedName("_id")
	@Expose
	private MOId id;
	@SerializedName("CustomerCode")
	@Expose
	private String customerCode;
	@SerializedName("OrderNumber")
	@Expose
	private String orderNumber;
	/**
	 * The stub sets 1 when an order is posted and 2 when it is cancelled; being boxed, it stays
	 * null if the key is missing.
	 */
	@SerializedName("State")
	@Expose
	private Integer state;

	public MOId getId() {
		return id;
	}

	public void setId(MOId id) {
		this.id = id;
	}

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

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
