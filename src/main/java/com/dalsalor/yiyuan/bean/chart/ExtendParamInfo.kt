package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable

// Travels inside JumpEnterBean's parcel.
data class ExtendParamInfo(
    var jumpUrl: String = "",
    var spotType: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    // Field order must match CREATOR.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jumpUrl)
        parcel.writeInt(spotType)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExtendParamInfo> {
            override fun createFromParcel(parcel: Parcel): ExtendParamInfo =
                ExtendParamInfo(parcel.readString() ?: "", parcel.readInt())

            override fun newArray(size: Int): Array<ExtendParamInfo?> = arrayOfNulls(size)
        }
    }
}
