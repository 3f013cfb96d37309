package com.dalsalor.common.utils.NetworkListener;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the device's connection and tells every registered object when its kind changes, by calling
 * the object's public onNetWorkStateChange(NetWorkState) on the main thread. Objects without that
 * method may register; they are simply not called.
 */
public class NetWorkMonitorManager {
    private static final NetWorkMonitorManager INSTANCE = new NetWorkMonitorManager();

    private final List<Object> receivers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectivityManager connectivityManager;
    private NetWorkState lastState;

    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            refresh();
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            refresh();
        }

        @Override
        public void onLost(Network network) {
            refresh();
        }
    };

    public static NetWorkMonitorManager getInstance() {
        return INSTANCE;
    }

    /**
     * The first registration starts watching, with the application context of the object when it is a
     * Context or a View. Registering the same object twice keeps one entry.
     */
    public synchronized void register(Object receiver) {
        if (receiver == null || receivers.contains(receiver)) {
            return;
        }
        receivers.add(receiver);
        if (connectivityManager == null) {
            Context context = receiver instanceof Context ? (Context) receiver
                    : receiver instanceof View ? ((View) receiver).getContext() : null;
            if (context != null) {
                connectivityManager = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                connectivityManager.registerDefaultNetworkCallback(callback);
            }
        }
    }

    public synchronized void unregister(Object receiver) {
        receivers.remove(receiver);
    }

    /**
     * Wi-Fi wins over mobile data when a network has both; a connection with neither is OTHER, and
     * no network or one without internet is NONE.
     */
    public static NetWorkState stateOf(NetworkCapabilities capabilities) {
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            return NetWorkState.NONE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetWorkState.WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetWorkState.GPRS;
        }
        return NetWorkState.OTHER;
    }

    /** Reads the current connection and, when its kind changed, posts it to the receivers. */
    void refresh() {
        ConnectivityManager cm = connectivityManager;
        if (cm == null) {
            return;
        }
        Network active = cm.getActiveNetwork();
        NetWorkState state = stateOf(active == null ? null : cm.getNetworkCapabilities(active));
        synchronized (this) {
            if (state == lastState) {
                return;
            }
            lastState = state;
        }
        mainHandler.post(() -> deliver(state));
    }

    private void deliver(NetWorkState state) {
        List<Object> copy;
        synchronized (this) {
            copy = new ArrayList<>(receivers);
        }
        for (Object receiver : copy) {
            try {
                Method method = receiver.getClass().getMethod("onNetWorkStateChange", NetWorkState.class);
                method.invoke(receiver, state);
            } catch (NoSuchMethodException ignored) {
                // This receiver does not listen for the state.
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
