package com.syvonix.lib.applet.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A message the screen sends the server (app, static or default config, a plugin); it crosses as a Bundle.
 */
public class IpcMessage implements Parcelable {

    public final Bundle data;

    public IpcMessage(Bundle data) {
        this.data = data;
    }

    protected IpcMessage(Parcel in) {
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

    public static final Creator<IpcMessage> CREATOR = new Creator<IpcMessage>() {
        @Override
        public IpcMessage createFromParcel(Parcel in) {
            return new IpcMessage(in);
        }

        @Override
        public IpcMessage[] newArray(int size) {
            return new IpcMessage[size];
        }
    };
}
