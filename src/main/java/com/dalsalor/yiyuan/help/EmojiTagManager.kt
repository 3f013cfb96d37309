/*
 * Keeps an in-memory catalogue of emoji beans, looked up by id and by label, and a
 * most-recent-first list of recently used emojis, both restored from preferences and kept in sync
 * with a remote service. The lazily created single instance loads the catalogue first, then the
 * recent list, and then requests a fresh recent list whose result replaces the local copy and is
 * posted to emojiListLiveData. Drawables are resolved from the catalogue or from beans recorded
 * after a download, and only when a file exists at the download path for the emoji's name.
 * Selecting an emoji moves it to the front of the recent list, persists the list and reports the
 * choice to the server.
 */
package com.dalsalor.yiyuan.help

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import tsch.stech.qtech.util.DownloadManagerHolder
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.main.chat.model.emoji.EmojiReplaceUtil
import com.dalsalor.yiyuan.utils.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class EmojiTagManager {
    companion object {
        val TAG = "EmojiManager_"

        // 用 lazy 懒加载（线程安全），并提供静态访问方法
        @get:JvmName("instanceProperty")
        val instance: EmojiTagManager by lazy { EmojiTagManager() }

        @JvmStatic
        fun getInstance(): EmojiTagManager = instance
    }

    /**
     * Filled only through cacheEmojiList, from the cached preference in init or from
     * saveEmojiTagList.
     */
    private var emojiIdMap: HashMap<Int, OnLineEmojiDetailBean> = hashMapOf()

    private var emojiLabelMap: HashMap<String, OnLineEmojiDetailBean> = hashMapOf()


    /**
     * Stays -1 until a non-empty recent list is loaded, after which it holds that list's first id.
     */
    var currentEmojiId: Int = -1

    /**
     * Ordered most recent first, because addRecentEmoji always prepends the chosen emoji.
     */
    val recentList = arrayListOf<OnLineEmojiDetailBean>()

    /**
     * Mirrors the ids of recentList and is used for quick membership checks in addRecentEmoji.
     */
    private val recentEmojiIds = arrayListOf<Int>()


    /**
     * Filled only by saveEmojiBitmapToDisk, after a file is written, so it holds just emojis saved
     * during this process.
     */
    private val downloadedLabelMap = hashMapOf<String, OnLineEmojiDetailBean>()

    private var downloadedIdMap: HashMap<Int, OnLineEmojiDetailBean> = hashMapOf()

    val emojiListLiveData = MutableLiveData<List<OnLineEmojiDetailBean>>()


    /**
     * The catalogue loads before the recent list, and loadRecentEmojis also starts a network
     * request, so constructing the instance triggers a remote call.
     */
    init {
        // 从缓存初始化表情列表
        val recordTagJson = PrefStore.getStringOrDefault("emoji_tag_key", "")
        Log.d(TAG," recordTagJson: $recordTagJson")
        if (StringUtils2.isNotEmpty(recordTagJson)) {
            val listData: List<OnLineEmojiDetailBean>? =
                GsonUtils.fromJsonType(recordTagJson, object : TypeToken<List<OnLineEmojiDetailBean>?>() {})

            listData?.let {
                // Later entries with the same id or label overwrite earlier ones in the maps.
                cacheEmojiList(listData)
                Log.d(TAG," emojiTagMap size: ${listData.size}")
            }
        }
        loadRecentEmojis()
    }

    /**
     * Adds to the maps without clearing them, so entries from earlier lists stay available.
     */
    private fun cacheEmojiList(list: List<OnLineEmojiDetailBean>) {
        list.forEach { emoji ->
            emojiIdMap[emoji.emojiCommonId] = emoji
            emojiLabelMap[emoji.emojiCommonLabel] = emoji
        }
    }

    // 同步下载表情文件并保存到本地表情目录
    suspend fun downloadEmojiFile(context: Context, url: String, bean: OnLineEmojiDetailBean): File? {
        // Glide's get() waits for the download on the calling thread; the coroutine resumes with
        // null when no file is produced.
        return suspendCancellableCoroutine<File?> { continuation ->
            val file: File? = Glide.with(context)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get()

            // Runs before the null check because saveEmojiBitmapToDisk returns at once on a null
            // file.
            saveEmojiBitmapToDisk(file, bean)
            if (file == null || !file.exists()) {
                continuation.resume(null)
                return@suspendCancellableCoroutine
            }
            continuation.resume(file)
        }
    }

    @SuppressLint("CheckResult")
    fun initRemoteEmojiCommonList() {
        val params = HashMap<String, Any?>()
        BTApp.getInstances().httpServer
            .getEmojiCommonInUseList(BasePresenter.setGetParams(params))
            .subscribe(
                { result ->
                    if (result.isSuccess) {
                        recentList.clear()
                        recentList.addAll(result.dataList)
                        updateRecentEmojiIds(recentList)
                        PrefStore.putString("common_emoji_key", GsonUtils.toJson(recentList))
                        // postValue is used so the update is accepted even when the callback runs
                        // off the main thread.
                        emojiListLiveData.postValue(result.dataList)
                    }
                },
                { error ->

                }
            )
    }

    fun getEmojiById(id: Int): OnLineEmojiDetailBean? {
        return emojiIdMap[id]
    }

    fun getEmojiByLabel(labelTag: String): OnLineEmojiDetailBean? {
        return emojiLabelMap[labelTag]
    }


    /**
     * Restores the recent list from the "common_emoji_key" preference, then always asks the server
     * for a newer one.
     */
    private fun loadRecentEmojis() {
        val jsonCache = PrefStore.getStringOrDefault("common_emoji_key", "")
        if (!TextUtils.isEmpty(jsonCache)) {
            val listData: ArrayList<OnLineEmojiDetailBean>? =
                GsonUtils.fromJsonType(jsonCache, object : TypeToken<ArrayList<OnLineEmojiDetailBean>?>() {})

            listData?.let {
                recentList.clear()
                recentList.addAll(listData)
                updateRecentEmojiIds(listData)
            }

        }
        initRemoteEmojiCommonList()
    }

    /**
     * With an empty list the ids are cleared but currentEmojiId keeps its previous value.
     */
    private fun updateRecentEmojiIds(list: ArrayList<OnLineEmojiDetailBean>) {
        recentEmojiIds.clear()
        list.forEach { recentEmojiIds.add(it.emojiCommonId) }
        if (recentEmojiIds.isNotEmpty()) {
            currentEmojiId = recentEmojiIds[0]
        }
    }

    /**
     * A known id removes the emoji's earlier entry from recentList; a new id is only added to
     * recentEmojiIds. In both cases the emoji is then placed at the front.
     */
    fun addRecentEmoji(emoji: OnLineEmojiDetailBean) {
        if (recentEmojiIds.contains(emoji.emojiCommonId)) {
            var removeBean: OnLineEmojiDetailBean? = null
            recentList.forEach { recentEmoji ->
                if (recentEmoji.emojiCommonId == emoji.emojiCommonId) {
                    removeBean = emoji
                    return@forEach
                }
            }
            removeBean?.let {
                recentList.remove(it)
            }
        } else {
            recentEmojiIds.add(emoji.emojiCommonId)
        }

        // Trimming happens before the prepend: with 14 entries the last is dropped, leaving 13,
        // and the new emoji brings the list back to 14.
        trimRecentEmojis()
        val tempList = mutableListOf<OnLineEmojiDetailBean>()
        tempList.add(emoji)
        tempList.addAll(recentList)

        recentList.clear()
        recentList.addAll(tempList)
        // Persisting here lets loadRecentEmojis restore the same order later.
        PrefStore.putString("common_emoji_key", GsonUtils.toJson(recentList))
    }

    // 最近表情超过 13 个时移除末尾一个
    private fun trimRecentEmojis() {
        try {
            // Removes at most one entry per call.
            if (recentList.size > 13) {
                val removeEntity = recentList.removeAt(recentList.size - 1)
                recentEmojiIds.remove(removeEntity.emojiCommonId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns false and sends nothing when the emoji is already current, so repeated taps do not
     * reach the server.
     */
    fun selectEmoji(emojiBean: OnLineEmojiDetailBean): Boolean {
        if (emojiBean.emojiCommonId != currentEmojiId) {
            addRecentEmoji(emojiBean)
            currentEmojiId = emojiBean.emojiCommonId
            postEmojiCommonCover(emojiBean.emojiCommonId)
            return true
        }
        return false
    }

    fun getEmojiDrawableById(emojiId: Int): Drawable? {
        // The catalogue is checked first. Beans from downloads are the fallback, and the result is
        // null unless a file exists at the emoji's download path.
        val emojiBean = getEmojiById(emojiId) ?: getDownloadedEmojiById(emojiId)
        return emojiBean?.takeIf { isEmojiDownloaded(it.emojiCommonName) }?.let {
            EmojiReplaceUtil.loadDrawable(
                BTApp.getContext(),
                DownloadManagerHolder.getInstance().getEmojiDownPath(it.emojiCommonName)
            )
        }
    }

    private fun getDownloadedEmojiById(emojiId: Int): OnLineEmojiDetailBean? {
        return downloadedIdMap[emojiId]
    }

    @SuppressLint("CheckResult")
    fun postEmojiCommonCover(emojiCommonId: Int) {
        val params = HashMap<String, Any?>()
        params["emojiCommonId"] = emojiCommonId
        val map = BasePresenter.setPostParams(
            params
        )
        // Both success and failure are ignored, so the local selection stands whatever the server
        // answers.
        BTApp.getInstances().httpServer.postEmojiCommonCover(map).subscribe({
        }, {
        })
    }

    fun getEmojiDrawableByLabel(labelTag: String): Drawable? {
        // Uses the same lookup order and file check as getEmojiDrawableById, keyed by label.
        val emojiBean = getEmojiByLabel(labelTag) ?: getDownloadedEmojiByLabel(labelTag)
        return emojiBean?.takeIf { isEmojiDownloaded(it.emojiCommonName) }?.let {
            EmojiReplaceUtil.loadDrawable(
                BTApp.getContext(),
                DownloadManagerHolder.getInstance().getEmojiDownPath(it.emojiCommonName)
            )
        }
    }

    private fun saveEmojiBitmapToDisk(emojiFile: File?, entity: OnLineEmojiDetailBean) {
        if (emojiFile == null) return
        try {
            val bitmap = BitmapFactory.decodeFile(emojiFile.absolutePath)
            // An emoji whose file is already present is neither rewritten nor added to the
            // downloaded maps.
            if (!isEmojiDownloaded(entity.emojiCommonName)) {
                val destPath = DownloadManagerHolder.getInstance().getEmojiDownPath(entity.emojiCommonName)
                var fos: FileOutputStream? = null
                try {
                    fos = FileOutputStream(destPath)
                    // Re-encodes the decoded image as JPEG at quality 100 into the download path.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    fos.flush()
                    // The bean is registered only after the write and flush succeed, so a failed
                    // save leaves both maps unchanged.
                    downloadedLabelMap[entity.emojiCommonLabel] = entity
                    downloadedIdMap[entity.emojiCommonId] = entity
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isEmojiDownloaded(fileName: String): Boolean {
        return File(DownloadManagerHolder.getInstance().getEmojiDownPath(fileName)).exists()
    }

    fun getDownloadedEmojiByLabel(labelTag: String): OnLineEmojiDetailBean? {
        return downloadedLabelMap[labelTag]
    }

    /** A downloaded emoji by its tag: the bracketed text "[name]" stands for the label "name". */
    fun getDownloadedEmojiByTag(tag: String): OnLineEmojiDetailBean? {
        // Only one leading "[" and one trailing "]" are removed, and a tag without brackets is
        // used as the label unchanged.
        return downloadedLabelMap[tag.removePrefix("[").removeSuffix("]")]
    }


    fun saveEmojiTagList(list: List<OnLineEmojiDetailBean>?) {
        // A null or empty list returns early, so the stored catalogue and maps keep their earlier
        // contents.
        if (list == null) return

        if (list.isEmpty()) return

        cacheEmojiList(list)
        val json = GsonUtils.toJson(list)
        // The preference is overwritten with just this list, while the maps keep entries merged
        // from earlier lists.
        PrefStore.putString("emoji_tag_key", json)
    }

    fun reloadRecentEmojis() {
        // Re-reads the cached recent list and starts another remote refresh.
        loadRecentEmojis()
    }

}
