/*
 * Copies the source through an 8 KB buffer into one zip entry, with both streams closed by
 * try-with-resources. Any exception is logged, the partly written zip is deleted and false
 * returned; true means the entry closed without error.
 */
package base.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import core.util.common.LogUtil;

/** Packs one file into a zip of its own, the entry named after the file. */
public final class ZipUtil {
    public boolean zipFile(File src, File zip) {
        try (InputStream in = new FileInputStream(src);
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(src.getName()));
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            out.closeEntry();
            return true;
        } catch (Exception e) {
            LogUtil.e("ZipUtil", e.toString());
            zip.delete();
            return false;
        }
    }
}
