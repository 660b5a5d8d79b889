/*
 * Fetches an access token with a client-credentials grant. The key and secret are joined by a
 * colon and Base64-encoded into a Basic Authorization header, and the form body
 * "grant_type=client_credentials" is posted. Only a 200 reply is parsed into an MToken, and any
 * other status throws.
 */
package vn.selvomex.ngsp.sdk.VNPost_N_GSP;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

import vn.selvomex.ngsp.sdk.models.MToken;

public class IToken {
	public static MToken getToken(String apiUrl, String consumer_key, String consumer_secret) throws Exception {
		URL url = new URL(apiUrl);
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

		String strConsumer = consumer_key + ":" + consumer_secret;
		// For example, key "k" and secret "s" give "k:s" before encoding. getBytes() here uses the
		// platform default charset.
		byte[] base64Consumer = Base64.getEncoder().encode(strConsumer.getBytes());
		String strBase64Consumer = new String(base64Consumer);
		String params = "grant_type=client_credentials";
		String auth = "Basic " + strBase64Consumer;

		conn.setRequestMethod("POST");
		conn.setRequestProperty("ContentType", "application/x-www-form-urlencoded");
		conn.setRequestProperty("Authorization", auth);

		conn.setDoOutput(true);

		DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());
		// writeBytes writes only the low byte of each char, which is enough for this ASCII
		// parameter string.
		outStream.writeBytes(params);
		outStream.flush();
		outStream.close();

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

		conn.disconnect();

		// A plain Gson is used because this object is only parsed, never written.
		Gson gson = new Gson();
		MToken token = gson.fromJson(responsedContent.toString(), MToken.class);

		return token;
	}
}
