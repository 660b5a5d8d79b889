/*
 * Wraps three order calls to HTTPS endpoints, each returning a parsed Gson object. postOrder sends
 * the order as a JSON POST, and cancelOrder and getOrderTracking send GET requests with query
 * parameters. Every call sets the Authorization header from the token type and token, checks one
 * status code and throws on anything else, then joins the reply lines and parses them. Create and
 * cancel accept only 201, and tracking accepts only 200.
 */
package vn.selvomex.ngsp.sdk.VNPost_N_GSP;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import vn.selvomex.ngsp.sdk.models.MOrder;
import vn.selvomex.ngsp.sdk.models.MResult;
import vn.selvomex.ngsp.sdk.models.MStatus;

public class IOrder {
	public static MResult postOrder(String apiUrl, String access_token, String token_type, MOrder order) throws Exception {
		URL url = new URL(apiUrl);
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

		// With serializeNulls, every MOrder field is sent, and unset ones go out as null.
		Gson gson = new GsonBuilder().serializeNulls().create();
		String strOrder = gson.toJson(order);
		// For example, "Bearer" plus "abc" gives "Bearer abc".
		String auth = token_type + " " + access_token;

		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json");
		conn.setRequestProperty("Accept-Charset", "UTF-8");
		conn.setRequestProperty("Authorization", auth);
		// This header and the body written below both use the UTF-8 bytes of strOrder.
		// Keep them in step.
		conn.setRequestProperty("Content-Length", Integer.toString(strOrder.getBytes("UTF-8").length));

		conn.setDoOutput(true);
		conn.setDoInput(true);

		OutputStream outStream = conn.getOutputStream();
		outStream.write(strOrder.getBytes("UTF-8"));
		outStream.flush();
		outStream.close();

		// Only 201 Created is success. Any other code throws, and the reply body is not read.
		if (conn.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
			throw new Exception("Error " + conn.getResponseCode() + ": Failed to connect to Adapter");
		}

		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		StringBuffer responsedContent = new StringBuffer();
		String bufferedLine;
		while ((bufferedLine = bufferedReader.readLine()) != null) {
			responsedContent.append(bufferedLine);
		}
		bufferedReader.close();

		conn.disconnect();

		MResult res = gson.fromJson(responsedContent.toString(), MResult.class);

		return res;
	}

	/**
	 * customerCode and orderNumber are pasted into the URL as given, so callers must pass values
	 * that are already valid inside a query string.
	 */
	public static MResult cancelOrder(String apiUrl, String access_token, String token_type, String customerCode, String orderNumber) throws Exception {
		String fullUrl = apiUrl + "?CustomerCode=" + customerCode + "&OrderNumber=" + orderNumber;
		URL url = new URL(fullUrl);
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

		String auth = token_type + " " + access_token;

		// Cancelling is a GET with no body, so no output stream is opened. The request goes out
		// when getResponseCode is called.
		conn.setRequestMethod("GET");
		conn.setRequestProperty("Accept", "application/json");
		conn.setRequestProperty("Accept-Charset", "UTF-8");
		conn.setRequestProperty("Authorization", auth);

		// Although this is a GET, success still means 201 Created, matching postOrder.
		if (conn.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
			throw new Exception("Error " + conn.getResponseCode() + ": Failed to connect to Adapter");
		}

		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		StringBuffer responsedContent = new StringBuffer();
		String bufferedLine;
		while ((bufferedLine = bufferedReader.readLine()) != null) {
			responsedContent.append(bufferedLine);
		}
		bufferedReader.close();

		// The Gson instance is only built here because nothing had to be serialized for the
		// request.
		Gson gson = new GsonBuilder().serializeNulls().create();
		MResult res = gson.fromJson(responsedContent.toString(), MResult.class);

		return res;
	}

	/**
	 * For example, pagesize 50 and lastId "x" give "?pagesize=50&lastId=x". A null lastId becomes
	 * the text "null" through string concatenation.
	 */
	public static MStatus getOrderTracking(String apiUrl, String access_token, String token_type, int pagesize, String lastId) throws Exception {
		String fullUrl = apiUrl + "?pagesize=" + pagesize + "&lastId=" + lastId;
		URL url = new URL(fullUrl);
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

		String auth = token_type + " " + access_token;

		conn.setRequestMethod("GET");
		conn.setRequestProperty("Accept", "application/json");
		conn.setRequestProperty("Accept-Charset", "UTF-8");
		conn.setRequestProperty("Authorization", auth);

		// Unlike the other two calls, tracking expects 200 OK.
		if (conn.getResponseCode() != HttpsURLConnection.HTTP_OK) {
			throw new Exception("Error " + conn.getResponseCode() + ": Failed to connect to Adapter");
		}

		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		StringBuffer responsedContent = new StringBuffer();
		String bufferedLine;
		while ((bufferedLine = bufferedReader.readLine()) != null) {
			responsedContent.append(bufferedLine);
		}
		bufferedReader.close();

		Gson gson = new GsonBuilder().serializeNulls().create();
		// The tracking reply is parsed as MStatus, not MResult.
		MStatus res = gson.fromJson(responsedContent.toString(), MStatus.class);

		return res;
	}
}
