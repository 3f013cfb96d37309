/*
 * Carries community, game, circle and article identifiers plus an image status for an image
 * source, and writes them to and reads them from a Parcel by hand.
 */
package com.dalsalor.yiyuan.bean.image

import android.os.Parcel
import android.os.Parcelable

data class CommunitySourceType(
    val communityId: String = "",
    val gameId: String = "",
    val circleId: String = "",
    val articleId: String = "",
    val imageStatus: Int = 0
) : ImageSourceType(), Parcelable {
    /**
     * The write order must match the read order in createFromParcel, because Parcel values are
     * read back by position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(communityId)
        parcel.writeString(gameId)
        parcel.writeString(circleId)
        parcel.writeString(articleId)
        parcel.writeInt(imageStatus)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CommunitySourceType> {
        /**
         * Reads four strings, then the int; a null string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): CommunitySourceType {
            return CommunitySourceType(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CommunitySourceType?> = arrayOfNulls(size)
    }
}
