/*
 * Header and image items sit in one flat list; getItemViewType reads each item's isDate to pick a
 * date-title or a content holder, and onBindViewHolder then gives the header its formatted day or
 * the image its URL. A null list shows nothing rather than failing. attachTo keeps the
 * RecyclerView and installs this adapter on it.
 */
package com.dalsalor.yiyuan.main.chat.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.databinding.NimMediaItemContentBinding
import com.dalsalor.yiyuan.databinding.NimMediaItemDateBinding
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.DateContentViewHolder
import com.dalsalor.yiyuan.main.chat.adapter.viewholder.DateTitleViewHolder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The session's images by day: a date header item, then that day's images. The list is the
 * screen's own; it notifies after adding.
 */
class MediaAdapter(private val activity: Activity, private val items: MutableList<Item>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** An image message, or (isDate) the header of its day. */
    class Item(val message: IMMessage, val isDate: Boolean) {
        /**
         * Stays 0 until setTime is called, so a header bound without it shows the day of time 0.
         */
        private var timeMillis: Long = 0L

        /** The day's time, for a date header. */
        val time: Long get() = timeMillis

        fun setTime(time: Long) {
            timeMillis = time
        }
    }

    private var recyclerView: RecyclerView? = null

    /**
     * getOrNull makes a null list or an out-of-range position read as "not a header"; for example,
     * position 5 of a 3-item list gives false.
     */
    fun isHeader(position: Int): Boolean = items?.getOrNull(position)?.isDate == true

    fun attachTo(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // The identity check skips re-setting an adapter that is already installed, which would
        // make the RecyclerView drop and rebuild its rows.
        if (recyclerView.adapter !== this) recyclerView.adapter = this
    }

    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Relies on isHeader, so a position with no item is typed as an image row.
     */
    override fun getItemViewType(position: Int): Int = if (isHeader(position)) TYPE_DATE else TYPE_IMAGE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_DATE) {
            DateTitleViewHolder(NimMediaItemDateBinding.inflate(inflater, parent, false))
        } else {
            DateContentViewHolder(NimMediaItemContentBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A stale position or null list binds nothing and leaves the row's old content.
        val item = items?.getOrNull(position) ?: return
        when (holder) {
            is DateTitleViewHolder -> holder.bindDate(DATE_FORMAT.format(Date(item.time)))
            is DateContentViewHolder -> {
                // A message whose attachment is not an image gives null here, and the holder then
                // gets a null URL.
                val attachment = item.message.attachment as? ImageAttachment
                // The thumbnail is preferred; the full image URL is used only when the thumbnail
                // URL is null.
                holder.bind(attachment?.thumbUrl ?: attachment?.url, item.message, activity)
            }
        }
    }

    companion object {
        const val TYPE_DATE = 1
        const val TYPE_IMAGE = 2
        /**
         * A single formatter is shared by every header bind.
         */
        private val DATE_FORMAT = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    }
}
