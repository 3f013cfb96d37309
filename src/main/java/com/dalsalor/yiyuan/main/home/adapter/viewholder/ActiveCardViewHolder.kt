/*
 * Binds the active card. It loads the picture as a bitmap through Glide, resizes the image view so
 * the whole bitmap fits the card width, and shows or hides the title. After the bind returns, it
 * registers exposure tracking with ViewTracker. Each bind first clears the holder's previous Glide
 * target, so a recycled holder can't receive a bitmap meant for an earlier card.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.databinding.ItemRecommendActiveCardBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.core.main.feature.download.tracker.view.ViewTracker
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.qtech.util.DimenUtils

class ActiveCardViewHolder(var binding: ItemRecommendActiveCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var cardTarget: CustomTarget<Bitmap>? = null

    fun bindCard(data: RecommendResultBean, cardOptions: RequestOptions) {
        cardTarget?.let { Glide.with(itemView.context).clear(it) }
        cardTarget = Glide.with(itemView.context).asBitmap()
            .apply(cardOptions).load(data.pic)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // Scale the image height to the card width while keeping the bitmap's aspect ratio
                    val scale = (DimenUtils.getScreenWidth(itemView.context) - DimenUtils.dpToPx(itemView.context, 34)) / (
                            resource.width.toFloat() / resource.height)
                    val layoutParams = binding.cardImage.layoutParams
                    // Example: on a 1080 px screen where 34 dp is 102 px, a 1000 x 500 bitmap has
                    // a ratio of 2, so the height becomes 978 / 2 = 489 px.
                    layoutParams.height = scale.toInt()
                    binding.cardImage.layoutParams = layoutParams
                    binding.cardImage.setImageBitmap(resource)
                }

                // Called when Glide clears this target, for example on the next bind. The view
                // drops the bitmap because Glide may reuse it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.cardImage.setImageDrawable(placeholder)
                }

            })
        // An empty title removes the title view from the layout instead of showing empty text.
        if (data.title.length > 0) {
            binding.cardTitle.visibility = View.VISIBLE
            binding.cardTitle.text = data.title;
        } else {
            binding.cardTitle.visibility = View.GONE
        }
        binding.root.post {
            val item = itemView
            val trackData = buildTrackData(item, data)
            var packageName: String? = null
            var gameOs: String? = null
            if (data.linkType == 2) {
                packageName = data.jumpurl
                gameOs = data.gameOs
            }
            // Read inside the posted block, so it uses the position at run time, giving for
            // example ActiveCardViewHolder3; a holder no longer in the adapter gets -1.
            val exposureKey = ActiveCardViewHolder::class.java.simpleName+bindingAdapterPosition
            ViewTracker.bind(binding.root, trackData, exposureKey, packageName, "", gameOs)
        }


    }

    /**
     * Home tracker data with a fixed index of 0, the card's title, keyId and type, and the two
     * source tags read from the item view.
     */
    private fun buildTrackData(item: View, data: RecommendResultBean): TrackData {
        val tabTitle = ViewTagHelper.getTag(item, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(item, "load_source_1_id") as String?
        return TrackData.newHomeTracker().track("推荐")
            .withName(data.title)
            .withId(data.keyId.toString())
            .withIndex(0)
            .withType(data.type.toString())
            .withTabTitle(tabTitle)
            .withTabId(tabId)
    }

}
