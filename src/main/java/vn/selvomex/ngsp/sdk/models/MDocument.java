/*
 * Holds the document request that IDocument.postDocument serializes. Each field maps to a
 * capitalised JSON key through SerializedName. Boolean and Integer wrappers let any field stay
 * null, and with serializeNulls those fields are sent as null. The Gson instances shown never
 * enable Expose filtering, so the Expose marks do not change which fields are written.
 */
package vn.selvomex.ngsp.sdk.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MDocument {

    /**
     * CustomerCode and OrderNumber are the same pair that IOrder.cancelOrder sends as query
     * parameters.
     */
    @SerializedName("CustomerCode")
    @Expose
    private String customerCode;
    @SerializedName("OrderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("Procedure")
    @Expose
    private MProcedure procedure;
    /**
     * Each flag sits next to the party it pairs with: IsSendDocument with DocumentSender, and
     * IsReceiveResult with ResultReceiver. The class does not check that a set flag has its party
     * filled in.
     */
    @SerializedName("IsSendDocument")
    @Expose
    private Boolean isSendDocument;
    @SerializedName("DocumentSender")
    @Expose
    private MTransceiver documentSender;
    @SerializedName("IsReceiveResult")
    @Expose
    private Boolean isReceiveResult;
    @SerializedName("ResultReceiver")
    @Expose
    private MTransceiver resultReceiver;
    /**
     * No range is checked, so any Integer, including null, is serialized as given.
     */
    @SerializedName("State")
    @Expose
    private Integer state;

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

    public MProcedure getProcedure() {
        return procedure;
    }

    public void setProcedure(MProcedure procedure) {
        this.procedure = procedure;
    }

    public MTransceiver getDocumentSender() {
        return documentSender;
    }

    public void setDocumentSender(MTransceiver documentSender) {
        this.documentSender = documentSender;
    }

    public MTransceiver getResultReceiver() {
        return resultReceiver;
    }

    public void setResultReceiver(MTransceiver resultReceiver) {
        this.resultReceiver = resultReceiver;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

	/**
	 * Gson reads fields directly, so renaming these accessors leaves the JSON keys unchanged.
	 */
	public Boolean getIsSendDocument() {
		return this.isSendDocument;
	}

	public void setIsSendDocument(Boolean isSendDocument) {
		this.isSendDocument = isSendDocument;
	}

	public Boolean getIsReceiveResult() {
		return this.isReceiveResult;
	}

	public void setIsReceiveResult(Boolean isReceiveResult) {
		this.isReceiveResult = isReceiveResult;
	}

	/**
	 * Arguments follow the field order and are stored without any checks, so nulls are accepted
	 * for every field.
	 */
	public MDocument(String customerCode, String orderNumber, MProcedure procedure, Boolean isSendDocument, MTransceiver documentSender, Boolean isReceiveResult, MTransceiver resultReceiver, Integer state) {
		this.customerCode = customerCode;
		this.orderNumber = orderNumber;
		this.procedure = procedure;
		this.isSendDocument = isSendDocument;
		this.documentSender = documentSender;
		this.isReceiveResult = isReceiveResult;
		this.resultReceiver = resultReceiver;
		this.state = state;
	}
}
