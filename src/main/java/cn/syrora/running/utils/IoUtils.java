/*
 * Flushes the given stream when it is non-null and Flushable, logging any IOException instead of
 * throwing it; the stream is not closed.
 */
package cn.syrora.running.utils;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public class IoUtils {

    public static void flushQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                if (closeable instanceof Flushable) {
                    ((Flushable) closeable).flush();
                }
            }
        } catch (IOException e) {
            RunLogger.error("closeIO e2" + e);
        }
    }
}
