/*
 * Writes a multipart/form-data body by hand for a Volley request. getBody puts each text parameter
 * from getParams first, then each file part from getByteData, then the closing delimiter, into one
 * byte array. Subclasses supply the parts by overriding those two methods. The reply is not
 * parsed: the raw NetworkResponse goes to the listener on delivery.
 */
package com.jalvivio.app.singx.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

/**
 * A Volley request that posts multipart/form-data: the text parts from getParams() and the file
 * parts from getByteData(), and hands the raw NetworkResponse to its listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {

    private static final String LINE_END = "\r\n";
    /**
     * One boundary per request, taken from its creation time; it opens every part and closes the
     * body, so the same field feeds both the header and the body.
     */
    private final String boundary = "SingXBoundary" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A text part is the delimiter line, a Content-Disposition naming the key, a
                    // blank line, then the value and a line end.
                    write(bos, "--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END + LINE_END
                            + entry.getValue() + LINE_END);
                }
            }
            // null means no file parts.
            Map<String, DataPart> data = getByteData();
            if (data != null) {
                for (Map.Entry<String, DataPart> entry : data.entrySet()) {
                    DataPart part = entry.getValue();
                    // The type is guessed from the file name's extension, so "id.jpg" gives
                    // image/jpeg; an unknown extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(part.fileName);
                    write(bos, "--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\"" + part.fileName + "\"" + LINE_END
                            + "Content-Type: " + (type != null ? type : "application/octet-stream") + LINE_END + LINE_END);
                    // The file bytes go in raw, not as text, and a line end separates them from
                    // the next delimiter.
                    bos.write(part.content);
                    write(bos, LINE_END);
                }
            }
            // The closing delimiter is the boundary followed by "--", which ends the body.
            write(bos, "--" + boundary + "--" + LINE_END);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bos.toByteArray();
    }

    private static void write(ByteArrayOutputStream bos, String text) throws IOException {
        // Keys, values and file names are all encoded as UTF-8.
        bos.write(text.getBytes("UTF-8"));
    }

    /**
     * The file parts, by part name.
     */
    protected Map<String, DataPart> getByteData() throws AuthFailureError {
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Cache headers are parsed so Volley can apply the server's caching rules to the unparsed
        // response.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /**
     * One file part: its file name and bytes.
     */
    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }
    }
}
