/*
 * Copies the asset stream into memory in 4 KB chunks and decodes it only at the end, so a
 * multi-byte UTF-8 character split across chunks still decodes whole. The stream is closed even
 * when reading fails.
 */
package com.jalrimex.slot.common.utils;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * Reads a whole asset file as UTF-8 text.
     */
    public static String getFromAssets(AssetManager assets, String fileName) throws IOException {
        InputStream in = assets.open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int read;
            // read returns -1 at the end of the stream, which stops the loop.
            while ((read = in.read(buf)) > 0) {
                out.write(buf, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
