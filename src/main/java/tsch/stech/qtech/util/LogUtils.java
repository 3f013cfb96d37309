/*
 * Static helpers that write to Logcat under a shared tag prefix joined with a subtag for each
 * call, gated by the enabled switch. enabled starts true. Building the instance through
 * getInstance checks for a flag file on external storage and sets enabled to whether that file
 * exists. logLong splits long messages so each Log.d call stays within a bounded length.
 */
package tsch.stech.qtech.util;

import android.annotation.SuppressLint;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class LogUtils {
    @SuppressLint("LogNotTimber")
    public LogUtils(){
        try {
            String flag = externalDir+"/yxFan/yxFan.flag";
            File file = new File(flag);
            if (file.exists()){
                enabled = true;
            }else {
                enabled = false;
            }
        } catch (Exception e) {
            // If checking the flag fails, enabled keeps its previous value.
            logError(TAG, "日志文件异常");
        }
    }
    // log记录开关
    public static boolean enabled = true;
    //日志记录标识
    public static String TAG = "-----AppLogUtil-----";
    //系统目录
    public static String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static LogUtils instance = null;

    public static synchronized LogUtils getInstance() {
        if (instance == null) {
            instance = new LogUtils();
        }
        return instance;
    }

    @SuppressLint("LogNotTimber")
    public static void logLong(Object subTag,Object msg) { //信息太长,分段打印
        try {
            // The chunk size shrinks by the subtag length: subtag "Net" gives 1998 characters per
            // chunk, so a 5000-character message prints as 1998, 1998 and 1004.
            int max_str_length = 2001 - subTag.toString().length();
            while (msg.toString().length() > max_str_length) {
                if (enabled) Log.d(TAG + "-" + subTag, msg.toString().substring(0, max_str_length));
                // msg becomes a String after the first chunk. Exceptions, such as those from a
                // null subTag or msg, are caught and printed.
                msg = msg.toString().substring(max_str_length);
            }
            //剩余部分
            if (enabled) Log.d(TAG + "-" + subTag, msg.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @SuppressLint("LogNotTimber")
    public static void logDebugFormat(Object subTag,String text,Object... args) {
        // The text is formatted even when logging is off, so a bad format string throws regardless
        // of enabled.
        String logStr = String.format(text, args);
        if(enabled && args != null) Log.d(TAG+"-"+subTag,logStr);
    }

    public static boolean isEnabled(){
        return enabled;
    }

    @SuppressLint("LogNotTimber")
    public static void logInfo(Object subTag,Object logStr){
        // Null messages are skipped; other messages are turned into text by string concatenation.
        if(enabled && logStr!=null) Log.i(TAG+"-"+subTag,logStr+"");
    }

    @SuppressLint("LogNotTimber")
    public static void logError(Object subTag,Object logStr){
        if(enabled && logStr!=null) Log.e(TAG+"-"+subTag,logStr+"");
    }

    // The names the Kotlin callers use.
    @SuppressLint("LogNotTimber")
    public static void logDebug(Object subTag,Object logStr){
        if(enabled && logStr!=null) Log.d(TAG+"-"+subTag,logStr+"");
    }

    public static void debug(Object subTag,Object logStr){
        logDebug(subTag, logStr);
    }

    public static void log(Object subTag,Object logStr){
        logInfo(subTag, logStr);
    }

    public static void error(Object subTag,Object logStr){
        logError(subTag, logStr);
    }
}
