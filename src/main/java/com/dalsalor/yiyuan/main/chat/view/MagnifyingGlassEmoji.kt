/*
 * A wrap-content popup that shows one emoji image enlarged, with an arrow whose offset depends on
 * the item's place in its row. emojiType picks one of two inflated layouts, and every later step
 * (listeners, image target, arrow) follows the same choice. Only type 1 has two action views; each
 * one reports the stored index pair to the listener and then closes the popup. Callers set the
 * listener and second index, then call showImage before showing the popup.
 */
package com.dalsalor.yiyuan.main.chat.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dalsalor.yiyuan.databinding.BigEmojiItemBinding
import com.dalsalor.yiyuan.databinding.CollectionMagnifyingGlassEmojiBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import app.ui.common.callback.IntPairCallback2
import tsch.stech.sq.analytics.GlideImageEngine

class MagnifyingGlassEmoji(val context: Context, private val emojiType: Int) : PopupWindow() {
    /**
     * Both bindings are lazy, so only the layout that emojiType selects is inflated.
     */
    private val mBinding: BigEmojiItemBinding by lazy { BigEmojiItemBinding.inflate(LayoutInflater.from(context)) }
    private val collectBinding: CollectionMagnifyingGlassEmojiBinding by lazy { CollectionMagnifyingGlassEmojiBinding.inflate(LayoutInflater.from(context)) }
    private var listener: IntPairCallback2? = null
    /**
     * firstIndex is set by showImage and secondIndex by updateSecondIndex; each stays -1 until
     * then and is passed as-is to the listener.
     */
    private var firstIndex: Int = -1
    private var secondIndex: Int = -1

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        // The transparent background set below goes with the outside-touchable flag so that a
        // touch outside the popup dismisses it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Listeners are attached before contentView is set; touching collectBinding here inflates
        // the collect layout for type 1.
        setupClickListeners()
        contentView = if (emojiType == 1) collectBinding.root else mBinding.root
    }

    fun updateSecondIndex(i: Int) {
        this.secondIndex = i
    }

    fun updateListener(callback: IntPairCallback2?) {
        this.listener = callback
    }

    private fun setupClickListeners() {
        if (emojiType == 1) {
            collectBinding.firstActionView.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                listener?.onPairFirst(firstIndex, secondIndex)
                dismiss()
            }
            collectBinding.secondActionView.setOnClickListener {
                VdsAgent.lambdaOnClick(it)
                listener?.onPairSecond(firstIndex, secondIndex)
                dismiss()
            }
        }
    }

    fun showImage(imageUrl: String, index: Int, size: Int, position: Int) {
        firstIndex = index
        // The first matching branch wins, so a single-item row (size 1, position 0) gets offset 0;
        // with size 5, position 4 gets 2 and positions 1 to 3 get 1.
        when (position) {
            0 -> updateArrowOffset(0)
            size - 1 -> updateArrowOffset(2)
            else -> updateArrowOffset(1)
        }
        if (emojiType == 1) {
            GlideImageEngine.getInstance().loadImage(context, imageUrl, collectBinding.ivCollectBigEmoji)
        } else {
            GlideImageEngine.getInstance().loadImage(context, imageUrl, mBinding.ivShowBigEmoji)
        }
    }

    private fun updateArrowOffset(y: Int) {
        if (emojiType == 1) {
            collectBinding.arrowLayout.setArrowOffset(y)
        } else {
            mBinding.arrowLayout.setArrowOffset(y)
        }
    }
}
