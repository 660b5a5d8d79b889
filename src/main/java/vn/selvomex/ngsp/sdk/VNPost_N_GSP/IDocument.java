/*
 * Sends one document as a JSON POST over HTTPS and turns the reply into an MResult. The same Gson
 * instance writes the request and reads the reply. The Authorization header is built from the
 * token type and the token. Any status other than 201 Created throws before the body is read.
 */
package vn.selvomex.ngsp.sdk.VNPost_N_GSP;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import vn.selvomex.ngsp.sdk.models.MDocument;
import vn.selvomex.ngsp.sdk.models.MResult;

public class IDocument {
	public static MResult postDocument(String apiUrl, String access_token, String token_type, MDocument doc) throws Exception {
		URL url = new URL(apiUrl);
		HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
		// serializeNulls makes unset MDocument fields go out as JSON null instead of being left
		// out.
		Gson gson = new GsonBuilder().serializeNulls().create();
		String strDoc = gson.toJson(doc);
		// For example, type "Bearer" and token "abc" give the header value "Bearer abc".
		String auth = token_type + " " + access_token;

		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "application/json");
		conn.setRequestProperty("Accept-Charset", "UTF-8");
		conn.setRequestProperty("Authorization", auth);
		// The length comes from the same getBytes("UTF-8") call as the body written below, so both must
		// keep using the same encoding or the header will not match.
		conn.setRequestProperty("Content-Length", Integer.toString(strDoc.getBytes("UTF-8").length));

		conn.setDoOutput(true);
		conn.setDoInput(true);

		OutputStream outStream = conn.getOutputStream();
		outStream.write(strDoc.getBytes("UTF-8"));
		outStream.flush();
		outStream.close();

		// A 200 OK reply also counts as failure here. The exception carries only the status code,
		// not the body.
		if (conn.getResponseCode() != HttpsURLConnection.HTTP_CREATED) {
			throw new Exception("Error " + conn.getResponseCode() + ": Failed to connect to Adapter");
		}

		BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
		StringBuffer responsedContent = new StringBuffer();
		String bufferedLine;
		// readLine drops line breaks, so the lines are joined with no separator, which leaves JSON
		// text intact.
		while ((bufferedLine = bufferedReader.readLine()) != null) {
			responsedContent.append(bufferedLine);
		}
		bufferedReader.close();

		conn.disconnect();

		MResult res = gson.fromJson(responsedContent.toString(), MResult.class);

		return res;
	}
}
