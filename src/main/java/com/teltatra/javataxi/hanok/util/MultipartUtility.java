/*
 * Streams a multipart/form-data POST straight into the connection. Construct it, add text fields
 * and files in the order they should appear, then call finish once to send the closing delimiter
 * and read the reply. Text goes through the PrintWriter in the chosen charset, while file bytes go
 * to the raw outputStream beneath it, so the writer is flushed before each raw write to keep the
 * two in order.
 */
package com.teltatra.javataxi.hanok.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * A multipart/form-data POST over HttpURLConnection: the connection opens in the constructor,
 * each field and file is written as it is added, finish() closes the body and returns the reply.
 */
public class MultipartUtility {

    private static final String LINE_FEED = "\r\n";

    private final String boundary;
    private final String charset;
    private final HttpURLConnection httpConn;
    private final OutputStream outputStream;
    private final PrintWriter writer;

    public MultipartUtility(String requestURL, String charset) throws IOException {
        this.charset = charset;
        // Separates the parts. It is the current time in milliseconds between === markers, and it
        // must not occur inside any field or file content.
        boundary = "===" + System.currentTimeMillis() + "===";

        // Passed through MyVolley.rewrite, so the hanok.server property redirects uploads the same
        // way it redirects Volley requests.
        httpConn = (HttpURLConnection) new URL(MyVolley.rewrite(requestURL)).openConnection();
        httpConn.setUseCaches(false);
        httpConn.setDoOutput(true);
        httpConn.setDoInput(true);
        httpConn.setRequestMethod("POST");
        httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Getting the output stream opens the connection, so a network failure surfaces from the
        // constructor as an IOException.
        outputStream = httpConn.getOutputStream();
        // Auto-flush acts only on println and format, not on append, which is why every add method
        // flushes by hand.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset), true);
    }

    public void addFormField(String name, String value) {
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_FEED);
        writer.append("Content-Type: text/plain; charset=").append(charset).append(LINE_FEED);
        writer.append(LINE_FEED);
        writer.append(value).append(LINE_FEED);
        writer.flush();
    }

    public void addFilePart(String fieldName, File uploadFile) throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--").append(boundary).append(LINE_FEED);
        writer.append("Content-Disposition: form-data; name=\"").append(fieldName)
                .append("\"; filename=\"").append(fileName).append("\"").append(LINE_FEED);
        writer.append("Content-Type: ").append(URLConnection.guessContentTypeFromName(fileName)).append(LINE_FEED);
        writer.append("Content-Transfer-Encoding: binary").append(LINE_FEED);
        writer.append(LINE_FEED);
        // The headers must reach outputStream before the file bytes written below, because those
        // bytes bypass the writer.
        writer.flush();

        try (InputStream inputStream = new FileInputStream(uploadFile)) {
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        }
        // CRLF ending the file content, ahead of the next boundary line.
        writer.append(LINE_FEED);
        writer.flush();
    }

    /** Returns the reply body; any status but 200 throws. */
    public String finish() throws IOException {
        writer.append("--").append(boundary).append("--").append(LINE_FEED);
        // Closing the writer also closes outputStream, which completes the request body; no part
        // can be added after this.
        writer.close();

        int status = httpConn.getResponseCode();
        if (status != HttpURLConnection.HTTP_OK) {
            httpConn.disconnect();
            throw new IOException("Server returned non-OK status: " + status);
        }
        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        }
        httpConn.disconnect();
        return response.toString();
    }
}
