/*
 * Stand-in for the postal service's adapter server, for the tests and the README's example: a small
 * HTTPS server on localhost that keeps tokens, orders, documents and tracking entries in memory.
 * It serves the calls of IToken, IOrder and IDocument under /token, /orders, /orders/cancel,
 * /orders/tracking and /documents. Its key pair for localhost is stubs/localhost.p12.
 */
package vn.selvomex.ngsp.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import vn.selvomex.ngsp.sdk.models.MDocument;
import vn.selvomex.ngsp.sdk.models.MEmbedded;
import vn.selvomex.ngsp.sdk.models.MOId;
import vn.selvomex.ngsp.sdk.models.MOrder;
import vn.selvomex.ngsp.sdk.models.MResult;
import vn.selvomex.ngsp.sdk.models.MRhDoc;
import vn.selvomex.ngsp.sdk.models.MStatus;
import vn.selvomex.ngsp.sdk.models.MToken;

public class AdapterStub {
	/** The State of a tracking entry. */
	public static final int ORDER_POSTED = 1, ORDER_CANCELLED = 2;
	private static final char[] PASSWORD = "changeit".toCharArray();

	private final String basic;
	private final Gson gson = new Gson();
	private final Set<String> tokens = new HashSet<>();
	private final Set<String> orders = new HashSet<>();
	private final List<MDocument> documents = new ArrayList<>();
	private final List<MRhDoc> tracking = new ArrayList<>();

	private AdapterStub(String key, String secret) {
		basic = "Basic " + Base64.getEncoder().encodeToString((key + ":" + secret).getBytes(StandardCharsets.UTF_8));
	}

	/** Starts the stand-in on localhost; port 0 takes a free one. */
	public static HttpsServer start(int port, String key, String secret) throws Exception {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream("stubs/localhost.p12")) {
			keyStore.load(in, PASSWORD);
		}
		KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keys.init(keyStore, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(keys.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new AdapterStub(key, secret)::handle);
		server.start();
		return server;
	}

	/** Arguments: port, consumer key, consumer secret; each has a default. */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
		String key = args.length > 1 ? args[1] : "key";
		String secret = args.length > 2 ? args[2] : "secret";
		start(port, key, secret);
		System.out.println("Adapter stand-in on https://localhost:" + port + ", consumer key " + key + ", secret " + secret);
	}

	private synchronized void handle(HttpExchange ex) throws IOException {
		String call = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
		String auth = ex.getRequestHeaders().getFirst("Authorization");
		if (call.equals("POST /token")) {
			if (!basic.equals(auth)) {
				send(ex, HttpURLConnection.HTTP_UNAUTHORIZED, null);
				return;
			}
			MToken token = new MToken();
			token.setAccessToken(UUID.randomUUID().toString());
			token.setTokenType("Bearer");
			token.setExpiresIn(3600);
			tokens.add(token.getAccessToken());
			send(ex, HttpURLConnection.HTTP_OK, token);
			return;
		}
		if (auth == null || !auth.startsWith("Bearer ") || !tokens.contains(auth.substring(7))) {
			send(ex, HttpURLConnection.HTTP_UNAUTHORIZED, null);
			return;
		}
		Map<String, String> query = query(ex.getRequestURI().getRawQuery());
		switch (call) {
		case "POST /orders": {
			MOrder order = read(ex, MOrder.class);
			if (isEmpty(order.getCustomerCode()) || isEmpty(order.getOrderNumber())) {
				send(ex, HttpURLConnection.HTTP_BAD_REQUEST, null);
				return;
			}
			orders.add(order.getCustomerCode() + "/" + order.getOrderNumber());
			track(order.getCustomerCode(), order.getOrderNumber(), ORDER_POSTED);
			send(ex, HttpURLConnection.HTTP_CREATED, result("Order " + order.getOrderNumber() + " of " + order.getCustomerCode() + " posted"));
			return;
		}
		case "GET /orders/cancel": {
			String customerCode = query.get("CustomerCode"), orderNumber = query.get("OrderNumber");
			if (!orders.contains(customerCode + "/" + orderNumber)) {
				send(ex, HttpURLConnection.HTTP_NOT_FOUND, null);
				return;
			}
			track(customerCode, orderNumber, ORDER_CANCELLED);
			send(ex, HttpURLConnection.HTTP_CREATED, result("Order " + orderNumber + " of " + customerCode + " cancelled"));
			return;
		}
		case "GET /orders/tracking": {
			String lastId = query.get("lastId");
			MEmbedded embedded = new MEmbedded();
			embedded.setRhDoc(tracking.stream()
					.filter(entry -> "null".equals(lastId) || entry.getId().getoid().compareTo(lastId) > 0)
					.limit(Integer.parseInt(query.get("pagesize"))).collect(Collectors.toList()));
			MStatus status = new MStatus();
			status.setEmbedded(embedded);
			send(ex, HttpURLConnection.HTTP_OK, status);
			return;
		}
		case "POST /documents": {
			MDocument doc = read(ex, MDocument.class);
			if (isEmpty(doc.getCustomerCode()) || isEmpty(doc.getOrderNumber())) {
				send(ex, HttpURLConnection.HTTP_BAD_REQUEST, null);
				return;
			}
			documents.add(doc);
			send(ex, HttpURLConnection.HTTP_CREATED, result("Document " + documents.size() + " for order " + doc.getOrderNumber() + " of " + doc.getCustomerCode() + " received"));
			return;
		}
		default:
			send(ex, HttpURLConnection.HTTP_NOT_FOUND, null);
		}
	}

	/** Adds an entry with the next id: 24 hex digits, so later ids sort after earlier ones. */
	private void track(String customerCode, String orderNumber, int state) {
		MOId id = new MOId();
		id.set$oid(String.format("%024x", tracking.size() + 1));
		MRhDoc entry = new MRhDoc();
		entry.setId(id);
		entry.setCustomerCode(customerCode);
		entry.setOrderNumber(orderNumber);
		entry.setState(state);
		tracking.add(entry);
	}

	private static MResult result(String message) {
		MResult result = new MResult();
		result.setCode(HttpURLConnection.HTTP_CREATED);
		result.setMessage(message);
		return result;
	}

	private static boolean isEmpty(String value) {
		return value == null || value.isEmpty();
	}

	private static Map<String, String> query(String rawQuery) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
			String[] parts = pair.split("=", 2);
			params.put(URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? URLDecoder.decode(parts[1], "UTF-8") : "");
		}
		return params;
	}

	private <T> T read(HttpExchange ex, Class<T> type) throws IOException {
		try (InputStreamReader reader = new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, type);
		}
	}

	/** Each answer closes its connection: the JDK server can miss a request on a kept-alive TLS one. */
	private void send(HttpExchange ex, int status, Object body) throws IOException {
		ex.getResponseHeaders().set("Connection", "close");
		if (body == null) {
			ex.sendResponseHeaders(status, -1);
			ex.close();
			return;
		}
		byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json");
		ex.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
