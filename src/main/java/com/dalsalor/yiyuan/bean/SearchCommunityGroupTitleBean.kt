/*
 * Holds a group heading for community search results, an index label with a mutable count, and
 * parcels both in the same order it reads them back.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchCommunityGroupTitleBean(val index: String, var count: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(index)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchCommunityGroupTitleBean> =
            object : Parcelable.Creator<SearchCommunityGroupTitleBean> {
                override fun createFromParcel(parcel: Parcel): SearchCommunityGroupTitleBean {
                    // readString()!! throws if the index read back is null, since the constructor
                    // requires a non-null index.
                    return SearchCommunityGroupTitleBean(parcel.readString()!!, parcel.readInt())
                }

                override fun newArray(size: Int): Array<SearchCommunityGroupTitleBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
