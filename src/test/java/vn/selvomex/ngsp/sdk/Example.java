/*
 * Command-line walk through the SDK. It fetches a token, posts two orders that share one sender,
 * posts a document for the first and cancels the second, shows the error from cancelling an order
 * never posted, then pages through tracking two entries at a time. URL, key and secret come from
 * the first three arguments, falling back to the stub's defaults. Every later call reuses the one
 * token's access string and type.
 */
package vn.selvomex.ngsp.sdk;

import vn.selvomex.ngsp.sdk.VNPost_N_GSP.IDocument;
import vn.selvomex.ngsp.sdk.VNPost_N_GSP.IOrder;
import vn.selvomex.ngsp.sdk.VNPost_N_GSP.IToken;
import vn.selvomex.ngsp.sdk.models.MDocument;
import vn.selvomex.ngsp.sdk.models.MOrder;
import vn.selvomex.ngsp.sdk.models.MRhDoc;
import vn.selvomex.ngsp.sdk.models.MStatus;
import vn.selvomex.ngsp.sdk.models.MToken;
import vn.selvomex.ngsp.sdk.models.MTransceiver;

/**
 * Runs the five calls against an adapter, by default the stand-in from stubs/ at
 * https://localhost:8443 with key "key" and secret "secret" (arguments: URL, key, secret).
 */
public class Example {
	public static void main(String[] args) throws Exception {
		String url = args.length > 0 ? args[0] : "https://localhost:8443";
		MToken token = IToken.getToken(url + "/token", args.length > 1 ? args[1] : "key", args.length > 2 ? args[2] : "secret");
		System.out.println("Token: " + token.getTokenType() + " " + token.getAccessToken() + ", expires in " + token.getExpiresIn() + " s");
		String access = token.getAccessToken(), type = token.getTokenType();

		MTransceiver sender = new MTransceiver();
		sender.setFullName("Nguyen Van A");
		sender.setPhone("0901234567");
		sender.setAddress("1 Le Loi, Ha Noi");
		for (String number : new String[] { "ORD-1", "ORD-2" }) {
			MOrder order = new MOrder();
			order.setCustomerCode("C001");
			order.setOrderNumber(number);
			order.setSender(sender);
			System.out.println("Order: " + IOrder.postOrder(url + "/orders", access, type, order).getMessage());
		}
		MDocument doc = new MDocument("C001", "ORD-1", null, true, sender, false, null, null);
		System.out.println("Document: " + IDocument.postDocument(url + "/documents", access, type, doc).getMessage());
		System.out.println("Cancel: " + IOrder.cancelOrder(url + "/orders/cancel", access, type, "C001", "ORD-2").getMessage());
		// ORD-404 was never posted, so the stub answers 404 and the call throws; the catch prints
		// that and lets the run go on to tracking.
		try {
			IOrder.cancelOrder(url + "/orders/cancel", access, type, "C001", "ORD-404");
		} catch (Exception e) {
			System.out.println("Cancelling an order never posted: " + e.getMessage());
		}

		// Loops until a page comes back empty. lastId starts null for the first page and ends each
		// page as the id of the last entry printed, so the next request resumes after it. Against
		// a freshly started stub there are three entries (two posts, one cancel), giving pages of
		// 2 and 1 before the empty page stops the loop.
		String lastId = null;
		for (int page = 1;; page++) {
			MStatus status = IOrder.getOrderTracking(url + "/orders/tracking", access, type, 2, lastId);
			if (status.getEmbedded().getRhDoc().isEmpty()) {
				break;
			}
			for (MRhDoc entry : status.getEmbedded().getRhDoc()) {
				System.out.println("Tracking page " + page + ": " + entry.getId().getoid() + " " + entry.getCustomerCode() + "/" + entry.getOrderNumber() + " state " + entry.getState());
				lastId = entry.getId().getoid();
			}
		}
	}
}
