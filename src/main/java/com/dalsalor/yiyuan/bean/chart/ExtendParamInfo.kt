/*
 * Parcelable with a hand-written parcel format: the jump url, spot type, page type and JSON params
 * string, then an optional TrackData written as a nested parcelable.
 */
package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

// Travels inside JumpEnterBean's parcel.
data class ExtendParamInfo(
    var jumpUrl: String = "",
    var spotType: Int = 0,
    var pageType: String = "",
    var jsonParams: String = "",
    var track: TrackData? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    // Field order must match CREATOR.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jumpUrl)
        parcel.writeInt(spotType)
        parcel.writeString(pageType)
        parcel.writeString(jsonParams)
        // writeParcelable writes a null marker for a null track, and readParcelable returns null
        // for it, so a missing track round-trips.
        parcel.writeParcelable(track, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtendParamInfo> {
            // A string read back as null becomes an empty string, which matches the non-null
            // property types.
            override fun createFromParcel(parcel: Parcel): ExtendParamInfo =
                ExtendParamInfo(
                    parcel.readString() ?: "", parcel.readInt(), parcel.readString() ?: "", parcel.readString() ?: "",
                    parcel.readParcelable(TrackData::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<ExtendParamInfo?> = arrayOfNulls(size)
        }
    }
}
