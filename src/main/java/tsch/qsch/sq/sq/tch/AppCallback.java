/*
 * Declares the calls the main process's server may make on an applet screen, most of them passing
 * the screen's process handle and a result or bitmap callback. Stub registers an object under the
 * interface descriptor so asInterface can find it in the same process; without a proxy,
 * asInterface never returns an object that forwards calls to another process.
 */
package tsch.qsch.sq.sq.tch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.syvonix.lib.applet.ipc.FinAppProcess;

import runtime.applet.host.core.aidl.BitmapCallback;
import runtime.applet.host.core.aidl.ResultCallback;

/**
 * What the main process's server may ask of an applet screen. Only the in-process side is kept:
 * Stub.asInterface hands back the local object and gives null for a binder of another process.
 */
public interface AppCallback extends IInterface {

    void setUserId(String userId);

    void moveTaskToFront();

    String getAppInfoJson();

    String getAppId();

    boolean checkCookies(String appId);

    int getProcessId();

    void getPerformanceList(ResultCallback callback);

    boolean moveTaskToFrontIfLoading(String appId);

    void getAppInfo(FinAppProcess finAppProcess, ResultCallback callback);

    void killDuplicateApplet(FinAppProcess finAppProcess);

    void notifyServiceEvent(FinAppProcess finAppProcess, String eventId, String data);

    void syncApp();

    void evaluateJavascript(FinAppProcess finAppProcess, String js, ResultCallback callback);

    void capturePicture(FinAppProcess finAppProcess, boolean snapShotWholePage, BitmapCallback callback);

    void serviceSubscribeCallback(FinAppProcess finAppProcess, String event, String params, int viewId, ResultCallback callback);

    void webSubscribeCallback(FinAppProcess finAppProcess, String event, String params, int viewId, ResultCallback callback);

    void runOnUiCallback(FinAppProcess finAppProcess, String name, String parameter, ResultCallback callback);

    void navigateBackApp(FinAppProcess finAppProcess, String appId, String result);

    void closeApplet(FinAppProcess finAppProcess);

    void reportPerformance(String event, String params);

    void showGlobalTip(String title, String icon);

    abstract class Stub extends Binder implements AppCallback {

        private static final String DESCRIPTOR = "com.syvonix.lib.applet.ipc.AppCallback";

        public Stub() {
            // Registering under the descriptor is what lets queryLocalInterface on this binder
            // return this object.
            attachInterface(this, DESCRIPTOR);
        }

        public static AppCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface local = iBinder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process has no local interface, so it gets null just like a
            // null binder, and callers must handle null in both cases.
            return local instanceof AppCallback ? (AppCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            // The stub is its own binder, so asInterface(stub.asBinder()) returns the same object.
            return this;
        }
    }
}
