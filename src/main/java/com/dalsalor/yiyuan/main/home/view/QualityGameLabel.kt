/*
 * Shows a single icon from an inflated binding, sourced from XML attributes or from setter calls.
 * In init, a non-empty URL at attribute index 1 takes priority and is loaded through Glide.
 * Otherwise a drawable at index 0 is set directly. setResImage and setUrlImage can replace the
 * icon at any time afterwards.
 */
package com.dalsalor.yiyuan.main.home.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.dalsalor.yiyuan.R
import com.dalsalor.yiyuan.databinding.QualityGameAlbelLayoutBinding
import com.bumptech.glide.Glide

class QualityGameLabel @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attr, defStyleAttr)  {

    private var imageDrawable: Drawable? = null
    private var imageUrl: String? = null
    /**
     * This is inflated and attached during property initialization, before the init block below,
     * so binding.icon already exists when init sets the image.
     */
    private val binding: QualityGameAlbelLayoutBinding = QualityGameAlbelLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        if (attr != null){
            val typeArray = context.obtainStyledAttributes(attr, R.styleable.QualityGameLabel)
            typeArray.getDrawable(0)?.let {
                imageDrawable = it
            }

            typeArray.getString(1)?.let {
                imageUrl = it
            }
            typeArray.recycle()
        }
        if (!imageUrl.isNullOrEmpty())
            setUrlImage(imageUrl)
        else{
            imageDrawable?.let {
                binding.icon.setImageDrawable(it)
            }
        }
    }

    /**
     * 设置资源图片
     */
    fun setResImage(@DrawableRes res: Int){
        binding.icon.setImageResource(res)
    }

    /**
     * 设置网络图片
     */
    fun setUrlImage(url: String?){
        // A null or empty URL starts no load and leaves the current image unchanged.
        if (!url.isNullOrEmpty())
            Glide.with(this).load(url).into(binding.icon)
    }
}
