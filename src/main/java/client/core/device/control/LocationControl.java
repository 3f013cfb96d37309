/*
 * Obtains the device location and cell-tower identity and passes them to listeners and to
 * AcsInputEx. Static helpers choose a coarse, low-power enabled provider through selectProvider
 * and read its cached fix. When no fix is cached, refreshLastLocationAsync runs waitForLocationFix
 * on a background executor, which requests updates briefly so the provider caches one. Each
 * instance tracks one subscription through the listening flag: an "open" event in handleEvent
 * starts updates and sets it, stopUpdates clears it, and sendLastLocation acts only while it is
 * set. logCellInfo fills a six-slot float array of cell ids and passes it to
 * AcsInputEx.updateCellInfo.
 */
package client.core.device.control;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import com.nbc.acsdk.adapter.AcsInputEx;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import client.core.device.SystemServices;
import tsch.new_.sq.callback.TextResultListener;
import player.surface.Logger;
import base.core.util.ExecutorHolder;

public final class LocationControl {

    private static final String TAG = "LocationControl";

    /**
     * Per-instance subscription state: set by an "open" event in handleEvent, cleared by
     * stopUpdates; it gates both stopUpdates and sendLastLocation.
     */
    public boolean listening = false;

    /**
     * Blocks the calling thread for up to about 5 s, so it should not be called on the main
     * thread.
     */
    public static void refreshLocation(LocationManager lm) {
        waitForLocationFix(lm);
    }

    /**
     * 必须有定位权限
     *
     * @return Location
     */
    public static Location currentLocation() {
        LocationManager locationManager;
        try {
            locationManager = SystemServices.getLocationManager();
            if (locationManager == null) return null;
            // Reads only the provider's cached fix and requests no update, so the result is null
            // until some fix exists. Any exception, such as a missing permission, is logged and
            // turned into null.
            String provider = selectProvider(locationManager);
            return TextUtils.isEmpty(provider) ? null : locationManager.getLastKnownLocation(provider);
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
            return null;
        }
    }

    public static boolean hasLocationPermission() {
        // Checks the location permission set that SystemServices supplies; subscribeLocation and
        // dispatchEvent use this to decide whether to ask for permission first.
        return SystemServices.hasPermissions(SystemServices.getLocationPermissions());
    }

    // Requests updates and waits up to 5 s for the first one, so that a last known location becomes available.
    public static void waitForLocationFix(LocationManager lm) {
        // The lock is shared between the waiting thread and the listener. The listener only wakes
        // the waiter and ignores the location itself, because the goal is to make the provider
        // cache a fix.
        Object lock = new Object();
        LocationListener listener = new LocationListener() {

            @Override
            public void onLocationChanged(Location location) {
                synchronized (lock) {
                    lock.notify();
                }
            }

            @Override
            public void onProviderDisabled(String provider) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };

        // Start time, used only to log how long the wait took.
        long t = SystemClock.uptimeMillis();
        String provider = selectProvider(lm);
        if (TextUtils.isEmpty(provider)) return;

        // Updates are requested at 2000 ms and 10 m and delivered on the main looper. If this
        // method ran on the main thread, the callback could not run during the wait, and the wait
        // would always last the full 5 s.
        lm.requestLocationUpdates(provider, 2000, 10, listener, Looper.getMainLooper());

        synchronized (lock) {
            try {
                // Returns on the first notify or after 5000 ms, whichever comes first; an
                // interrupt also ends the wait.
                lock.wait(5000);
            } catch (Exception ignored) {
            }
        }

        // The fix is read only so it can be logged; updates are removed whether the wait ended by
        // a fix or by the timeout.
        Location lastLocation = lm.getLastKnownLocation(provider);
        lm.removeUpdates(listener);

        t = SystemClock.uptimeMillis() - t;
        Logger.info(TAG, "t=" + t + ", getLastKnownLocation=" + lastLocation);
    }

    /**
     * 必须有定位权限
     */
    public static void refreshLastLocationAsync() {
        LocationManager lm;

        // Returns quietly without permission, since the location calls below would fail.
        if (!hasLocationPermission()) return;
        try {
            lm = SystemServices.getLocationManager();
            if (lm == null) return;

            String provider = selectProvider(lm);
            if (TextUtils.isEmpty(provider)) return;

            // The background refresh is scheduled only when no fix is cached. It runs on the
            // executor because waitForLocationFix blocks and needs the main looper free to deliver
            // its callback.
            if (lm.getLastKnownLocation(provider) == null) {
                ExecutorHolder.get().execute(() -> {
                    try {
                        refreshLocation(lm);
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 必须有权限：android.permission.ACCESS_FINE_LOCATION
     */
    public static void logCellInfo() {
        // getAllCellInfo needs API 17, so older devices report nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return;

        TelephonyManager tm = SystemServices.getTelephonyManager();
        String opStr = tm.getNetworkOperator(); // "" if there is no registered operator
        // Without a registered operator or fine-location permission, nothing is logged or sent.
        if (!TextUtils.isEmpty(opStr) && SystemServices.hasPermissions("android.permission.ACCESS_FINE_LOCATION")) {
            int phoneType = tm.getPhoneType();
            CellLocation cellLocation = tm.getCellLocation();

            StringBuilder sb = new StringBuilder();
            sb.append("phoneType:").append(phoneType).append(", ").append(cellLocation == null ? "null" : cellLocation.getClass().getSimpleName());

            // Layout: [0] phone type, [1] MCC, [2] MNC, [3] LAC or TAC or CDMA system id, [4] CID
            // or CI or CDMA network id, [5] CDMA base station id or NR cell identity.
            float[] cellInfoFloat = new float[6];
            cellInfoFloat[0] = phoneType;
            // The operator string holds the MCC as its first three digits and the MNC as the rest;
            // for example, "12345" gives MCC 123 and MNC 45.
            cellInfoFloat[1] = Integer.valueOf(opStr.substring(0, 3));
            cellInfoFloat[2] = Integer.valueOf(opStr.substring(3));

            List<CellInfo> list = tm.getAllCellInfo(); // always JELLY_BEAN_MR1 or newer
            if (list == null) list = Collections.emptyList();
            for (CellInfo cell : list) {
                // The loop stops as soon as slots 3 and 4 are both positive, so the first
                // registered cell with usable ids wins.
                if (hasValidCellIds(cellInfoFloat)) break;
                // Only serving (registered) cells are used; neighbouring cells are skipped.
                if (!cell.isRegistered()) continue;

                sb.append(", ").append(cell.getClass().getSimpleName());
                if (cell instanceof CellInfoGsm) {
                    CellInfoGsm info = (CellInfoGsm) cell;
                    CellIdentityGsm identity = info.getCellIdentity();

                    cellInfoFloat[0] = TelephonyManager.PHONE_TYPE_GSM;
                    cellInfoFloat[1] = identity.getMcc();
                    cellInfoFloat[2] = identity.getMnc();
                    cellInfoFloat[3] = identity.getLac();
                    cellInfoFloat[4] = identity.getCid();
                } else if (cell instanceof CellInfoCdma) {
                    CellInfoCdma info = (CellInfoCdma) cell;
                    CellIdentityCdma identity = info.getCellIdentity();

                    // CDMA keeps the MCC and MNC taken from the operator string and fills slots 3
                    // to 5 instead.
                    cellInfoFloat[0] = TelephonyManager.PHONE_TYPE_CDMA;
                    cellInfoFloat[3] = identity.getSystemId();
                    cellInfoFloat[4] = identity.getNetworkId();
                    cellInfoFloat[5] = identity.getBasestationId();
                } else if (cell instanceof CellInfoLte) {
                    CellInfoLte info = (CellInfoLte) cell;
                    CellIdentityLte identity = info.getCellIdentity();

                    // LTE, WCDMA and NR are all reported with the GSM phone type.
                    cellInfoFloat[0] = TelephonyManager.PHONE_TYPE_GSM;
                    cellInfoFloat[1] = identity.getMcc();
                    cellInfoFloat[2] = identity.getMnc();
                    cellInfoFloat[3] = identity.getTac();
                    cellInfoFloat[4] = identity.getCi();
                } else if (cell instanceof CellInfoWcdma) {
                    CellInfoWcdma info = (CellInfoWcdma) cell;
                    CellIdentityWcdma identity = info.getCellIdentity();

                    cellInfoFloat[0] = TelephonyManager.PHONE_TYPE_GSM;
                    cellInfoFloat[1] = identity.getMcc();
                    cellInfoFloat[2] = identity.getMnc();
                    cellInfoFloat[3] = identity.getLac();
                    cellInfoFloat[4] = identity.getCid();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && cell instanceof CellInfoNr) {
                    // CellInfoNr.getCellIdentity() requires SDK_INT >= 29
                    CellInfoNr info = (CellInfoNr) cell;
                    CellIdentityNr identity = (CellIdentityNr) info.getCellIdentity();

                    cellInfoFloat[0] = TelephonyManager.PHONE_TYPE_GSM;
                    // If NR returns no MCC or MNC string, the values parsed from the operator
                    // string are kept.
                    cellInfoFloat[1] = identity.getMccString() == null ? cellInfoFloat[1] : Float.valueOf(identity.getMccString());
                    cellInfoFloat[2] = identity.getMncString() == null ? cellInfoFloat[2] : Float.valueOf(identity.getMncString());
                    cellInfoFloat[3] = identity.getTac();
                    // For NR, slot 4 holds the physical cell id and slot 5 the full cell identity.
                    cellInfoFloat[4] = identity.getPci();
                    cellInfoFloat[5] = identity.getNci();  // NR cell identity
                }
            }

            // When no registered cell gave usable ids, slots 0 to 2 are reset from the phone type
            // and the operator string, and the ids come from the legacy cell location if its class
            // matches the phone type.
            if (!hasValidCellIds(cellInfoFloat)) {
                // Fall back to the legacy CellLocation of the phone type.
                cellInfoFloat[0] = phoneType;
                cellInfoFloat[1] = Integer.valueOf(opStr.substring(0, 3));
                cellInfoFloat[2] = Integer.valueOf(opStr.substring(3));
                if (phoneType == TelephonyManager.PHONE_TYPE_GSM && cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                    cellInfoFloat[3] = gsmCellLocation.getLac();
                    cellInfoFloat[4] = gsmCellLocation.getCid();
                } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA && cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                    cellInfoFloat[3] = cdmaCellLocation.getSystemId();
                    cellInfoFloat[4] = cdmaCellLocation.getNetworkId();
                    cellInfoFloat[5] = cdmaCellLocation.getBaseStationId();
                }

                sb.append(", ").append(cellLocation == null ? "null" : cellLocation.getClass().getName());
            }

            Logger.info(TAG, sb.toString());
            // The phone type is passed both as an int and in slot 0 of the whole array.
            AcsInputEx.updateCellInfo((int) cellInfoFloat[0], cellInfoFloat);
        }
    }

    /**
     * With permission, the event is handled at once. Otherwise it is handled in the permission
     * result callback, and a denial leaves it unhandled.
     */
    public void subscribeLocation(final JSONObject obj, LocationListener listener) {
        if (hasLocationPermission()) {
            try {
                handleEvent(obj, listener);
            } catch (Exception e) {
                Logger.error(TAG, e.toString());
                e.printStackTrace();
            }
        } else {

            SystemServices.requestPermissions(new TextResultListener() {
                @Override
                public void onResult(String[] value) {
                    try {
                        handleEvent(obj, listener);
                    } catch (Exception e) {
                        Logger.error(TAG, e.toString());
                        e.printStackTrace();
                    }
                }

                @Override
                public void onDenied(String[] permissions) {

                }
            }, SystemServices.getLocationPermissions());
        }
    }

    /**
     * Does nothing unless a subscription is open, so repeated calls are harmless.
     */
    public void stopUpdates(LocationListener listener) {
        if (listening) {
            listening = false;
            SystemServices.getLocationManager().removeUpdates(listener);
            Logger.info(TAG, "LocationManager.removeUpdates()");
        }
    }

    /*
     * {"event":"open","activated":12345,"minTime":1000,"minDistance":1}
     * {"event":"close","activated":12345}  // {"event":"close"} closes all
     */
    public final void handleEvent(JSONObject obj, LocationListener listener) throws JSONException {
        String event = obj.getString("event");
        // Defaults to 0 when absent, so a bare "close" event stops updates.
        int activated = obj.optInt("activated");
        LocationManager lm;

        if (event.equals("open")) {
            lm = SystemServices.getLocationManager();
            if (lm == null) return;
            String provider = selectProvider(lm);
            if (TextUtils.isEmpty(provider)) return;

            // Set before the request so that stopUpdates and sendLastLocation treat this
            // subscription as active.
            listening = true;

            // minTime is in milliseconds and minDistance in meters, with defaults of 1000 and 1.
            // With no looper given, callbacks use the calling thread's looper.
            lm.requestLocationUpdates(provider,
                    obj.optInt("minTime", 1000),
                    obj.optInt("minDistance", 1),
                    listener);

            Logger.info(TAG, "[requestLocationUpdates] provider=" + provider);

            // Pushes the cached fix straight away, which may be null when no fix exists yet.
            listener.onLocationChanged(lm.getLastKnownLocation(provider));
        } else if (event.equals("close")) {
            // Only a missing or non-positive activated stops updates; a positive value is logged
            // and nothing else.
            if (activated <= 0) {
                stopUpdates(listener);
            } else {
                Logger.info(TAG, "[close] activated=" + activated);
            }
        }
    }

    /**
     * one-shot
     */
    public void sendLastLocation(LocationListener listener) {
        // One-shot: pushes the cached fix, and only while a subscription is open.
        if (listening) {
            LocationManager lm = SystemServices.getLocationManager();
            if (lm == null) return;
            String provider = selectProvider(lm);
            if (TextUtils.isEmpty(provider)) return;
            listener.onLocationChanged(lm.getLastKnownLocation(provider));
        }
    }

    /**
     * Logs whether the gps, network and passive providers are enabled, then asks for the best
     * enabled provider with coarse accuracy, low power, no cost, and no altitude or bearing. It
     * returns null when none matches, and every caller then stops.
     */
    public static String selectProvider(LocationManager lm) {
        Logger.info(TAG, "isProviderEnabled(gps) = " + lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
        Logger.info(TAG, "isProviderEnabled(network) = " + lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        Logger.info(TAG, "isProviderEnabled(passive) = " + lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER));

        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        // selects from enabled providers
        // null if no matching provider is found
        return lm.getBestProvider(criteria, true);
    }

    /**
     * Slots 3 and 4 must both be positive. The zeros left from array creation, or a cell reporting
     * 0 for TAC or CI, count as missing ids.
     */
    public static boolean hasValidCellIds(float[] info) {
        return info[3] > 0 && info[4] > 0;
    }

}
