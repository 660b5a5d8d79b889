/*
 * JUnit tests that run each SDK call against a fresh AdapterStub. Before each test a stub starts
 * on a free port with key "key" and secret "secret" and a token is fetched from it; after each
 * test the server stops, so orders and tracking entries never carry over between tests. The
 * helpers post and page wrap IOrder calls with that token. Tests check that replies name the order
 * and that failures surface as exceptions whose message holds the HTTP status.
 */
package vn.selvomex.ngsp.sdk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpsServer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import vn.selvomex.ngsp.sdk.VNPost_N_GSP.IDocument;
import vn.selvomex.ngsp.sdk.VNPost_N_GSP.IOrder;
import vn.selvomex.ngsp.sdk.VNPost_N_GSP.IToken;
import vn.selvomex.ngsp.sdk.models.MDocument;
import vn.selvomex.ngsp.sdk.models.MOrder;
import vn.selvomex.ngsp.sdk.models.MRhDoc;
import vn.selvomex.ngsp.sdk.models.MToken;
import vn.selvomex.ngsp.stub.AdapterStub;

class AdapterTest {
	private HttpsServer server;
	private String url;
	private MToken token;

	@BeforeEach
	void start() throws Exception {
		// Port 0 lets the system pick a free port, which is read back from the server address to
		// build the URL.
		server = AdapterStub.start(0, "key", "secret");
		url = "https://localhost:" + server.getAddress().getPort();
		token = IToken.getToken(url + "/token", "key", "secret");
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	private String post(String number) throws Exception {
		MOrder order = new MOrder();
		order.setCustomerCode("C1");
		order.setOrderNumber(number);
		return IOrder.postOrder(url + "/orders", token.getAccessToken(), token.getTokenType(), order).getMessage();
	}

	private List<MRhDoc> page(String lastId) throws Exception {
		// Asks for at most two tracking entries after lastId; null gets the first page, as the
		// first call in getOrderTrackingPagesByLastId relies on.
		return IOrder.getOrderTracking(url + "/orders/tracking", token.getAccessToken(), token.getTokenType(), 2, lastId).getEmbedded().getRhDoc();
	}

	@Test
	void getTokenChecksTheSecret() {
		assertEquals("Bearer", token.getTokenType());
		// A wrong secret makes the stub answer 401, which getToken turns into an exception.
		Exception e = assertThrows(Exception.class, () -> IToken.getToken(url + "/token", "key", "wrong"));
		assertTrue(e.getMessage().contains("401"), e.getMessage());
	}

	@Test
	void postOrderNeedsAnIssuedTokenAndAnOrderNumber() throws Exception {
		assertTrue(post("N1").contains("N1"));
		// A non-ASCII order number must come back intact in the reply message, which the stub
		// builds from the decoded request body.
		assertTrue(post("ĐH-1").contains("ĐH-1"));
		Exception e = assertThrows(Exception.class, () -> post(null));
		assertTrue(e.getMessage().contains("400"), e.getMessage());
		// An access token the stub never issued must give 401, even though the token fetched in
		// start is still valid.
		token.setAccessToken("never-issued");
		e = assertThrows(Exception.class, () -> post("N2"));
		assertTrue(e.getMessage().contains("401"), e.getMessage());
	}

	@Test
	void cancelOrderKnowsOnlyPostedOrders() throws Exception {
		post("N1");
		assertTrue(IOrder.cancelOrder(url + "/orders/cancel", token.getAccessToken(), token.getTokenType(), "C1", "N1").getMessage().contains("N1"));
		// N9 was never posted for C1, so the stub answers 404.
		Exception e = assertThrows(Exception.class, () -> IOrder.cancelOrder(url + "/orders/cancel", token.getAccessToken(), token.getTokenType(), "C1", "N9"));
		assertTrue(e.getMessage().contains("404"), e.getMessage());
	}

	@Test
	void getOrderTrackingPagesByLastId() throws Exception {
		post("N1");
		post("N2");
		post("N3");
		// Three orders with page size 2: the first page holds N1 and N2, asking after N2's id
		// gives only N3, and asking after N3's id gives an empty page.
		List<MRhDoc> first = page(null);
		List<MRhDoc> second = page(first.get(1).getId().getoid());
		assertEquals("[N1, N2]", first.stream().map(MRhDoc::getOrderNumber).collect(Collectors.toList()).toString());
		assertEquals("N3", second.get(0).getOrderNumber());
		assertEquals(1, second.size());
		assertTrue(page(second.get(0).getId().getoid()).isEmpty());
	}

	@Test
	void postDocumentIsAcknowledged() throws Exception {
		// The stub accepts any document whose customer code and order number are non-empty and
		// names the order number in its reply.
		MDocument doc = new MDocument("C1", "ĐH-1", null, true, null, false, null, null);
		assertTrue(IDocument.postDocument(url + "/documents", token.getAccessToken(), token.getTokenType(), doc).getMessage().contains("ĐH-1"));
	}
}
