/*
 * Copies an InputStream into a byte array in 4 KB chunks and always closes the stream.
 */
package com.valtetor.shop.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 输入流工具。
 */
public class StreamUtil {

    /**
     * 读出流里的全部字节，读完后关闭流。
     */
    public static byte[] readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int len;
            // Only -1 ends the loop; a read that returns 0 bytes just goes round again.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // The stream is closed even when read throws, and that exception still propagates.
            in.close();
        }
        return out.toByteArray();
    }
}
