package client.core.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

import base.core.util.AppContext;
import tsch.new_.sq.callback.TextResultListener;

/** System services and permission checks for the cloud-phone device controls. */
public final class SystemServices {
    public static final String[] LOCATION_PERMISSIONS = {
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    public static LocationManager getLocationManager() {
        return (LocationManager) AppContext.get().getSystemService(Context.LOCATION_SERVICE);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) AppContext.get().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static SensorManager getSensorManager() {
        return (SensorManager) AppContext.get().getSystemService(Context.SENSOR_SERVICE);
    }

    public static String[] getLocationPermissions() {
        return LOCATION_PERMISSIONS;
    }

    public static boolean hasPermissions(String... permissions) {
        for (String p : permissions) {
            if (AppContext.get().checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Answers at once from the granted state (there is no activity here to ask the user from):
     * onResult with all of them when every permission is held, else onDenied with the missing ones.
     */
    public static void requestPermissions(TextResultListener listener, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!hasPermissions(p)) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            listener.onResult(permissions);
        } else {
            listener.onDenied(denied.toArray(new String[0]));
        }
    }
}
