/*
 * Sends a list of objects to a server URL as one JSON array in an HTTP PUT with basic
 * authentication and returns the response body as a String. The list is serialised by Gson and
 * written through a UTF-8 writer, and then the response status is read. Only status 200 is
 * accepted. The finally block closes the reader and writer and disconnects whatever the outcome,
 * logging close failures.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONException;
import org.springframework.http.HttpAuthentication;
import org.springframework.http.HttpBasicAuthentication;

public class SyncObjects<T> {

    /**
     * arrayToSend must not be null, because isEmpty is called on it before anything is sent;
     * callers in this package check for null or empty lists first.
     */
    public String uploadArray(String email, String password, List<T> arrayToSend, String apiURLName)
            throws JSONException, IOException {

        HttpAuthentication authHeader = new HttpBasicAuthentication(email, password);
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        Writer wr = null;
        String fullResponse;
        try {
            URL url = new URL(apiURLName);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("PUT");
            connection.setRequestProperty("Connection", "Close");
            connection.setRequestProperty("Content-Type", "text/html;charset=utf-8");
            connection.setRequestProperty("Authorization", authHeader
                    .getHeaderValue());
            // An empty list sends no body, so the server gets an empty PUT rather than the text
            // [].
            if (!arrayToSend.isEmpty()) {
                connection.setDoInput(true);
                connection.setDoOutput(true);

                String body = CommonMethods.getGson().toJson(arrayToSend);
                // The writer encodes the JSON string as UTF-8, which matches the charset named in
                // the Content-Type header.
                wr = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8);
                wr.write(body);
                wr.flush();
                wr.close();

            }

            // When a body was written, getOutputStream has already opened the connection and this
            // call has no effect; otherwise it starts the request.
            connection.connect();

            int HttpResult = connection.getResponseCode();
            // Only status 200 counts as success; any other code is thrown as IOException so
            // callers can catch it with their other errors.
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line ends with one space, so "[1,\n2]" comes back as "[1, 2] ", which
                    // Gson still parses as the same array.
                    sb.append(line).append(" ");
                }
                fullResponse = sb.toString();
                reader.close();
            } else {
                throw new IOException("HTTP error code: " + HttpResult);
            }
            return fullResponse;
        } finally {
            // The resources are closed separately, so an error closing the reader still lets the
            // writer close and the connection disconnect.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                CustomAppLogging.e(getClass().getName(), " uploadArray() ", e);
            }

            try {
                if (wr != null) {
                    wr.close();
                }
            } catch (IOException e) {
                CustomAppLogging.e(getClass().getName(), " uploadArray() ", e);
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
