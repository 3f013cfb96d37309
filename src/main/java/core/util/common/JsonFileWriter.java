/*
 * Writes a JSONObject's text to a file as UTF-8, truncating any earlier content, and closes the
 * stream even when the write throws.
 */
package core.util.common;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

public final class JsonFileWriter {
    /** Writes the JSON as UTF-8, replacing the file. */
    public static void write(File file, JSONObject json) throws IOException {
        FileOutputStream fos = new FileOutputStream(file);
        try {
            fos.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            closeQuietly(fos);
        }
    }

    /**
     * A null argument is ignored. An IOException from close is dropped, so a write failure is the
     * exception the caller sees.
     */
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
