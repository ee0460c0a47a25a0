/*
 * Blocking HTTP helpers on HttpURLConnection. URLPost sends a URL-encoded form and returns the
 * body as a UTF-8 string. downloadFileRequest saves a response to a file and reports the outcome
 * through a Handler message. Both read the whole body into memory with readAll before using it,
 * and neither switches threads, so callers must run them off the main thread.
 */
package com.pelnemex.tp.utils;

import android.os.Handler;
import android.os.Message;

import com.pelnemex.tp.constant.TpMsgConst;
import com.pelnemex.tp.mgr.TpMgr;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP calls of both the slot and the Time side.
 */
public class HttpHelper {
    /**
     * Applies to both connect and read in URLPost: up to 15 seconds to connect, and again for each
     * read.
     */
    private static final int TIMEOUT_MS = 15000;

    /**
     * Posts the parameters as a form and returns the answer's body. A status other than 200
     * throws.
     */
    public static String URLPost(String url, Map<String, String> params) throws Exception {
        StringBuilder form = new StringBuilder();
        // Null params send an empty body.
        if (params != null) {
            // Pairs follow the map's iteration order, which a HashMap does not fix. A null value
            // is sent as empty, so {a=null, b="x y"} becomes a=&b=x+y in some order.
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            // Must be set before getOutputStream so the connection sends a request body.
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, such as 201 or 404, throws with the code and the URL, and
            // the finally block still disconnects.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /**
     * Saves the file at path under the app's external files folder as fileName, then sends
     * MSG_DOWNLOAD_FINISH with the saved File, or MSG_DOWNLOAD_FAIL with the error text.
     */
    public static void downloadFileRequest(String path, String fileName, int timeoutSeconds, Handler handler) {
        // One message is filled on both paths and sent once at the end.
        Message msg = Message.obtain();
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            // The timeout is given in seconds and converted to milliseconds; for
            // HttpURLConnection, 0 means no timeout.
            conn.setConnectTimeout(timeoutSeconds * 1000);
            conn.setReadTimeout(timeoutSeconds * 1000);
            // When external storage is unavailable, getExternalFilesDir returns null and File then
            // treats fileName as a relative path.
            File file = new File(TpMgr.getInstance().getCtx().getExternalFilesDir(null), fileName);
            try {
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode() + " " + path);
                }
                // Overwrites any existing file with that name.
                FileOutputStream out = new FileOutputStream(file);
                out.write(readAll(conn.getInputStream()));
                out.close();
            } finally {
                conn.disconnect();
            }
            // Set only after the file has been written and closed, so FINISH always comes with a
            // complete file.
            msg.what = TpMsgConst.MSG_DOWNLOAD_FINISH;
            msg.obj = file;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, whether an HTTP status or an I/O error, becomes FAIL with the exception
            // text, which may be null.
            msg.what = TpMsgConst.MSG_DOWNLOAD_FAIL;
            msg.obj = e.getMessage();
        }
        // Queued on the given handler's thread, so the result is handled there.
        handler.sendMessage(msg);
    }

    /**
     * Reads in 4096-byte chunks until end of stream, then closes the stream. With a non-empty
     * buffer, read returns -1 only at end of stream, so the > 0 test stops there.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        in.close();
        return buf.toByteArray();
    }
}
