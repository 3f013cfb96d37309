/*
 * Turns bracketed emoji labels such as "[smile]" in chat text into ImageSpans. Every entry point
 * scans with the same pattern and covers each match with a SPAN_EXCLUSIVE_EXCLUSIVE span.
 * spanEmojis, spanEmojiText, spanEmojisFromSpanned and spanEmojisInEditable take drawables
 * straight from EmojiTagManager by label. applyEmojiToView instead resolves a detail bean and
 * decodes the emoji file through a shared LRU bitmap cache. When no file exists yet, it shows a
 * placeholder and downloads the file on the view's lifecycle scope, then adds the real span.
 * findEmojiTagAt gives the full range of a tag so that deleting removes it as a unit.
 */
package com.dalsalor.yiyuan.main.chat.model.emoji

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.collection.LruCache
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.chart.emoji.OnLineEmojiDetailBean
import com.dalsalor.yiyuan.help.EmojiTagManager
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.DownloadManagerHolder
import app.core.common.util.ext.ActivityHolder

object EmojiReplaceUtil {
    /**
     * LRU缓存，仅缓存emoji压缩后的bitmap
     * A bitmap leaving the cache is not recycled: the drawables of spans already shown still draw it.
     */
    private val bitmapCache = LruCache<String, Bitmap>(1024)

    /**
     * 将SpannableString中的emoji tagName替换为Emoji Bitmap
     *
     * @param targetValue 目标SpannableString
     * @return 对应的SpannableString，emoji名称已替换为emoji
     */
    fun spanEmojis(
        targetValue: SpannableString,
    ): SpannableString {
        // Empty input becomes an empty string. Copying into a new SpannableString keeps the
        // caller's spans on the copy and leaves the caller's object unchanged while spans are
        // added.
        val totalText = if (TextUtils.isEmpty(targetValue)) SpannableString("") else targetValue
        val spanableString = SpannableString(totalText)
        val p = Pattern.compile(getEmojiPattern())
        val m = p.matcher(totalText)

        while (m.find()) {
            val currentStart = m.start()
            val currentEnd = m.end()

            val currentValue = totalText.subSequence(currentStart, currentEnd).toString()
            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(currentValue)
            // A label with no drawable stays as plain bracketed text.
            if (drawable != null) {
                // Uses the default scale of 0.35, so a drawable 120px wide gets bounds 42px wide.
                val imageSpan = createImageSpan(drawable)
                spanableString.setSpan(
                    imageSpan, currentStart, currentEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanableString
    }

    /**
     * 将SpannableString中的emoji tagName替换为Emoji Bitmap
     *
     * @param targetValue 目标SpannableString
     * @return 对应的SpannableString，emoji名称已替换为emoji
     */
    fun spanEmojiText(
        context: Context,
        targetValue: SpannableString,
    ): SpannableString? {
        val totalText = if (TextUtils.isEmpty(targetValue)) SpannableString("") else targetValue
        val spanableString = SpannableString(totalText)
        val p = Pattern.compile(getEmojiPattern())
        val m = p.matcher(totalText)

        while (m.find()) {
            val currentStart = m.start()
            val currentEnd = m.end()

            val currentValue = totalText.subSequence(currentStart, currentEnd).toString()
            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(currentValue)
            if (drawable != null) {
                // The scale passed here equals createImageSpan's default, so the spans come out
                // the same size as in spanEmojis.
                val imageSpan = createImageSpan(drawable, scale = 0.35f)
                spanableString.setSpan(
                    imageSpan, currentStart, currentEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanableString
    }

    /**
     * 将UnSpannable中的emoji tagName替换为Emoji Bitmap
     * @param unSpannableStr 未span的string
     * @return 已经对emoji名称进行替换后的
     */
    fun spanEmojisFromSpanned(unSpannableStr: Spanned): Spanned {
        val p = Pattern.compile(getEmojiPattern())
        val m = p.matcher(unSpannableStr.toString())
        // valueOf may return the argument itself when it is already a SpannableString, and then
        // spans land on the caller's object. The positions found in the String copy line up
        // because the text is the same.
        val spanableString = SpannableString.valueOf(unSpannableStr)
        while (m.find()) {
            val currentStart = m.start()
            val currentEnd = m.end()
            val currentValue = unSpannableStr.subSequence(currentStart, currentEnd).toString()
            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(currentValue)
            if (drawable != null) {
                val imageSpan = createImageSpan(drawable, scale = 0.35f)
                spanableString.setSpan(
                    imageSpan, currentStart, currentEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        return spanableString
    }

    /**
     * 将EditText中的emoji tagName替换为Emoji Bitmap
     * @param editable 当前变化的Editable
     * @param start 开始修改的位置
     * @param count 修改的文本的长度
     */
    fun spanEmojisInEditable(editable: Editable, start: Int, count: Int) {
        // Returns when nothing was inserted or the changed range runs past the text. For example,
        // start=5 with count=3 needs a length of at least 8.
        if (count <= 0 || editable.length < start + count) {
            return
        }
        // Only the changed range is scanned, so a tag is matched only if it lies wholly inside
        // [start, start+count).
        val targetTotalString = editable.subSequence(start, start + count)
        val p = Pattern.compile(getEmojiPattern())
        val m = p.matcher(targetTotalString)
        while (m.find()) {
            val currentStart = m.start() + start //加上起始位置的偏移量
            val currentEnd = m.end() + start //加上起始位置的偏移量
            //取得当前匹配文字
            val currentValue = editable.subSequence(currentStart, currentEnd).toString()
            //取得该tagName对应的emoji
            val drawable = EmojiTagManager.instance.getEmojiDrawableByLabel(currentValue)
            if (drawable != null) {
                val imageSpan = createImageSpan(drawable)
               editable.setSpan(
                    imageSpan, currentStart, currentEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }


    /**
     * 设置emoji到textView
     *
     * @param textView 目标textView
     * @param targetValue 要设置的
     * @return 已经对emoji名称进行替换后的
     */
    fun setEmojiText(
        textView: TextView,
        targetValue: SpannableString,
    ): SpannableString {
        // Type 0 is ImageSpan's bottom alignment, and emojis set through here are scaled to 40% of
        // their drawable size.
        return applyEmojiToView(textView, targetValue, 0,0.4f)
    }

    private fun getEmojiPattern(): String {
        // Matches '[', then 1 to 20 characters that are not '[', then ']'. "[]" does not match,
        // "[[a]" matches only "[a]", and "[a]b]" matches whole because ']' is allowed inside and
        // the greedy run backtracks to the last ']'.
        return "\\[[^\\[]{1,20}\\]"
    }

    /**
     * 取得emoji占位符
     */
    private fun getPlaceholderSpan(): ImageSpan? {
        val drawable = ResExpFun.getDrawable(R.drawable.ic_loading_placeholder)
        if (drawable != null) {
            return createImageSpan(drawable)
        }
        return null
    }

    private fun loadEmojiByUrl(
        url: String,
        bean: OnLineEmojiDetailBean,
        textView: TextView,
        spannableString: SpannableString,
        currentStart: Int,
        currentEnd: Int
    ) {
        val context = textView.context
        // When no lifecycle scope is found for the context, nothing is launched and the
        // placeholder stays.
        ActivityHolder.getLifecycleScope(context)?.launch{
            // The download runs on the IO dispatcher. A null file ends the coroutine without
            // changing the text.
            val emoji = withContext(Dispatchers.IO){
                EmojiTagManager.instance.downloadEmojiFile( context, url, bean )
            }?:return@launch
            val path = emoji.absolutePath
            val drawable = loadDrawable(context, path)
            // The span is set only while the coroutine is still active and the view still shows
            // this text, so a cancelled scope or a reused view is not updated.
            if(drawable!=null && isActive && textView.text.toString() == spannableString.toString()){
                val imageSpan = createImageSpan(drawable)
                // Each pending download adds its span to the same spannableString that
                // applyEmojiToView returned, so several missing emojis fill in one by one.
                spannableString.setSpan(
                    imageSpan, currentStart, currentEnd,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
            }
        }
    }

    /**
     * 将SpannableString中的emoji tagName替换为Emoji Bitmap，并设置到textView
     *
     * @param targetValue 目标SpannableString
     * @return 对应的SpannableString，emoji名称已替换为emoji
     */
    fun applyEmojiToView(
        textView: TextView,
        targetValue: SpannableString,
        type: Int = 0,
        scale: Float = 0.35f
    ): SpannableString {
        val totalText = if (TextUtils.isEmpty(targetValue)) SpannableString("") else targetValue
        val spannableString = SpannableString(totalText)
        val p = Pattern.compile(getEmojiPattern())
        val m = p.matcher(totalText)
        while (m.find()) {
            val start = m.start()
            val end = m.end()
            val value = totalText.subSequence(start, end).toString()
            //如果在已经下载的列表中
            val detailBean = EmojiTagManager.instance.getEmojiByLabel(value) ?: EmojiTagManager.instance.getDownloadedEmojiByLabel( value )
            if( detailBean == null ){
                continue
            }
            //判断本地是否有缓存文件
            val emoji = File(DownloadManagerHolder.getDownloadManager().getEmojiPath(detailBean.emojiCommonName))
            if ( emoji.exists() ) {
                val drawable = loadDrawable(textView.context, emoji.absolutePath)
                if(drawable != null){
                    val imageSpan = createImageSpan(drawable, type, scale)
                    spannableString.setSpan(
                        imageSpan, start, end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } else {
                //没有资源文件，先显示默认占位符
                getPlaceholderSpan()?.let {  spannableString.setSpan(
                    it, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )  }
                // Each match without a local file starts its own download, so a label repeated in
                // one message launches several.
                loadEmojiByUrl(detailBean.emojiCommonUrl, detailBean, textView, spannableString, start, end )
            }
        }
        // The text is set at once with placeholders. Later downloads change this same returned
        // object and set it on the view again.
        textView.text = spannableString
        return spannableString
    }


    private fun loadBitmap(
        context: Context,
        path: String
    ): Bitmap? {
        var inputStream: InputStream? = null
            //没有缓存文件，则解码创建bitmap并存入缓存
            try {
                val res = context.resources
                val opts = BitmapFactory.Options()
                // Decoding treats the file as 240 dpi and scales it to the screen density. On a
                // 480 dpi screen a 100px image decodes to 200px, before scaleBitmap resizes it
                // anyway.
                opts.inDensity = 240
                opts.inScreenDensity = res.displayMetrics.densityDpi
                opts.inTargetDensity = res.displayMetrics.densityDpi
                inputStream = FileInputStream(path)

                val bitmap = BitmapFactory.decodeStream(inputStream, Rect(), opts)
                if ( bitmap == null ) {
                    return null
                }

                //缩放bitmap并存入缓存
                val scaled = scaleBitmap(bitmap)
                // The entry is keyed by file path and holds the scaled bitmap, so a later hit
                // needs no decode or scaling.
                bitmapCache.put(path, scaled)
                return scaled
            } catch (ex: Exception) {
                // A missing file or a decode error is printed and ends in null. The finally block
                // still closes the stream.
                ex.printStackTrace()
            } finally {
                inputStream?.close()
            }

        return null
    }

    private fun scaleBitmap(bmp: Bitmap): Bitmap {
        try {
            val w = bmp.width
            val h = bmp.height
            val matrix = Matrix()
            // Each bitmap is stretched to a square 45dp on a side, whatever its aspect ratio. At
            // density 3 that is 135px, so a 200x100 image gets scaleW 0.675 and scaleH 1.35.
            val size = DimenUtils.dpToPx(45, BTApp.getContext() )
            val scaleW = size.toFloat() / w
            val scaleH = size.toFloat() / h
            matrix.postScale(scaleW, scaleH)

            return Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true)
        } catch (e: Exception) {
        }

        // When scaling throws, the unscaled bitmap is returned and cached instead.
        return bmp
    }

    fun createImageSpan(
        drawable: Drawable,
        type: Int = 0,
        scale: Float = 0.35f
    ): ImageSpan {
        // Bounds are the intrinsic size times scale, truncated. A 135px bitmap at 0.35 gives
        // 47.25, which becomes 47.
        val w = ( drawable.intrinsicWidth * scale ).toInt()
        val h = ( drawable.intrinsicHeight * scale ).toInt()
        drawable.setBounds(0, 0, w, h)
        return ImageSpan(drawable, type )
    }

    /**
     * 加载emoji Drawable
     * @return 已经加载好的emoji对应的Drawable
     */
    fun loadDrawable(
        context: Context,
        path: String
    ): Drawable? {
        // A cache hit wraps the shared bitmap in a new BitmapDrawable, so each span gets its own
        // bounds while all of them draw the same pixels.
        val cacheBitmap = bitmapCache.get(path)
        return if ( cacheBitmap != null) {
            //从缓存取
            BitmapDrawable(context.resources, cacheBitmap)
        } else {
            // A failed decode returns null rather than a drawable with no bitmap.
            loadBitmap( context, path)?.let { BitmapDrawable( context.resources, it) }
        }
    }


    /**
     * 查找EditText中需要整个删除的emoji
     * @param message 当前输入框的全部文本
     * @param position 删除时光标的位置
     * @return 返回需要删除的emoji的位置,如果不需要做额外的处理，返回null
     */
    fun findEmojiTagAt(
            message: String,
            position: Int
    ):Pair<Int,Int>? {
        // A cursor past the end of the text returns null.
        if (message.isEmpty() || message.length < position) return null
        val p = Pattern.compile(getEmojiPattern())
        val m = p.matcher(message)

        var currentStart = -1
        var currentEnd = -1
        // Matches come left to right. The first match that starts after the cursor ends the
        // search, because every later match starts even further right.
        while (m.find()) {
            currentStart = m.start()
            currentEnd = m.end()
           if ( currentStart > position ) {
               return null
           }
            // Both ends count. In "ab[x]cd" the tag spans 2..5, so positions 2 through 5 return
            // (2,5) and position 6 returns null.
            if ( currentStart <= position && position <= currentEnd  ){
               return Pair(currentStart,currentEnd)
            }
        }
        return null
    }
}
