/*
 * Sends one object to a server URL as a JSON body in an HTTP PUT with basic authentication and
 * returns the response body as a String. Gson serialises the object, and the bytes are written as
 * UTF-8 before the connection is opened for the reply. Only status 200 counts as success. The
 * finally block closes the reader and writer and disconnects in every case, logging close failures
 * instead of throwing them.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;

public class SyncObject<T> {

    public String uploadObject(String email, String password, T objectToSend, String apiURLName)
            throws JSONException, IOException {

        // The header value is built from the email and password and sent on every request as the
        // Authorization property.
        HttpAuthentication authHeader = new HttpBasicAuthentication(email, password);
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        DataOutputStream wr = null;
        String fullResponse;
        try {
            URL url = new URL(apiURLName);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setRequestProperty("Connection", "Close");
            connection.setRequestProperty("Content-Type", "text/html;charset=utf-8");
            connection.setRequestProperty("Authorization", authHeader
                    .getHeaderValue());
            // A null object sends no body at all, so the PUT goes out empty; output must be
            // enabled before getOutputStream is called.
            if (objectToSend != null) {
                connection.setDoInput(true);
                connection.setDoOutput(true);
                wr = new DataOutputStream(connection.getOutputStream());
                wr.write(CommonMethods.getGson().toJson(objectToSend).getBytes(StandardCharsets.UTF_8));
                wr.flush();
                wr.close();
            }

            // connect has no effect once getOutputStream has already opened the connection, but it
            // starts the request when no body was written.
            connection.connect();

            int HttpResult = connection.getResponseCode();
            // Any other status, including 201 or 204, is treated as a failure and thrown as
            // IOException with the code in the message.
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                // The reply is read with the platform's default charset, since InputStreamReader
                // is given none.
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Line breaks are swapped for single spaces, so a reply of two lines a and b
                    // becomes "a b "; this is harmless for JSON because whitespace between tokens
                    // is ignored.
                    sb.append(line).append(" ");
                }
                fullResponse = sb.toString();
                reader.close();
            } else {
                throw new IOException("HTTP error code: " + HttpResult);
            }
            return fullResponse;
        } finally {
            // Each resource is closed in its own try, so a failing close cannot skip the later
            // cleanup or hide the original exception.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                CustomAppLogging.e(getClass().getName(), " uploadObject() ", e);
            }

            try {
                if (wr != null) {
                    wr.close();
                }
            } catch (IOException e) {
                CustomAppLogging.e(getClass().getName(), " uploadObject() ", e);
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

}
