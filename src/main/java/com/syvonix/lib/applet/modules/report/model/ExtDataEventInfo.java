/*
 * Carries a report event's extra data as one Bundle across a Parcel; writeToParcel writes the
 * Bundle and the Parcel constructor, reached through CREATOR, reads it back.
 */
package com.syvonix.lib.applet.modules.report.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Extra data a report event carries; it crosses as a Bundle.
 */
public class ExtDataEventInfo implements Parcelable {

    public final Bundle data;

    public ExtDataEventInfo(Bundle data) {
        this.data = data;
    }

    protected ExtDataEventInfo(Parcel in) {
        // The class's loader is handed to the Bundle so any Parcelable values inside it can be
        // rebuilt on unparcelling.
        data = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtDataEventInfo> CREATOR = new Creator<ExtDataEventInfo>() {
        @Override
        public ExtDataEventInfo createFromParcel(Parcel in) {
            return new ExtDataEventInfo(in);
        }

        @Override
        public ExtDataEventInfo[] newArray(int size) {
            return new ExtDataEventInfo[size];
        }
    };
}
