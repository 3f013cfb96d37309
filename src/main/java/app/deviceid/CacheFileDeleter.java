/*
 * Deletes a named .dat file inside a given directory, and does nothing when the directory string
 * is empty.
 */
package app.deviceid;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;

public class CacheFileDeleter {

    public final ArrayList<String> paths = new ArrayList<String>();

    public final void deleteFile(String dir, String name) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        // For example, dir "/cache" and name "id" build the path "/cache/id.dat".
        dir = PrefUtil.newBuilder(dir).append(File.separator).append(name).append(".dat").toString();
        File file = new File(dir);
        if (file.exists()) {
            file.delete();
        }
    }

}
