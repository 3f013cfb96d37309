/*
 * Carries what is needed to enter a group: either a game id (idType 1) or a group tid (idType 2),
 * plus the item to select, the entry type and source, and an optional mention and extra parameter.
 * The companion factories set idType, and for the tid path they copy tid into tempTid, which
 * isTempChat checks. The bean is a Parcelable, and writeToParcel and JumpEnterBeanCreator handle
 * its fields in the same fixed order.
 */
package com.dalsalor.yiyuan.main.chat.helper.classify

import android.os.Parcel
import android.os.Parcelable
import com.dalsalor.yiyuan.bean.chart.AitPriorityBean
import com.dalsalor.yiyuan.bean.chart.ExtendParamInfo
import app.core.common.util.ext.StringUtils2

data class JumpEnterBean @JvmOverloads constructor (
    val tempGameId: Int = 0,//临时群聊 游戏id
    var tempTid: String = "",//临时群聊 圈子id
    var tid: String = "",// 圈子id
    var idType: Int = 0,//1:游戏圈子id 2:圈子id
    val selectItem: Int = -1,//0帖子 1圈组 2成员 -1界面不做处理
    val enterType: Int = 1,//进入的类型
    val sourceType: NimEnterSourceType = NimEnterSourceType.OTHER,//游戏圈子的入口
    val aitBean: AitPriorityBean? = null,//@人bean
    var extendParam: ExtendParamInfo? = null//额外参数
):Parcelable{
    // 临时群聊圈子是otid
    val isTempChat: Boolean
        get() = StringUtils2.isNotEmpty(tempTid) && idType == 2

    /** The tid is resolved: a later entry with this bean goes to it directly. */
    fun resetTempState() {
        // With tempTid equal to tid and idType 2, isTempChat becomes true whenever tid is
        // non-empty.
        tempTid = tid
        idType = 2
    }

    /** The extra parameter (a pop-up to show on entry) is used once. */
    fun resetExtendParam() {
        extendParam = null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JumpEnterBean> = JumpEnterBeanCreator()

        @JvmStatic
        fun create(
            gameId: Int,
            selectItem: Int,
            enterType: Int,
            sourceType: NimEnterSourceType,
            extendParam: ExtendParamInfo? = null
        ): JumpEnterBean {
            // The game-id path leaves tid and tempTid empty, so isTempChat is false for this bean.
            return JumpEnterBean(
                idType = 1,
                selectItem = selectItem,
                enterType = enterType,
                sourceType = sourceType,
                extendParam = extendParam,
                tempGameId = gameId
            )
        }

        /** Entering by the group's tid (push, share, my groups): the same as createWithTid. */
        @JvmStatic
        fun create(
            tid: String,
            selectItem: Int,
            enterType: Int,
            sourceType: NimEnterSourceType,
            extendParam: ExtendParamInfo? = null
        ): JumpEnterBean = createWithTid(tid, selectItem, enterType, sourceType, null, extendParam)

        @JvmStatic
        fun createWithTid(
            tid: String,
            selectItem: Int,
            enterType: Int,
            sourceType: NimEnterSourceType,
            aitBean: AitPriorityBean? = null,
            extendParam: ExtendParamInfo? = null
        ): JumpEnterBean {
            // tempTid mirrors tid, so isTempChat is true exactly when tid is non-empty; an empty
            // tid gives false even though idType is 2.
            return JumpEnterBean(
                tid = tid,
                idType = 2,
                selectItem = selectItem,
                enterType = enterType,
                sourceType = sourceType,
                aitBean = aitBean,
                extendParam = extendParam,
                tempTid = tid
            )
        }
    }

    class JumpEnterBeanCreator : Parcelable.Creator<JumpEnterBean>{
        /**
         * Reads the fields in the order writeToParcel writes them. Each nullable bean is preceded
         * by an int flag, where 0 means null. An unknown sourceType name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): JumpEnterBean {
            return JumpEnterBean(parcel.readInt(),parcel.readString()!!,parcel.readString()!!,parcel.readInt(),parcel.readInt(),
                parcel.readInt(),NimEnterSourceType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else AitPriorityBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ExtendParamInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<JumpEnterBean?> {
            return arrayOfNulls(size)
        }

    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel. sourceType is stored by
     * name, so reordering the enum constants keeps old parcels readable, but renaming a constant
     * does not.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tempGameId)
        parcel.writeString(tempTid)
        parcel.writeString(tid)
        parcel.writeInt(idType)
        parcel.writeInt(selectItem)
        parcel.writeInt(enterType)
        parcel.writeString(sourceType.name)
        if (aitBean == null)
            parcel.writeInt(0)
        else {
            // A flag of 1 tells the reader that the bean's own fields follow.
            parcel.writeInt(1)
            aitBean.writeToParcel(parcel,flags)
        }
        if (extendParam == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // extendParam is a var, so the null check above gives no smart cast, and the !! is
            // needed to call through it.
            extendParam!!.writeToParcel(parcel,flags)
        }

    }

}
