// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.adapter;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/** Input sink: forwards nothing to a device here. */
public class AcsInputEx implements View.OnTouchListener, View.OnKeyListener, SensorEventListener, LocationListener {
    public boolean background;

    public void setBackground(boolean background) {
        this.background = background;
    }

    public static void updateCellInfo(int type, float[] info) {
    }

    public static void try__3(int mode, int sub) {
    }

    public static void if__3() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
