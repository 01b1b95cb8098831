/*
 * Builds a multipart/form-data body by hand from two maps that a subclass supplies: getParams for
 * text fields and getByteData for files. getBody writes every part between boundary lines and ends
 * with the closing boundary. getBodyContentType advertises the same boundary, so both read the one
 * field. The response reaches the listener unparsed.
 */
package com.calvato.evvaniya.others;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * A multipart/form-data POST: one text part per getParams() entry and one file part per
 * getByteData() entry. The listener gets the raw NetworkResponse.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    /**
     * The boundary is fixed for the life of the request, so the header and the body always name
     * the same boundary.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /**
     * File parts by form field name; none by default.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Volley's getParams returns null unless a subclass overrides it, and entries with a
            // null key or value are skipped. A field a=1 becomes the boundary line, its
            // Content-Disposition and Content-Type lines, a blank line, then 1.
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) continue;
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);
                    write(out, "Content-Type: text/plain; charset=UTF-8" + LINE_END + LINE_END);
                    write(out, entry.getValue() + LINE_END);
                }
            }
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    if (entry.getKey() == null || entry.getValue() == null) continue;
                    DataPart part = entry.getValue();
                    write(out, TWO_HYPHENS + boundary + LINE_END);
                    write(out, "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                            + part.getFileName() + "\"" + LINE_END);
                    // Every file part is labelled JPEG, whatever its file name.
                    write(out, "Content-Type: image/jpeg" + LINE_END + LINE_END);
                    out.write(part.getContent());
                    write(out, LINE_END);
                }
            }
            // The closing boundary carries two extra hyphens and marks the end of the body.
            write(out, TWO_HYPHENS + boundary + TWO_HYPHENS + LINE_END);
        } catch (IOException e) {
            // If an IOException is thrown, the bytes written so far are still returned.
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw response is delivered as is, with a cache entry built from its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file part: its file name and JPEG bytes.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }
    }
}
