/*
 * Reads the media list, the start index and the store path from the intent that start builds. A
 * ViewPager2 then shows them, with an adapter that makes an image page or a video page by item
 * type. Only one VideoView plays at a time: playing holds it, selecting a page stops it, and
 * binding the current video page starts it. Relative paths are resolved against the store path
 * before anything is loaded.
 */
package com.syvonix.lib.applet.modules.mediaviewer

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.syvonix.lib.applet.modules.base.BaseActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import java.io.File
import java.util.ArrayList

/**
 * Shows an applet's images and videos full screen, one per page, opening at the chosen one. A
 * video plays with the system controls while its page is shown; "i / n" tells where the user is.
 */
class MediaViewerActivity : BaseActivity() {

    /**
     * Set only in onCreate. When the list is empty the screen finishes before this is set, and
     * reading it then throws.
     */
    lateinit var pager: ViewPager2
        private set
    private lateinit var indicator: TextView
    private var items: List<MediaViewerData> = emptyList()
    private var storePath: String? = null
    /**
     * The video that was started last; null once it has been stopped.
     */
    private var playing: VideoView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        items = intent.getParcelableArrayListExtra<MediaViewerData>(EXTRA_LIST).orEmpty()
        storePath = intent.getStringExtra(EXTRA_STORE_PATH)
        // A missing or empty list finishes the screen at once.
        if (items.isEmpty()) {
            finish()
            return
        }
        val root = FrameLayout(this).apply { setBackgroundColor(Color.BLACK) }
        pager = ViewPager2(this).apply {
            id = View.generateViewId()
            adapter = PageAdapter()
        }
        indicator = TextView(this).apply { setTextColor(Color.WHITE) }
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        root.addView(indicator, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        setContentView(root)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator.text = "${position + 1} / ${items.size}"
                // The old video is stopped before a new one can be bound and started.
                stopVideo()
                // A selected video page is rebound, posted so it runs after this callback returns.
                // The bind starts the video only when its position is the current item.
                if (items[position].type == MediaViewerData.TYPE_VIDEO) pager.post { pager.adapter?.notifyItemChanged(position) }
            }
        })
        // The start index is clamped to the list: with 3 items, 7 becomes 2 and -1 becomes 0. The
        // jump is made without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra(EXTRA_INDEX, 0).coerceIn(0, items.size - 1), false)
        // The indicator is also set here, for the case where no selection is reported for the
        // start page.
        indicator.text = "${pager.currentItem + 1} / ${items.size}"
    }

    override fun onPause() {
        // The video is only paused, so it keeps its place, and playing stays set.
        playing?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        stopVideo()
        super.onDestroy()
    }

    private fun stopVideo() {
        playing?.stopPlayback()
        playing = null
    }

    /** A web address as is; a file path as given, or under the applet's store when relative. */
    private fun resolve(url: String): String = when {
        // Addresses with one of these schemes pass through unchanged.
        url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") || url.startsWith("content:") -> url
        // An absolute path, or any path when there is no store path, is used as given. Otherwise
        // "img/a.png" with store "/data/s" becomes "/data/s/img/a.png".
        File(url).isAbsolute || storePath == null -> url
        else -> File(storePath, url).absolutePath
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int = items.size

        /**
         * The item's type is used as the view type, so video and image pages get separate holders.
         * The bind then tells them apart by view class.
         */
        override fun getItemViewType(position: Int): Int = items[position].type

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // A video page is a frame whose only child is the VideoView, and the bind reads it
            // back with getChildAt(0).
            val view: View = if (viewType == MediaViewerData.TYPE_VIDEO) {
                FrameLayout(parent.context).apply {
                    addView(VideoView(parent.context), FrameLayout.LayoutParams(MATCH, MATCH, Gravity.CENTER))
                }
            } else {
                ImageView(parent.context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
            }
            view.layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val url = resolve(items[position].url)
            val view = holder.itemView
            if (view is ImageView) {
                // A recycled view is cleared and tagged with its url first. The Glide callback
                // sets the bitmap only while the tag still equals that url, so a late result for
                // an item the view no longer shows is dropped.
                view.setImageDrawable(null)
                view.tag = url
                // This prefix covers both http and https. A failed load leaves the page blank.
                if (url.startsWith("http")) {
                    ImageLoader.get(view.context).load(url, object : BitmapCallback {
                        override fun onLoadSuccess(r: android.graphics.Bitmap) {
                            if (view.tag == url) view.setImageBitmap(r)
                        }

                        override fun onLoadFailure() {}
                    })
                } else if (url.startsWith("content:")) {
                    // Content uris are decoded through the content resolver. Any failure leaves
                    // the page blank.
                    runCatching {
                        view.context.contentResolver.openInputStream(Uri.parse(url))?.use { BitmapFactory.decodeStream(it) }
                    }.getOrNull()?.let { view.setImageBitmap(it) }
                } else {
                    BitmapFactory.decodeFile(url.removePrefix("file://"))?.let { view.setImageBitmap(it) }
                }
            } else {
                val video = (view as FrameLayout).getChildAt(0) as VideoView
                video.setMediaController(MediaController(view.context).also { it.setAnchorView(video) })
                video.setVideoURI(Uri.parse(url))
                // Only the current page's video is started and remembered; the others only get
                // their uri.
                if (position == pager.currentItem) {
                    playing = video
                    video.start()
                }
            }
        }
    }

    companion object {
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        const val EXTRA_LIST = "media_viewer_list"
        const val EXTRA_INDEX = "media_viewer_index"
        const val EXTRA_STORE_PATH = "media_viewer_store_path"

        /** Opens the viewer on [list] at [index]; [options] are added to the screen's intent. */
        @JvmStatic
        fun start(activity: Activity, list: ArrayList<MediaViewerData>, index: Int, options: Bundle?, storePath: File?) {
            val intent = Intent(activity, MediaViewerActivity::class.java)
                .putParcelableArrayListExtra(EXTRA_LIST, list)
                .putExtra(EXTRA_INDEX, index)
                .putExtra(EXTRA_STORE_PATH, storePath?.absolutePath)
            // The options are added after the viewer's own extras, so an options key with the same
            // name replaces the list, the index or the store path.
            options?.let { intent.putExtras(it) }
            activity.startActivity(intent)
        }
    }
}
