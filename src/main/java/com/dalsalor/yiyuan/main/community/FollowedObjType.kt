/*
 * Lists the kinds of followed object (all, members, community) and makes them Parcelable:
 * writeToParcel stores the constant's name, and the CREATOR field that the platform looks up
 * rebuilds it through valueOf.
 */
package com.dalsalor.yiyuan.main.community

import android.os.Parcel
import android.os.Parcelable

/**
 * 关注对象类型
 */

enum class FollowedObjType : Parcelable {
    ALL, // 全部类型
    MEMBERS, // 成员
    COMMUNITY; // 社区


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<FollowedObjType> {
        override fun createFromParcel(parcel: Parcel): FollowedObjType {
            // Throws if the parcel holds null or a name that matches no constant, so the read must
            // mirror writeToParcel.
            return FollowedObjType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FollowedObjType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FollowedObjType> = ParcelCreator()
    }
}
