/*
 * Manages hardware sensor and location subscriptions that all feed one shared AcsInputEx listener.
 * Registration state lives in static arrays indexed by sensor type: a nonzero sensorIntervals
 * entry marks a registered type, and isEventDue uses lastEventTimes to throttle events to that
 * interval. The enabled flag gates registration, unregisterAll and background notifications, so
 * setEnabled(true) must come first. Location requests go through one shared LocationControl, and
 * dispatchEvent sends them back to a Handler when permission is missing.
 */
package client.core.device.control;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

import com.nbc.acsdk.adapter.AcsInputEx;

import org.json.JSONException;
import org.json.JSONObject;

import client.core.device.SystemServices;
import player.surface.Logger;

public final class SensorControl {
    private static final String TAG = "SensorControl";
    private static final int ACTION_REQUEST_LOCATION_PERMISSION = 1006;

    /**
     * Registered interval per sensor type in microseconds; 0 means the type is not registered.
     */
    public static final int[] sensorIntervals = new int[64];
    /**
     * Holds the next timestamp, in nanoseconds, after which an event of that type passes, not the
     * time of the last event.
     */
    public static final long[] lastEventTimes = new long[64];

    /**
     * Serves as both the sensor listener and the location listener, so unregistering or stopping
     * updates always targets this one object.
     */
    public static final AcsInputEx sensorListener = new AcsInputEx();
    public static final LocationControl locationControl = new LocationControl();

    public static boolean enabled = false;

    public static void notifyListener(boolean isBackground) {
        // Forwards the state only while sensors are enabled.
        if (enabled) sensorListener.setBackground(isBackground);
    }

    public static void setEnabled(boolean b) {
        enabled = b;
    }

    // Lets an event through only once the registered interval of its sensor type has passed.
    public static boolean isEventDue(SensorEvent event) {
        // Indexes the arrays by type, so it assumes types below 64, as registerSensor enforces.
        int type = event.sensor.getType();
        long timestamp = event.timestamp;
        if (timestamp > lastEventTimes[type]) {
            // Example: an interval of 200000 µs gives 200,000,000 ns, so after an event at time T,
            // the next one passes only once its timestamp exceeds T + 0.2 s.
            lastEventTimes[type] = timestamp + 1000L * sensorIntervals[type];
            return true;
        } else {
            return false;
        }
    }

    public static synchronized void registerSensor(int sensorType, int minLatency) {
        if (!enabled) return;
        if (!isKnownSensorType(sensorType)) {
            Logger.warn(TAG, "[SensorControl.register] unsupported sensor=" + sensorType);
            return;
        }
        // A type already registered is ignored until it is unregistered, so its first latency is
        // kept.
        if (sensorIntervals[sensorType] != 0) return;

        SensorManager sm = SystemServices.getSensorManager();
        Sensor sensor = sm.getDefaultSensor(sensorType);
        if (sensor != null) {
            Logger.info(TAG, "[SensorControl.register] sensor=" + sensorType + "," + minLatency);
            // minLatency is in microseconds, as registerListener expects, and event timestamps are
            // in nanoseconds, hence isEventDue scales the stored interval by 1000.
            sensorIntervals[sensorType] = minLatency;
            sm.registerListener(sensorListener, sensor, minLatency);
        } else {
            Logger.warn(TAG, "getDefaultSensor(" + sensorType + ") = " + sensor);
        }
    }

    public static void sendLastLocation() {
        locationControl.sendLastLocation(sensorListener);
    }

    /** 关闭所有传感器。 */
    public static void shutdown() {
        unregisterAll();
        locationControl.stopUpdates(sensorListener);
    }

    /*
     * {"sensorType":1,"accuracy":0}  // sensorType <= 0 unregisters all
     * 1 （加速度计）
     * 2 （地磁场）
     * 4 （陀螺仪传感器）
     */
    public static void handleEvent(JSONObject obj) throws JSONException {
        int sensorType = obj.getInt("sensorType");
        if (sensorType > 0) {
            // A positive type unregisters only that sensor; zero or negative unregisters all of
            // them.
            unregisterSensor(sensorType);
        } else {
            unregisterAll();
        }
    }

    public static synchronized void unregisterSensor(int sensorType) {
        if (!isKnownSensorType(sensorType)) {
            Logger.warn(TAG, "[SensorControl.unregister] unsupported sensor=" + sensorType);
            return;
        }
        // Only registered types are removed, and the interval is cleared so registerSensor can
        // register the type again.
        if (sensorIntervals[sensorType] > 0) {
            SensorManager sm = SystemServices.getSensorManager();
            Sensor sensor = sm.getDefaultSensor(sensorType);
            if (sensor != null) {
                sm.unregisterListener(sensorListener, sensor);
                Logger.info(TAG, "[SensorControl.unregister] sensor=" + sensorType);
            }
            sensorIntervals[sensorType] = 0;
        }
    }

    /*
     * {"sensorType":1,"accuracy":200000}
     */
    public static void startSensor(JSONObject body) throws JSONException {
        int sensorType = body.getInt("sensorType");
        // The default of 200000 µs throttles events to at most about five per second.
        int accuracy = body.optInt("accuracy", 200000);
        registerSensor(sensorType, accuracy);
    }

    private static boolean isKnownSensorType(int sensorType) {
        // Valid types are 0 to 63, the range of the per-type arrays.
        return sensorType >= 0 && sensorType < sensorIntervals.length;
    }

    public static synchronized void unregisterAll() {
        if (enabled) {
            // One unregister call removes the shared listener from every sensor, and then all
            // intervals are reset.
            SystemServices.getSensorManager().unregisterListener(sensorListener);
            for (int i = 0; i < sensorIntervals.length; i++) {
                sensorIntervals[i] = 0;
            }
            Logger.info(TAG, "SensorControl.unregisterAll()");
        }
    }

    // Without location permission the event goes back to the handler after a delay.
    public static void dispatchEvent(Handler h, JSONObject event) {
        // With no handler, the event goes straight to subscribeLocation, which asks for permission
        // itself when needed.
        if (h == null || LocationControl.hasLocationPermission()) {
            locationControl.subscribeLocation(event, sensorListener);
        } else {
            // The event is resent as message 1006 after 2000 ms, so the handler can ask for
            // permission and retry.
            Message message = Message.obtain(null, ACTION_REQUEST_LOCATION_PERMISSION, event);
            h.sendMessageDelayed(message, 2000);
        }
    }

}
