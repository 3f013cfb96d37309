/*
 * Shows a user avatar with an optional decorative frame over it. setAvatarAndFrame uses a default
 * image or loads the avatar URL, loads and shows the frame only when one is given, and narrows the
 * avatar's percent width so it fits inside the frame. clear() runs the same path with empty
 * strings.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.common.util.ext.loadImage
import coil.load
import com.dalsalor.yiyuan.databinding.CustomAvatarViewBinding
import com.norteria.yiyuan.R

/**
 * 自定义头像框控件
 */
class CustomAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    companion object

    private var binding: CustomAvatarViewBinding

    init {
        binding = CustomAvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 清空已设置的url
     */
    fun clear() {
        setAvatarAndFrame("", "")
    }

    /**
     * 传入userImg和headImg
     *
     * @param userImg 用户头像（会尽可能去填满ImageView）
     * @param headImg 头像框
     */
    fun setAvatarAndFrame(userImg: String?, headImg: String?) {
        if (userImg.isNullOrEmpty()) {
            binding.ivAvatar.setImageResource(R.drawable.img_user_default_head)
        } else {
            binding.ivAvatar.loadImage(userImg, null)
        }
        // An empty frame URL skips loading, so the old frame drawable stays but is hidden by the
        // visibility set below.
        if (!headImg.isNullOrEmpty()) {
            binding.ivFrame.load(headImg)
        }
        binding.ivFrame.visibility = if (headImg.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
        val params = binding.ivAvatar.layoutParams as LayoutParams
        params.matchConstraintPercentWidth = if (headImg.isNullOrEmpty()) 0.9f else 0.84f
        // Assigning the params back makes the view request a new layout with the changed percent.
        binding.ivAvatar.layoutParams = params
    }
}
