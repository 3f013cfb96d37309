/*
 * Caches chat bubble backgrounds by URL. The first request for a URL records a BubbleBean and has
 * Glide download the image on an IO coroutine, storing the local file path. Later requests reuse a
 * pooled drawable or decode that file as a NinePatchDrawable, and setupBubble polls briefly when
 * neither is ready. The shared maps are touched only under the object's lock.
 */
package com.dalsalor.yiyuan.main.chat.helper

import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import app.core.common.util.ext.StringUtils2
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.BubbleBean
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import java.io.File
import java.io.FileInputStream
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BubbleHelper {

    private var bubbleBeans = HashMap<String, BubbleBean>()
    private var drawablePools = HashMap<String, ArrayList<Drawable>>()
    /**
     * Maps each handed-out drawable to its URL; weak keys let an entry go once the drawable is
     * unreferenced.
     */
    private var drawableUrls = WeakHashMap<Drawable, String>()

    private fun loadBubble(data: BubbleBean) {
        if (StringUtils2.isEmpty(data.url)) return
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val path = Glide.with(BTApp.getContext())
                    .load(data.url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get().absolutePath
                synchronized(this@BubbleHelper) { data.filePath = path }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // Dropping the entry lets the next setupBubble for this URL start a new download.
                synchronized(this@BubbleHelper) { bubbleBeans.remove(data.url) }
            }
        }
    }

    @Synchronized
    fun setupBubble(view: View, url: String, defaultBackground: Drawable, isCurrent: () -> Boolean = { true }) {
        // Only the first request for a URL starts a download; later ones reuse the bean even while
        // its file is pending.
        if (!bubbleBeans.containsKey(url)) {
            val bubble = BubbleBean(url = url)
            bubbleBeans[url] = bubble
            loadBubble(bubble)
        }
        var drawable = takeDrawable(url)
        if (drawable == null) {
            // wait up to 5 x 200 ms for the download before using the default background
            GlobalScope.launch(Dispatchers.IO) {
                var count = 0
                while (count < 5 && drawable == null) {
                    delay(200)
                    count++
                    drawable = takeDrawable(url)
                }
                // After about 1 s with no decoded drawable the caller's default is used. A view
                // bound to another message meanwhile is left alone.
                drawable = drawable ?: defaultBackground
                withContext(Dispatchers.Main) {
                    if (isCurrent()) view.background = drawable
                }
            }
        } else view.background = drawable
    }


    @Synchronized
    private fun takeDrawable(url: String): Drawable? {
        // An absent URL gets an empty list, so the pool lookup below finds a list.
        if (!drawablePools.containsKey(url)) drawablePools[url] = ArrayList()
        val list = drawablePools[url]
        if (!list.isNullOrEmpty()) {
            val index = list.size - 1
            val ninePatchDrawable = list[index]
            list.removeAt(index)
            drawableUrls[ninePatchDrawable] = url
            return ninePatchDrawable
        }
        return try {
            // Returns null while no bean exists or its download has not finished, so the caller
            // keeps polling or falls back.
            bubbleBeans[url] ?: return null
            if (StringUtils2.isEmpty(bubbleBeans[url]!!.filePath)) return null
            // use closes the stream whether or not decoding succeeds; a decoded drawable is
            // recorded against its URL.
            FileInputStream(File(bubbleBeans[url]!!.filePath)).use { NinePatchDrawable.createFromStream(it, null) }
                ?.also {
                    drawableUrls[it] = url
                }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

}
