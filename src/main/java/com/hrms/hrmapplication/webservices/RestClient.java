/*
 * Sends HTTP calls to the base URL plus a path and returns the reply body as UTF-8 text. It
 * returns the string "Failure" on any exception, including HTTP error statuses, for which
 * getInputStream throws. The public methods differ only in method and body: GET with no body, POST
 * with an empty body, or POST with an XML body.
 */
package com.hrms.hrmapplication.webservices;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Calls the HRMS web API at WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES. Each call returns
 * the reply's text, or "Failure" when the call fails.
 */
public class RestClient {

    /**
     * Milliseconds, applied to both connecting and reading, so a call can block about 30 s per
     * phase; Android forbids such calls on the main thread.
     */
    private static final int TIMEOUT = 30000;

    public String doGetMasters(String path) {
        return call("GET", path, null);
    }

    public String doGet(String path) {
        return call("GET", path, null);
    }

    public String doPostUpdate(String path) {
        return call("POST", path, "");
    }

    public String doPostUrlAad(String path, String xml) {
        return call("POST", path, xml);
    }

    private String call(String method, String path, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES + path).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            // A null body means no request body is sent; an empty string still sends a zero-length
            // POST with the XML content type.
            if (body != null) {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/xml; charset=utf-8");
                // Content-Length is the UTF-8 byte count, not the character count; for example, 10
                // characters including one two-byte character send 11.
                connection.setFixedLengthStreamingMode(bytes.length);
                OutputStream out = connection.getOutputStream();
                out.write(bytes);
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop stops when read returns -1 at end of stream; a non-empty buffer never
            // yields 0 from a blocking stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                reply.write(buffer, 0, n);
            }
            in.close();
            return reply.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "Failure";
        } finally {
            // Runs on success and on failure, releasing the connection after every call.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
