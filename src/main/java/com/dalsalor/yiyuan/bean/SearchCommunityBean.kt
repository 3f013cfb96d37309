/*
 * Carries one community search result and lets Android pass it through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must mirror each other field by field: nullable Ints travel as a flag
 * plus value, and strings are written directly. Adding, removing or reordering a field means
 * changing both sides in the same way.
 */
package com.dalsalor.yiyuan.bean

import android.os.Parcel
import android.os.Parcelable

data class SearchCommunityBean(
    val communityId: Int?,
    val communityName: String?,
    val communityLogo: String?,
    val hotNum: String?,
    val sortHotValue: Int?,
    val inPlaying: Int?,
    val gameId: Int?,
    val circleId: String?
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel, and comes back null after a round trip.
     */
    var index: String? = null

    /**
     * Only 1 means true; null or any other value gives false.
     */
    fun getInPlayingBoolean(): Boolean = inPlaying == 1

    // Nullable ints are written as a presence flag (0 or 1) followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (communityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(communityId)
        }
        parcel.writeString(communityName)
        parcel.writeString(communityLogo)
        parcel.writeString(hotNum)
        if (sortHotValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sortHotValue)
        }
        if (inPlaying == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inPlaying)
        }
        if (gameId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gameId)
        }
        parcel.writeString(circleId)
    }

    override fun describeContents() = 0

    companion object {

        const val DEFAULT_INDEX = "#"

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchCommunityBean> {
            // Reads in exactly the order writeToParcel writes. For example, communityId 5 is
            // written as 1 then 5: reading 1 pulls the next int, 5. A null was written as just 0,
            // so no value is read for it.
            override fun createFromParcel(parcel: Parcel): SearchCommunityBean {
                // Arguments follow constructor order, and Kotlin evaluates them left to right,
                // which keeps the reads in step with the writes.
                return SearchCommunityBean(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SearchCommunityBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
