/*
 * Carries the download-source keys of one click report and turns them into JSON for tracking
 * events. Instances start from the companion's factories (create, recommend, choice, the shared
 * getInstance) and are filled through chained with... setters that return the same object. The
 * source selectors instead return new copies under other sources. toJson and toGameJson read the
 * fields at report time, while writeToParcel and CREATOR carry them between components in a fixed
 * field order. Every instance, however it is made, is passed to TrackRegistry on construction.
 */
package com.dalsalor.yiyuan.main.download.tracker.key

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject
import core.app.common.main.download.tracker.source.CategoryTracker
import core.app.common.main.download.tracker.source.DownloadManagerHolder
import core.app.common.main.download.tracker.source.GameDetailTracker
import core.app.common.main.download.tracker.source.HomeTracker
import core.app.common.main.download.tracker.source.MessageTracker
import core.app.common.main.download.tracker.source.MineTracker
import core.app.common.main.download.tracker.source.RankTracker
import core.app.common.main.download.tracker.source.SearchTracker
import core.app.common.main.download.tracker.source.TopicTracker
import core.app.common.main.download.tracker.source.WelfareTracker
import core.app.common.main.download.tracker.helper.ScreenNameFormatter
import core.app.common.main.download.tracker.helper.TrackRegistry
import tsch.stech.qtech.util.ActivityStack

/**
 * The two sources are fixed at construction. Every other key is mutable and null until set, and
 * toJson leaves a null key out, except the first-menu pair, which it writes as "".
 */
class TrackData(
    val firstSource: String,           // 一级来源
    val secondSource: String,          // 二级来源
    var firstHomeTabId: String? = null,// 一级来源主菜单ID
    var firstHomeTabName: String? = null,   // 一级来源主菜单名称
    var name: String? = null,          // 二级来源名称
    var id: String? = null,            // 二级来源ID
    var type: String? = null,          // 类型
    var index: Int? = null,            // 位置
    var localPage: String? = null,     // 当前页面
    var stack: String? = null,         // 埋点调用栈
    var h5Url: String? = null,         // H5地址
    var tabTitle: String? = null,      // 菜单标题
    var tabId: String? = null,         // 菜单ID
    var automaticOrNot: Boolean? = null, // 自动下载开关状态
    var automaticSource: String? = null, // 自动下载来源
) : Parcelable {

    /**
     * The order of the when branches matters: an Activity is itself a ContextWrapper, so testing
     * ContextWrapper first would send every Activity down the baseContext path. A wrapper whose
     * baseContext is an Activity reports that Activity's class, any other wrapper reports its own
     * class, and a null context gives a null name.
     */
    fun setLocalPage(context: Context?) {
        val rawName = when (context) {
            is Activity -> context.javaClass.simpleName
            is ContextWrapper -> (context.baseContext as? Activity)?.javaClass?.simpleName
                ?: context.javaClass.simpleName
            else -> context?.javaClass?.simpleName
        }
        localPage = ScreenNameFormatter.format(rawName)
    }


    /**
     * withId, withName and withIndex overwrite unconditionally, so passing null to withId or
     * withName clears an earlier value. This differs from the setters from withTabTitle on, which
     * skip null.
     */
    fun withId(id: String?): TrackData = apply { this.id = id }

    /** The home page (tab) the list stands on: the first-level source's menu id. */
    fun withPageId(pageId: String?): TrackData = apply { this.firstHomeTabId = pageId }

    /** The builder-style end of a with... chain: the data itself. */
    fun build(): TrackData = this

    /** Fills what a tracker made without sources carries by default: the page on top. */
    fun withDefaults(): TrackData = apply { setLocalPage(ActivityStack.getTopActivity()) }

    /** The second-level source's name. */
    fun withSourceName(name: String?): TrackData = withName(name)

    /**
     * withRoomName, withTitle, withSourceName and withTagName all write this same name field, so
     * within one chain the last of them wins.
     */
    fun withName(name: String?): TrackData = apply { this.name = name }
    fun withRoomName(name: String?): TrackData = withName(name)
    fun withTitle(title: String?): TrackData = withName(title)

    /** A fresh tracker with this one's two sources. Its JVM name keeps it apart from the static newTracker(). */
    @JvmName("newTrackerOfSources")
    fun newTracker(): TrackData = create(firstSource, secondSource)

    /** Clears every optional field, so the shared tracker carries only the values set after it. */
    fun reset(): TrackData = apply {
        // reset changes this instance and returns it. The two sources stay, since they are val.
        firstHomeTabId = null; firstHomeTabName = null; name = null; id = null; type = null; index = null
        localPage = null; stack = null; h5Url = null; tabTitle = null; tabId = null; automaticOrNot = null
        automaticSource = null
    }
    fun withH5Url(url: String?): TrackData = apply { this.h5Url = url }

    /** This tracker's keys under other sources; the source selectors below start a chain with it. */
    private fun withSources(first: String, second: String): TrackData = TrackData(
        first, second, firstHomeTabId, firstHomeTabName, name, id, type, index, localPage, stack, h5Url,
        tabTitle, tabId, automaticOrNot, automaticSource
    )

    /** 广告 (adverts). */
    fun advertSource(): TrackData = withSources(firstSource, "广告")

    /** 排行榜 lists. */
    fun asRank(): TrackData = withSources(RankTracker.FIRST_SOURCE, "榜单")

    /** 首页's new-game list. */
    fun asNewGame(): TrackData = withSources(HomeTracker.FIRST_SOURCE, "新游")

    /** The recommend page's banner. */
    fun withBanner(): TrackData = withSources(firstSource, "轮播图")

    /** A card of the recommend page. */
    fun withPage(): TrackData = withSources(firstSource, "卡片")

    /** A card of the recommend list (the Java lists' name for [withPage]). */
    fun asCard(): TrackData = withPage()

    /** A game row of the recommend list that is not part of a card. */
    fun asGame(): TrackData = withSources(firstSource, "游戏")

    /** 专题 pages. */
    fun fromTopic(): TrackData = withSources(TopicTracker.FIRST_SOURCE, secondSource)

    /** The choice page's list. */
    fun withChoicePage(): TrackData = withSources(firstSource, "精选页")

    /** The list tag (rank or category) the game was shown under. */
    fun withTagName(tagName: String?): TrackData = withName(tagName)

    /**
     * withIndex takes a non-null Int, so every call sets index. toJson writes it as load_source_3;
     * for example, withIndex(3) gives "load_source_3": 3.
     */
    fun withIndex(index: Int): TrackData = apply { this.index = index }

    /**
     * From here on, each setter ignores null and keeps the field's earlier value. For example,
     * withTabTitle("A") followed by withTabTitle(null) leaves tabTitle as "A". Only reset clears
     * such a field.
     */
    fun withTabTitle(title: String?): TrackData = apply {
        title?.let { this.tabTitle = it }
    }

    fun withTabId(id: String?): TrackData = apply {
        id?.let { this.tabId = it }
    }

    fun withAutomaticOrNot(automaticOrNot: Boolean?): TrackData = apply {
        automaticOrNot?.let { this.automaticOrNot = it }
    }

    fun withAutomaticSource(automaticSource: String?): TrackData = apply {
        automaticSource?.let { this.automaticSource = it }
    }

    fun withFirstHomeTabId(tabId: String?): TrackData = apply {
        tabId?.let { this.firstHomeTabId = it }
    }

    fun withFirstHomeTabName(tabName: String?): TrackData = apply {
        tabName?.let { this.firstHomeTabName = it }
    }

    fun withType(type: String?): TrackData = apply {
        type?.let { this.type = it }
    }

    /**
     * Each key maps to one field. The two sources and the first-menu pair are always written, and
     * the other keys only when set. If a put throws JSONException, the trace is printed and the
     * returned object keeps the keys put before it.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            try {
                put("load_source_1", firstSource)
                put("load_source_2", secondSource)
                put("first_topmemu_ID", firstHomeTabId ?: "")
                put("first_topmemu_name", firstHomeTabName ?: "")
                // 只有在 name 不为空时才添加
                if (name != null) {
                    put("load_source_2_name", name)
                }
                if (id != null) {
                    put("load_source_2_id", id)
                }
                if (type != null) {
                    put("load_source_2_type", type)
                }
                if (index != null) {
                    put("load_source_3", index)
                }
                if (localPage != null) {
                    put("load_source_current", localPage)
                }
                if (stack != null) {
                    put("load_source_stack", stack)
                }
                if (h5Url != null) {
                    put("download_link_result", h5Url)
                }
                if (tabTitle != null) {
                    put("load_source_1_name", tabTitle)
                }
                if (tabId != null) {
                    put("load_source_1_id", tabId)
                }
                if (automaticOrNot != null) {
                    put("automatic_download_or_not", automaticOrNot)
                }
                if (automaticSource != null) {
                    put("automatic_download_source", automaticSource)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds on a fresh toJson result and adds the game keys. With org.json, put with a null value
     * removes the key, so a null gameId, gameName or gameSystem leaves that key out. On an
     * exception, the object is returned with the keys put so far.
     */
    fun toGameJson(gameId: String?, gameName: String?, gameSystem: String?): JSONObject {
        val jsonObject = toJson()
        return try {
            jsonObject.apply {
                put("game_ID", gameId)
                put("game_name", gameName)
                put("game_system", gameSystem)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            jsonObject
        }
    }


    companion object FACTORY {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackData> = object : Parcelable.Creator<TrackData> {
            override fun createFromParcel(parcel: Parcel): TrackData {
                // Reads in exactly the order writeToParcel writes, so a change on one side must be
                // mirrored on the other. The nullable Int and Boolean each start with a presence
                // flag: 0 means null with no value following, otherwise the next int is the value
                // (for the Boolean, non-zero is true). The two sources use !! because
                // writeToParcel always writes them from non-null fields.
                return TrackData(
                    firstSource = parcel.readString()!!,
                    secondSource = parcel.readString()!!,
                    firstHomeTabId = parcel.readString(),
                    firstHomeTabName = parcel.readString(),
                    name = parcel.readString(),
                    id = parcel.readString(),
                    type = parcel.readString(),
                    index = if (parcel.readInt() == 0) null else parcel.readInt(),
                    localPage = parcel.readString(),
                    stack = parcel.readString(),
                    h5Url = parcel.readString(),
                    tabTitle = parcel.readString(),
                    tabId = parcel.readString(),
                    automaticOrNot = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    automaticSource = parcel.readString()
                )
            }

            // Required by Parcelable.Creator; every slot starts as null.
            override fun newArray(size: Int): Array<TrackData?> {
                return arrayOfNulls(size)
            }
        }


        @JvmStatic
        @JvmOverloads
        fun create(
            firstSource: String = "",
            secondSource: String = "",
        ): TrackData {
            return TrackData(
                firstSource = firstSource,
                secondSource = secondSource,
            )
        }

        /**
         * A fresh TrackData for callers that fill the sources in later through the with... setters.
         */
        /** The start of a with... chain; ends with build(). */
        @JvmStatic
        fun newBuilder(): TrackData = create()

        /** 首页's recommend tab. */
        @JvmStatic
        fun recommend(): TrackData = create(HomeTracker.FIRST_SOURCE, "推荐")

        /** The choice (精选) tab. */
        @JvmStatic
        fun choice(): TrackData = create(HomeTracker.FIRST_SOURCE, "精选")

        /**
         * by lazy is synchronized by default, so every getInstance call returns the same object,
         * created and registered on first use. Because it is shared, the values one screen sets
         * stay on it until reset.
         */
        private val shared by lazy { create() }

        /** The one shared tracker that screens reset and fill before a click is reported. */
        @JvmStatic
        fun getInstance(): TrackData = shared

        /**
         * Gives the same result as create with the same arguments, exposed to Java as the static
         * TrackData.newTracker.
         */
        @JvmStatic
        @JvmOverloads
        fun newTracker(firstSource: String = "", secondSource: String = ""): TrackData {
            return create(firstSource, secondSource)
        }

        @JvmStatic
        fun newHomeTracker(): HomeTracker {
            return HomeTracker()
        }

        fun newSearchTracker(): SearchTracker {
            return SearchTracker()
        }

        fun newCategoryTracker(): CategoryTracker {
            return CategoryTracker()
        }

        @JvmStatic
        fun newDownloadManagerHolder(): DownloadManagerHolder {
            return DownloadManagerHolder()
        }

        fun newRankTracker(): RankTracker {
            return RankTracker()
        }

        @JvmStatic
        fun newGameDetailTracker(): GameDetailTracker {
            return GameDetailTracker()
        }

        fun newWelfareTracker(): WelfareTracker {
            return WelfareTracker()
        }

        @JvmStatic
        fun newMessageTracker(): MessageTracker {
            return MessageTracker()
        }

        @JvmStatic
        fun newMineTracker(): MineTracker {
            return MineTracker()
        }

        fun newTopicTracker(): TopicTracker {
            return TopicTracker()
        }

    }

    /**
     * The field order here is the parcel format that CREATOR reads. Each nullable primitive is
     * written as a flag (0 absent, 1 present), followed by its value only when present. For
     * example, index = 7 writes 1 then 7, and index = null writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstSource)
        parcel.writeString(secondSource)
        parcel.writeString(firstHomeTabId)
        parcel.writeString(firstHomeTabName)
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeString(type)
        if (index == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(index!!) }
        parcel.writeString(localPage)
        parcel.writeString(stack)
        parcel.writeString(h5Url)
        parcel.writeString(tabTitle)
        parcel.writeString(tabId)
        // automaticOrNot = true writes 1 then 1, false writes 1 then 0, and null writes only 0.
        if (automaticOrNot == null) parcel.writeInt(0) else parcel.writeInt(1).also { parcel.writeInt(if (automaticOrNot!!) 1 else 0) }
        parcel.writeString(automaticSource)
    }

    /**
     * No file descriptors are written, so there are no content flags.
     */
    override fun describeContents(): Int = 0

    /**
     * Compares all fifteen fields by value, so two trackers built separately with the same keys
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackData) return false
        return firstSource == other.firstSource &&
                secondSource == other.secondSource &&
                firstHomeTabId == other.firstHomeTabId &&
                firstHomeTabName == other.firstHomeTabName &&
                name == other.name &&
                id == other.id &&
                type == other.type &&
                index == other.index &&
                localPage == other.localPage &&
                stack == other.stack &&
                h5Url == other.h5Url &&
                tabTitle == other.tabTitle &&
                tabId == other.tabId &&
                automaticOrNot == other.automaticOrNot &&
                automaticSource == other.automaticSource
    }

    /**
     * Folds the same fifteen fields as equals into 31 * result + hash, using 0 for null. The
     * fields are mutable, so a with... call on an instance already used as a hash key changes its
     * hash, and it can no longer be found.
     */
    override fun hashCode(): Int {
        var result = firstSource.hashCode()
        result = 31 * result + secondSource.hashCode()
        result = 31 * result + (firstHomeTabId?.hashCode() ?: 0)
        result = 31 * result + (firstHomeTabName?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (localPage?.hashCode() ?: 0)
        result = 31 * result + (stack?.hashCode() ?: 0)
        result = 31 * result + (h5Url?.hashCode() ?: 0)
        result = 31 * result + (tabTitle?.hashCode() ?: 0)
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (automaticOrNot?.hashCode() ?: 0)
        result = 31 * result + (automaticSource?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TrackData(firstSource=$firstSource, secondSource=$secondSource, firstHomeTabId=$firstHomeTabId, firstHomeTabName=$firstHomeTabName, name=$name, id=$id, type=$type, index=$index, localPage=$localPage, stack=$stack, h5Url=$h5Url, tabTitle=$tabTitle, tabId=$tabId, automaticOrNot=$automaticOrNot, automaticSource=$automaticSource)"
    }

    /**
     * Runs after the constructor properties are set, so TrackRegistry receives a filled instance.
     * This covers every way an instance is made, including the copies from the source selectors
     * and parcel reads.
     */
    init {
        // 注册到 TrackRegistry
        TrackRegistry.register(this)
    }
}
