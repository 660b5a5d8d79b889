/*
 * Gson model of the reply to posting or cancelling an order or posting a document: a numeric Code
 * and a Message, where the stub always sets Code to 201.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MResult {
	@SerializedName("Code")
	@Expose
	private Integer code;
	@SerializedName("Message")
	@Expose
	private String message;

	public Integer getCode() {
		return code;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
