package com.dalsalor.yiyuan.bean.chart

import android.os.Parcel
import android.os.Parcelable

// The @ message a chat room is entered for; it travels inside JumpEnterBean's parcel.
data class AitPriorityBean(
    var messageId: String = "",
    var sendUserName: String = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    // Field order must match CREATOR.createFromParcel.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        parcel.writeString(sendUserName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AitPriorityBean> {
            override fun createFromParcel(parcel: Parcel): AitPriorityBean =
                AitPriorityBean(parcel.readString() ?: "", parcel.readString() ?: "")

            override fun newArray(size: Int): Array<AitPriorityBean?> = arrayOfNulls(size)
        }
    }
}
