/*
 * Defines a Binder remote interface and both ends of its marshalling. Callers hold an
 * IAppletAidlServer that Stub.asInterface picks: either the serving object itself or a Proxy
 * around an IBinder. Each Proxy method writes the interface token and its arguments into a Parcel
 * in a fixed order, sends them under a numbered transaction, then reads the exception header and
 * any result from the reply. On the serving side, Stub.onTransact matches that number, checks the
 * token, reads the arguments in the same order, calls the implementing subclass and writes the
 * outcome. When the far side reports a transaction as unhandled, a Proxy passes the call to the
 * static default implementation if one has been set.
 */
package app.core.ipc.aidl.server;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.syvonix.lib.applet.ipc.IpcMessage;
import com.syvonix.lib.applet.modules.report.model.ExtDataEventInfo;

import tsch.qsch.sq.sq.tch.AppCallback;

import java.util.Map;

/**
 * Every method here is a wire call. For each one the Stub and Proxy below fix a transaction code
 * and the exact order and encoding of its arguments. Adding, removing or reordering a parameter
 * therefore means changing the Proxy writer and the onTransact reader together, or the far side
 * reads shifted values.
 */
public interface IAppletAidlServer extends IInterface {
    /**
     * Transaction 25. Only the callback's binder travels, and it is written as a null binder when
     * the callback is null.
     */
    void addObserver(IpcCallback callback);

    /**
     * Transaction 30: the string first, then the callback binder.
     */
    void attachListener(String str, IpcCallback callback);

    void closeApp(String str);

    /**
     * Transaction 18. Three strings are written and read back in declaration order, with nothing
     * returned but the exception header.
     */
    void createPage(String str, String str2, String str3);

    /**
     * Transaction 2, a single string.
     */
    void destroyPage(String str);

    /**
     * Transaction 47, with the same layout as attachListener: a string, then the callback binder.
     */
    void detachListener(String str, IpcCallback callback);

    /**
     * Transaction 29. The Bundle goes as a presence int followed by its contents, and the boolean
     * answer comes back as an int where any nonzero value means true.
     */
    boolean feedback(Bundle bundle);

    /**
     * Transaction 49, a single string.
     */
    void finishRunningApplet(String str);

    /**
     * Transaction 32 sends only the token. Across the transaction the reply map is written with
     * writeMap and read with readHashMap, so a remote caller receives a HashMap whatever Map type
     * the server returns. A same-process caller gets the server's own object.
     */
    Map getAppConfig();

    /**
     * Transaction 51, with the same map reply handling as getAppConfig.
     */
    Map getLaunchParams();

    /**
     * Transaction 52, also a map reply with no arguments sent.
     */
    Map getPageData();

    /**
     * Transaction 54. The reply holds one string after the exception header.
     */
    String getSessionId();

    /**
     * Transaction 56: one string goes in and a map comes out.
     */
    Map getWebViewCookie(String str);

    /**
     * Transaction 15. The IpcMessage is sent as a presence int plus its parcel form, so a null
     * message arrives at the server as null.
     */
    void installPlugin(IpcMessage message);

    /**
     * Transaction 53: two strings, then the callback binder.
     */
    void invokeCallback(String str, String str2, IpcCallback callback);

    /**
     * Transaction 27. The string goes in and an int comes back, 1 for true and 0 for false.
     */
    boolean isAppRunning(String str);

    /**
     * Transaction 58. It takes no arguments and answers with a boolean encoded as an int.
     */
    boolean isForeground();

    /**
     * Transaction 28, the same shape as isAppRunning: a string in, an int-encoded boolean out.
     */
    boolean launchApp(String str);

    /**
     * Transaction 16: three strings, a map, two booleans as ints, then the callback binder, seven
     * values in that order.
     */
    void navigateTo(String str, String str2, String str3, Map map, boolean z, boolean z2, IpcCallback callback);

    /**
     * Transaction 8, a single string.
     */
    void onActive(String str);

    /**
     * Transaction 9, a single string.
     */
    void onInActive(String str);

    /**
     * Transaction 6, a single string.
     */
    void onNativeCall(String str);

    /**
     * Transaction 50, a single string.
     */
    void onNavigationBarCloseButtonClicked(String str);

    /**
     * Transaction 13, a single string.
     */
    void onPageExit(String str);

    /**
     * Transaction 59. The applet's id, then the performance record as JSON.
     */
    void onPerformanceEvent(String appId, String performanceJson);

    /**
     * Transaction 7, a single string.
     */
    void onPageFinished(String str);

    /**
     * Transaction 4, a single string.
     */
    void onPageHide(String str);

    /**
     * Transaction 10, a single string.
     */
    void onPageShow(String str);

    /**
     * Transaction 17: five strings, a map, two booleans as ints, and the callback binder last.
     */
    void publishEvent(String str, String str2, String str3, String str4, String str5, Map map, boolean z, boolean z2, IpcCallback callback);

    /**
     * Transaction 55: two strings in declaration order.
     */
    void putStorage(String str, String str2);

    /**
     * Transaction 21. Only the AppCallback's binder is sent.
     */
    void registerLifecycle(AppCallback appCallback);

    /**
     * Transaction 22, with the same single-binder layout as registerLifecycle.
     */
    void registerListener(AppCallback appCallback);

    /**
     * Transaction 26, with the same single-binder layout as addObserver.
     */
    void removeObserver(IpcCallback callback);

    /**
     * Transaction 57: two strings, the same layout as putStorage.
     */
    void removeStorage(String str, String str2);

    /**
     * Transaction 33. The report methods share a prefix of two strings, an int, a boolean and
     * three strings; here a long, the optional ExtDataEventInfo and a trailing int follow it.
     */
    void reportApiCall(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, int i2);

    /**
     * Transaction 34, with a layout identical to reportApiCall, so only the code tells the two
     * apart on the wire.
     */
    void reportApiResult(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, int i2);

    /**
     * Transaction 35: the shared report prefix, a long, then the optional ExtDataEventInfo.
     */
    void reportClick(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo);

    /**
     * Transaction 45: the shared prefix, two more strings, a long, then a final string.
     */
    void reportCustomEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, String str8);

    /**
     * Transaction 39, with the same layout as reportClick.
     */
    void reportDisplay(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo);

    /**
     * Transaction 37: the shared prefix, one more string, then the long.
     */
    void reportEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j);

    /**
     * Transaction 38: the shared prefix, three longs in a row, then a string.
     */
    void reportLaunch(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, long j2, long j3, String str6);

    /**
     * Transaction 40, with the same layout as reportClick and reportDisplay.
     */
    void reportNavigation(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo);

    /**
     * Transaction 36: the shared prefix, then a long, a string, a second long and two strings,
     * with no parcelable.
     */
    void reportNetwork(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, String str6, long j2, String str7, String str8);

    /**
     * Transaction 41: the shared prefix, two more strings, a long, then the optional
     * ExtDataEventInfo.
     */
    void reportPageEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo);

    /**
     * Transaction 43: the shared prefix, one more string, then the long.
     */
    void reportPageView(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j);

    /**
     * Transaction 44: the shared prefix, two more strings, then the long.
     */
    void reportShare(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j);

    /**
     * Transaction 46: the shared prefix, a long, the optional ExtDataEventInfo, then a trailing
     * string.
     */
    void reportShow(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, String str6);

    /**
     * Transaction 42, with the same layout as reportPageEvent.
     */
    void reportUserEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo);

    /**
     * Transaction 1. The IpcMessage is sent with a presence int, so null is allowed.
     */
    void setAppConfig(IpcMessage message);

    /**
     * Transaction 14. The IpcMessage is sent with a presence int, so null is allowed.
     */
    void setDefaultConfig(IpcMessage message);

    /**
     * Transaction 20: a string, then two booleans as ints.
     */
    void setLoading(String str, boolean z, boolean z2);

    /**
     * Transaction 31: a string, an optional Bitmap with its presence int, then the callback
     * binder.
     */
    void setShareImage(String str, Bitmap bitmap, IpcCallback callback);

    /**
     * Transaction 11. The IpcMessage is sent with a presence int, so null is allowed.
     */
    void setStaticConfig(IpcMessage message);

    /**
     * Transaction 12: a string, an int, then a string.
     */
    void setTabIndex(String str, int i, String str2);

    /**
     * Transaction 48: four strings, an optional Bitmap, then the callback binder.
     */
    void shareContent(String str, String str2, String str3, String str4, Bitmap bitmap, IpcCallback callback);

    /**
     * Transaction 19: two strings, then two booleans as ints.
     */
    void startPage(String str, String str2, boolean z, boolean z2);

    /**
     * Transaction 5, a single string.
     */
    void stopApplet(String str);

    /**
     * Transaction 24: two strings, then the callback binder.
     */
    void subscribeEvent(String str, String str2, IpcCallback callback);

    /**
     * Transaction 23. Only the IpcCallback's binder is sent.
     */
    void unregisterListener(IpcCallback callback);

    /**
     * Serving-side base class. A subclass supplies the interface methods, and this class turns
     * incoming transactions into calls on them. The same object is also the IBinder handed to
     * clients, because asBinder returns this.
     */
    abstract class Stub extends Binder implements IAppletAidlServer {
        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on this binder
            // return it. That is how asInterface recognises a caller in the same process.
            attachInterface(this, "com.syvonix.lib.applet.ipc.IFinAppAidlServer");
        }

        /**
         * Turns a binder into the interface for callers, and a null binder yields null. If the
         * binder belongs to a Stub in this process, queryLocalInterface returns that Stub and it
         * is used directly, so calls become ordinary method calls with no parceling. Otherwise a
         * new Proxy is built on each call, so two calls with the same binder give two distinct
         * Proxy objects.
         */
        public static IAppletAidlServer asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
            // The instanceof test covers a local interface registered under the same descriptor by
            // a type that does not implement IAppletAidlServer. Such a binder is treated as remote
            // and wrapped in a Proxy rather than cast.
            return (queryLocalInterface == null || !(queryLocalInterface instanceof IAppletAidlServer)) ? new Proxy(iBinder) : (IAppletAidlServer) queryLocalInterface;
        }

        /**
         * Reads the static Proxy.sDefaultImpl field, so one value serves every Proxy in the
         * process. It stays null until some code assigns that field.
         */
        public static IAppletAidlServer getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast is unchecked and erased at run time, so the original exception object is
            // thrown unchanged and the method never returns normally. Callers write throw in front
            // of the call so the compiler sees the path end, and there T is inferred as
            // RuntimeException, which keeps RemoteException out of the interface's method
            // signatures.
            throw (T) thrown;
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Holds only the descriptor that is written back for the interface transaction.
            String str;
            // 1598968902 is the interface transaction, answered with the descriptor
            if (code != 1598968902) {
                // The case numbers are the wire contract. Each one must equal the code its Proxy
                // method passes to transact; closeApp, for example, uses 3 on both sides.
                // Renumbering only one side sends calls to the wrong method with misread
                // arguments. Codes run from 1 to 59 with no gaps.
                switch (code) {
                    case 1:
                        // Each case first calls enforceInterface, which compares the token the
                        // caller wrote with this descriptor before any argument is read. A
                        // mismatch throws SecurityException, so a parcel built for another
                        // interface never reaches the method.
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The presence int decides whether an IpcMessage follows. A 0 gives null
                        // and reads nothing more; any other value makes CREATOR read the object
                        // from the current position.
                        setAppConfig(data.readInt() != 0 ? IpcMessage.CREATOR.createFromParcel(data) : null);
                        // writeNoException writes the header that the Proxy's readException
                        // consumes first. For void calls nothing else goes into the reply.
                        reply.writeNoException();
                        return true;
                    case 2:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        destroyPage(data.readString());
                        reply.writeNoException();
                        return true;
                    case 3:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        closeApp(data.readString());
                        reply.writeNoException();
                        return true;
                    case 4:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onPageHide(data.readString());
                        reply.writeNoException();
                        return true;
                    case 5:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        stopApplet(data.readString());
                        reply.writeNoException();
                        return true;
                    case 6:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onNativeCall(data.readString());
                        reply.writeNoException();
                        return true;
                    case 7:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onPageFinished(data.readString());
                        reply.writeNoException();
                        return true;
                    case 8:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onActive(data.readString());
                        reply.writeNoException();
                        return true;
                    case 9:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onInActive(data.readString());
                        reply.writeNoException();
                        return true;
                    case 10:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onPageShow(data.readString());
                        reply.writeNoException();
                        return true;
                    case 11:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        setStaticConfig(data.readInt() != 0 ? IpcMessage.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 12:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // Java evaluates arguments left to right, so these inline reads consume
                        // the parcel in exactly the order the Proxy wrote them: string, int,
                        // string. Splitting the reads into separate statements must keep that
                        // order.
                        setTabIndex(data.readString(), data.readInt(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 13:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onPageExit(data.readString());
                        reply.writeNoException();
                        return true;
                    case 14:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        setDefaultConfig(data.readInt() != 0 ? IpcMessage.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 15:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        installPlugin(data.readInt() != 0 ? IpcMessage.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 16:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The map is read with the class loader of this Stub's runtime class, so
                        // value types inside the map must be loadable from it. Each boolean is an
                        // int where any nonzero value is true, and the trailing binder is wrapped
                        // by IpcCallback.Stub.asInterface.
                        navigateTo(data.readString(), data.readString(), data.readString(), data.readHashMap(getClass().getClassLoader()), data.readInt() != 0, data.readInt() != 0, IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 17:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The map is read after five strings and before the two booleans, the same
                        // slot publishEvent's Proxy uses. A map read out of place would misparse
                        // everything after it.
                        publishEvent(data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readHashMap(getClass().getClassLoader()), data.readInt() != 0, data.readInt() != 0, IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 18:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        createPage(data.readString(), data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 19:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // Two strings, then two ints turned into booleans. For example, the Proxy
                        // sends true, false as 1, 0 and these reads give true, false.
                        startPage(data.readString(), data.readString(), data.readInt() != 0, data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 20:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        setLoading(data.readString(), data.readInt() != 0, data.readInt() != 0);
                        reply.writeNoException();
                        return true;
                    case 21:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The binder read here is converted back to an AppCallback for
                        // registerLifecycle; case 22 does the same for registerListener.
                        registerLifecycle(AppCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 22:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        registerListener(AppCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 23:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        unregisterListener(IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 24:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        subscribeEvent(data.readString(), data.readString(), IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 25:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        addObserver(IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 26:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        removeObserver(IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 27:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // For calls with a result, the method runs first, then the exception
                        // header is written, then the value. For example, if isAppRunning returns
                        // true the reply holds the header then 1, and the Proxy's readInt() != 0
                        // yields true.
                        boolean isAppRunning = isAppRunning(data.readString());
                        reply.writeNoException();
                        reply.writeInt(isAppRunning ? 1 : 0);
                        return true;
                    case 28:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        boolean launchApp = launchApp(data.readString());
                        reply.writeNoException();
                        reply.writeInt(launchApp ? 1 : 0);
                        return true;
                    case 29:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The Bundle follows the same presence-int convention as IpcMessage, so a
                        // 0 gives the server a null Bundle.
                        boolean feedback = feedback(data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        reply.writeInt(feedback ? 1 : 0);
                        return true;
                    case 30:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        attachListener(data.readString(), IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 31:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The Bitmap is optional and sits between the string and the callback
                        // binder. Its presence int is read first, the bitmap only if that int is
                        // nonzero, and the binder after it.
                        setShareImage(data.readString(), data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null, IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 32:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        Map appConfig = getAppConfig();
                        reply.writeNoException();
                        // The returned map is written after the header; the Proxy reads it back
                        // with readHashMap in the same order.
                        reply.writeMap(appConfig);
                        return true;
                    case 33:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // After the long, the ExtDataEventInfo presence int and object are read,
                        // and only then the trailing int. That int must stay after the optional
                        // object, because that is where the Proxy writes it.
                        reportApiCall(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 34:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportApiResult(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null, data.readInt());
                        reply.writeNoException();
                        return true;
                    case 35:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportClick(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 36:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // There is no parcelable here. After the prefix and the first long come a
                        // string, a second long and two strings, four more reads that must line up
                        // with the Proxy's writes.
                        reportNetwork(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readString(), data.readLong(), data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 37:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 38:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // Three longs are read in a row. Swapping two of them on one side would
                        // not fail; the values would just land in the wrong parameters.
                        reportLaunch(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readLong(), data.readLong(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 39:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportDisplay(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 40:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportNavigation(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 41:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // Two extra strings come before the long here, and the optional
                        // ExtDataEventInfo comes last, with no trailing value.
                        reportPageEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 42:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportUserEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null);
                        reply.writeNoException();
                        return true;
                    case 43:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportPageView(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 44:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        reportShare(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong());
                        reply.writeNoException();
                        return true;
                    case 45:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The last string is read after the long. reportCustomEvent is the only
                        // report call ending in a string with no parcelable before it.
                        reportCustomEvent(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readString(), data.readString(), data.readLong(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 46:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // The value after the optional ExtDataEventInfo is a string here, where
                        // reportApiCall and reportApiResult have an int.
                        reportShow(data.readString(), data.readString(), data.readInt(), data.readInt() != 0, data.readString(), data.readString(), data.readString(), data.readLong(), data.readInt() != 0 ? ExtDataEventInfo.CREATOR.createFromParcel(data) : null, data.readString());
                        reply.writeNoException();
                        return true;
                    case 47:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        detachListener(data.readString(), IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 48:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        // Four strings, the optional Bitmap, then the callback binder, the same
                        // tail as case 31 with two more leading strings.
                        shareContent(data.readString(), data.readString(), data.readString(), data.readString(), data.readInt() != 0 ? Bitmap.CREATOR.createFromParcel(data) : null, IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 49:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        finishRunningApplet(data.readString());
                        reply.writeNoException();
                        return true;
                    case 50:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onNavigationBarCloseButtonClicked(data.readString());
                        reply.writeNoException();
                        return true;
                    case 51:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        Map launchParams = getLaunchParams();
                        reply.writeNoException();
                        reply.writeMap(launchParams);
                        return true;
                    case 52:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        Map pageData = getPageData();
                        reply.writeNoException();
                        reply.writeMap(pageData);
                        return true;
                    case 53:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        invokeCallback(data.readString(), data.readString(), IpcCallback.Stub.asInterface(data.readStrongBinder()));
                        reply.writeNoException();
                        return true;
                    case 54:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        String sessionId = getSessionId();
                        reply.writeNoException();
                        // The session string follows the exception header. Because writeString
                        // carries null, a null result reaches the Proxy as null.
                        reply.writeString(sessionId);
                        return true;
                    case 55:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        putStorage(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 56:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        Map webViewCookie = getWebViewCookie(data.readString());
                        reply.writeNoException();
                        // The cookie map is written the same way as the other map results, header
                        // first.
                        reply.writeMap(webViewCookie);
                        return true;
                    case 57:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        removeStorage(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    case 58:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        boolean isForeground = isForeground();
                        reply.writeNoException();
                        // The boolean result is encoded as 1 or 0 after the header, like cases 27,
                        // 28 and 29.
                        reply.writeInt(isForeground ? 1 : 0);
                        return true;
                    case 59:
                        data.enforceInterface("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                        onPerformanceEvent(data.readString(), data.readString());
                        reply.writeNoException();
                        return true;
                    default:
                        // Codes outside 1 to 59 go to Binder.onTransact, which answers the
                        // framework's own codes and returns false for the rest. A calling Proxy
                        // that receives false falls back to sDefaultImpl.
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // The interface transaction carries no token to enforce. The reply holds only the
            // descriptor string, so a caller can learn which interface this binder serves.
            str = "com.syvonix.lib.applet.ipc.IFinAppAidlServer";
            reply.writeString(str);
            return true;
        }

        /**
         * Client-side implementation used when the binder lives elsewhere. It keeps no state
         * besides the binder, and every method passes flags 0 to transact, so each call blocks
         * until the far side has replied.
         */
        public static class Proxy implements IAppletAidlServer {
            /**
             * Static fallback shared by every Proxy in the process. It is consulted only when
             * transact returns false, and always read through Stub.getDefaultImpl.
             */
            public static IAppletAidlServer sDefaultImpl;
            /**
             * The far-side binder that every call is sent through.
             */
            public IBinder remote;

            /**
             * Wraps the given binder as is. asInterface only calls this with a non-null binder
             * whose local interface was not usable.
             */
            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Shared pattern of every Proxy method: obtain two pooled Parcels, write the token and
             * then the arguments, call transact, and read the reply header. If transact returns
             * false and a default implementation exists, the same arguments go to it instead and
             * the reply is left unread. A RemoteException, for example from a far process that has
             * died, escapes unchecked through sneakyThrow.
             */
            @Override
            public void registerListener(AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    // A null listener is sent as a null binder rather than skipped, so the Stub's
                    // single readStrongBinder still lines up.
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    // The header is read both when the call was handled and when no fallback
                    // exists. So an unhandled call with no fallback still ends by reading the
                    // reply rather than silently doing nothing.
                    if (this.remote.transact(22, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        // readException rethrows an exception recorded in the reply, so a failure
                        // reported by the far side surfaces in the caller's thread.
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerListener(appCallback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    // Both Parcels go back to the pool on every path, reply first. Neither may be
                    // touched afterwards, which is why results are read inside the try.
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Writes one string, which may be null, because writeString and readString carry null
             * through.
             */
            @Override
            public void closeApp(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().closeApp(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 5. If transact is unhandled and a fallback is set, the fallback gets the
             * original string, not anything read from the reply.
             */
            @Override
            public void stopApplet(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().stopApplet(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 7. Like the other single-string calls, it sends nothing after the string and
             * reads only the exception header.
             */
            @Override
            public void onPageFinished(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(7, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPageFinished(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 10, while its counterpart onPageHide uses 4. The codes are not adjacent, so
             * each must be checked on its own against the Stub.
             */
            @Override
            public void onPageShow(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(10, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPageShow(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 16. Example: navigateTo(a, b, c, m, true, false, cb) writes a, b, c, m, then 1,
             * 0, then cb's binder, and the Stub rebuilds the same seven arguments in that order.
             */
            @Override
            public void navigateTo(String str, String str2, String str3, Map map, boolean z, boolean z2, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    // writeMap accepts any Map, but each value must be a type Parcel can write,
                    // otherwise the write throws before anything is sent. The far side rebuilds
                    // the map as a HashMap.
                    data.writeMap(map);
                    // Booleans are written as ints, 1 for true and 0 for false, matching the
                    // Stub's readInt() != 0.
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(16, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().navigateTo(str, str2, str3, map, z, z2, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 32. Unlike the void calls, the value is read from the reply inside the try,
             * before finally recycles it. With a fallback, the fallback's own map is returned and
             * the reply is never read.
             */
            @Override
            public Map getAppConfig() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (this.remote.transact(32, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        // getClass() here is Proxy, so Proxy's class loader resolves any custom
                        // types held in the returned map.
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getAppConfig();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 14. With a null message only a 0 follows the token and the Stub passes null.
             * With a message, a 1 goes first and then the message's own writeToParcel output.
             */
            @Override
            public void setDefaultConfig(IpcMessage message) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (message != null) {
                        data.writeInt(1);
                        // Flags 0 asks for the plain write form rather than the return-value form.
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(14, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setDefaultConfig(message);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 37: the shared report prefix, one more string, then the long, nine values in
             * all.
             */
            @Override
            public void reportEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeLong(j);
                    if (this.remote.transact(37, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportEvent(str, str2, i, z, str3, str4, str5, str6, j);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 4, a single string.
             */
            @Override
            public void onPageHide(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPageHide(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 45, eleven values: the shared prefix, two more strings, the long, and a final
             * string written after the long.
             */
            @Override
            public void reportCustomEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, String str8) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    data.writeString(str8);
                    if (this.remote.transact(45, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportCustomEvent(str, str2, i, z, str3, str4, str5, str6, str7, j, str8);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 24. The two strings go before the callback binder, and a null callback is sent
             * as a null binder.
             */
            @Override
            public void subscribeEvent(String str, String str2, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(24, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().subscribeEvent(str, str2, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 2, a single string.
             */
            @Override
            public void destroyPage(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(2, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().destroyPage(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 29. z starts at true and is cleared only when the reply int is 0, so any
             * nonzero value reads as true. isAppRunning starts from false and sets it on nonzero,
             * which gives the same mapping.
             */
            @Override
            public boolean feedback(Bundle bundle) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = true;
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    // The Bundle gets the presence-int treatment, so a null Bundle reaches the
                    // Stub as null.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(29, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() == 0) {
                            z = false;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().feedback(bundle);
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 13, a single string.
             */
            @Override
            public void onPageExit(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(13, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPageExit(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 49, a single string.
             */
            @Override
            public void finishRunningApplet(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(49, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().finishRunningApplet(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 53: two strings, then the callback binder.
             */
            @Override
            public void invokeCallback(String str, String str2, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(53, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().invokeCallback(str, str2, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 27. Example: the Stub writes the header then 1; readException consumes the
             * header, readInt gives 1, and z becomes true.
             */
            @Override
            public boolean isAppRunning(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(27, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().isAppRunning(str);
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 56. The string goes out and the map comes back, read with Proxy's class loader
             * before the reply is recycled.
             */
            @Override
            public Map getWebViewCookie(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(56, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getWebViewCookie(str);
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 54. The returned string may be null if the server returned null.
             */
            @Override
            public String getSessionId() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (this.remote.transact(54, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readString();
                    }
                    return Stub.getDefaultImpl().getSessionId();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 30: the string, then the callback binder.
             */
            @Override
            public void attachListener(String str, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(30, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().attachListener(str, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 47, with the same layout as attachListener's 30. Only the code separates the
             * two, so swapping the numbers would attach where a detach was meant.
             */
            @Override
            public void detachListener(String str, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(47, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().detachListener(str, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 15. The IpcMessage uses a presence int, so null is sent as a single 0.
             */
            @Override
            public void installPlugin(IpcMessage message) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(15, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().installPlugin(message);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 25. Only the callback binder is written.
             */
            @Override
            public void addObserver(IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(25, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().addObserver(callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 28. The string goes in and the boolean is decoded from the reply int, nonzero
             * meaning true.
             */
            @Override
            public boolean launchApp(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(28, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().launchApp(str);
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 6, a single string.
             */
            @Override
            public void onNativeCall(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(6, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onNativeCall(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 18. Three strings are written in declaration order.
             */
            @Override
            public void createPage(String str, String str2, String str3) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    if (this.remote.transact(18, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().createPage(str, str2, str3);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 8, a single string.
             */
            @Override
            public void onActive(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(8, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onActive(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 9, a single string.
             */
            @Override
            public void onInActive(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(9, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onInActive(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 50, a single string.
             */
            @Override
            public void onNavigationBarCloseButtonClicked(String str) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (this.remote.transact(50, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onNavigationBarCloseButtonClicked(str);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 21. It sends an AppCallback binder, the same layout as registerListener's 22.
             */
            @Override
            public void registerLifecycle(AppCallback appCallback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeStrongBinder(appCallback != null ? appCallback.asBinder() : null);
                    if (this.remote.transact(21, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().registerLifecycle(appCallback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 17, nine values: five strings, the map, two booleans as ints, then the callback
             * binder.
             */
            @Override
            public void publishEvent(String str, String str2, String str3, String str4, String str5, Map map, boolean z, boolean z2, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    // The map sits after the fifth string. Its values must be types Parcel can
                    // write.
                    data.writeMap(map);
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(17, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().publishEvent(str, str2, str3, str4, str5, map, z, z2, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 40: the shared report prefix, the long, then the optional ExtDataEventInfo.
             */
            @Override
            public void reportNavigation(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    // A presence int goes first, then the object, right after the long. The Stub
                    // checks that int at the same position.
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(40, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportNavigation(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 38. The three longs go in declaration order, then the string.
             */
            @Override
            public void reportLaunch(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, long j2, long j3, String str6) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    data.writeLong(j2);
                    data.writeLong(j3);
                    data.writeString(str6);
                    if (this.remote.transact(38, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportLaunch(str, str2, i, z, str3, str4, str5, j, j2, j3, str6);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 12. The int sits between the two strings, so the Stub must read it with readInt
             * at that exact point or the second string shifts.
             */
            @Override
            public void setTabIndex(String str, int i, String str2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeInt(i);
                    data.writeString(str2);
                    if (this.remote.transact(12, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setTabIndex(str, i, str2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 34, with the same layout as reportApiCall's 33.
             */
            @Override
            public void reportApiResult(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, int i2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The trailing int is written after the optional object, whether or not the
                    // object was present.
                    data.writeInt(i2);
                    if (this.remote.transact(34, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportApiResult(str, str2, i, z, str3, str4, str5, j, extDataEventInfo, i2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 39: the shared report prefix, the long, then the optional ExtDataEventInfo.
             */
            @Override
            public void reportDisplay(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(39, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportDisplay(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 23. Only the callback binder is written.
             */
            @Override
            public void unregisterListener(IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(23, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().unregisterListener(callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 35, with the same layout as reportDisplay and reportNavigation.
             */
            @Override
            public void reportClick(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(35, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportClick(str, str2, i, z, str3, str4, str5, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 46, ten values.
             */
            @Override
            public void reportShow(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, String str6) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The trailing string comes after the optional object, the same slot where
                    // reportApiCall writes its int.
                    data.writeString(str6);
                    if (this.remote.transact(46, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportShow(str, str2, i, z, str3, str4, str5, j, extDataEventInfo, str6);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 42: the shared prefix, two more strings, the long, then the optional
             * ExtDataEventInfo.
             */
            @Override
            public void reportUserEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(42, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportUserEvent(str, str2, i, z, str3, str4, str5, str6, str7, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 11. The IpcMessage uses a presence int, so null is allowed.
             */
            @Override
            public void setStaticConfig(IpcMessage message) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(11, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setStaticConfig(message);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 43: the shared prefix, one more string, then the long.
             */
            @Override
            public void reportPageView(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, long j) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeLong(j);
                    if (this.remote.transact(43, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportPageView(str, str2, i, z, str3, str4, str5, str6, j);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 44: the shared prefix, two more strings, then the long, with no parcelable.
             */
            @Override
            public void reportShare(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    if (this.remote.transact(44, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportShare(str, str2, i, z, str3, str4, str5, str6, str7, j);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 41, with the same layout as reportUserEvent's 42.
             */
            @Override
            public void reportPageEvent(String str, String str2, int i, boolean z, String str3, String str4, String str5, String str6, String str7, long j, ExtDataEventInfo extDataEventInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeString(str6);
                    data.writeString(str7);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(41, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportPageEvent(str, str2, i, z, str3, str4, str5, str6, str7, j, extDataEventInfo);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 20. The string goes first, then the two booleans as 1 or 0.
             */
            @Override
            public void setLoading(String str, boolean z, boolean z2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    if (this.remote.transact(20, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setLoading(str, z, z2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 33. After the long come the optional ExtDataEventInfo and then the trailing
             * int.
             */
            @Override
            public void reportApiCall(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, ExtDataEventInfo extDataEventInfo, int i2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    if (extDataEventInfo != null) {
                        data.writeInt(1);
                        extDataEventInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeInt(i2);
                    if (this.remote.transact(33, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportApiCall(str, str2, i, z, str3, str4, str5, j, extDataEventInfo, i2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 36, twelve values with no parcelable: after the prefix, a long, a string, a
             * long and two strings.
             */
            @Override
            public void reportNetwork(String str, String str2, int i, boolean z, String str3, String str4, String str5, long j, String str6, long j2, String str7, String str8) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(i);
                    data.writeInt(z ? 1 : 0);
                    data.writeString(str3);
                    data.writeString(str4);
                    data.writeString(str5);
                    data.writeLong(j);
                    data.writeString(str6);
                    data.writeLong(j2);
                    data.writeString(str7);
                    data.writeString(str8);
                    if (this.remote.transact(36, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().reportNetwork(str, str2, i, z, str3, str4, str5, j, str6, j2, str7, str8);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 26, the single-binder counterpart of addObserver's 25.
             */
            @Override
            public void removeObserver(IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(26, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeObserver(callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 51. Only the token is sent, and the map reply is read before recycling.
             */
            @Override
            public Map getLaunchParams() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (this.remote.transact(51, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getLaunchParams();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 1, the lowest in use. The IpcMessage uses a presence int.
             */
            @Override
            public void setAppConfig(IpcMessage message) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (message != null) {
                        data.writeInt(1);
                        message.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.remote.transact(1, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setAppConfig(message);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 19: two strings, then two booleans as ints.
             */
            @Override
            public void startPage(String str, String str2, boolean z, boolean z2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeInt(z ? 1 : 0);
                    data.writeInt(z2 ? 1 : 0);
                    if (this.remote.transact(19, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().startPage(str, str2, z, z2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 52. Only the token is sent, and the map reply is read before recycling.
             */
            @Override
            public Map getPageData() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (this.remote.transact(52, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        return reply.readHashMap(getClass().getClassLoader());
                    }
                    return Stub.getDefaultImpl().getPageData();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 48: four strings, the optional Bitmap, then the callback binder.
             */
            @Override
            public void shareContent(String str, String str2, String str3, String str4, Bitmap bitmap, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    data.writeString(str3);
                    data.writeString(str4);
                    // The presence int lets the Stub hand a null bitmap through. Flags 0 asks for
                    // the plain write form.
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(48, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().shareContent(str, str2, str3, str4, bitmap, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 58. No arguments follow the token, and the boolean comes back as an int.
             */
            @Override
            public boolean isForeground() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean z = false;
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    if (this.remote.transact(58, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        if (reply.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return Stub.getDefaultImpl().isForeground();
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 31: the string, the optional Bitmap, then the callback binder.
             */
            @Override
            public void setShareImage(String str, Bitmap bitmap, IpcCallback callback) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    if (bitmap != null) {
                        data.writeInt(1);
                        bitmap.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    if (this.remote.transact(31, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().setShareImage(str, bitmap, callback);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 57: two strings, the same layout as putStorage.
             */
            @Override
            public void removeStorage(String str, String str2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    if (this.remote.transact(57, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().removeStorage(str, str2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 59, the highest code in use. The two strings are written in parameter order.
             */
            @Override
            public void onPerformanceEvent(String appId, String performanceJson) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(appId);
                    data.writeString(performanceJson);
                    if (this.remote.transact(59, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().onPerformanceEvent(appId, performanceJson);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Code 55. The two strings are written in parameter order, matching the Stub's two
             * readString calls.
             */
            @Override
            public void putStorage(String str, String str2) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.syvonix.lib.applet.ipc.IFinAppAidlServer");
                    data.writeString(str);
                    data.writeString(str2);
                    if (this.remote.transact(55, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                    } else {
                        Stub.getDefaultImpl().putStorage(str, str2);
                    }
                } catch (RemoteException e) {
                    throw sneakyThrow(e);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
