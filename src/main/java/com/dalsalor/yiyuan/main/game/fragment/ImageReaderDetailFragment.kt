/*
 * Shows one image URL full screen. Glide first loads the URL as a Drawable only to measure it.
 * GIFs and images whose long side is at most three times the short side are reloaded into
 * zoomImageView. Longer images are downloaded to a file and shown in longImageView, which can
 * decode large images in tiles. The loading indicator stays until one branch takes over, failures
 * on either path show the error drawable in zoomImageView, and a single tap on either view
 * finishes the host activity.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dalsalor.yiyuan.databinding.FragmentImageReaderDetailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.growingio.android.sdk.instrumentation.Instrumented
import java.io.File
import kotlin.math.max
import kotlin.math.min

@Instrumented
class ImageReaderDetailFragment : Fragment() {
    private lateinit var dataBinding: FragmentImageReaderDetailBinding

    /**
     * Read once, on first use, from the arguments that newInstance sets.
     */
    private val imageUrl: String by lazy {
        arguments?.getString("image_url") ?: ""
    }

    companion object {
        /**
         * Use this instead of the constructor: the URL is kept in the arguments Bundle, which the
         * framework restores when it recreates the fragment.
         */
        fun newInstance(img: String):Fragment{
            val bundle = Bundle()
            bundle.putString("image_url",img)
            val fragment = ImageReaderDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    // 添加 GestureDetector 用于检测单击
    private val gestureDetector by lazy {
        // Lazy because requireContext needs an attached fragment; it is built on the first touch
        // of longImageView.
        GestureDetector(requireContext(), TapToExitListener(this))
    }

    // 单独的 fileTarget 对象
    private val fileTarget = object : CustomTarget<File>() {
        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // 加载完成，显示长图
            dataBinding.loading.isVisible = false
            dataBinding.zoomImageView.isVisible = false
            dataBinding.longImageView.isVisible = true

            // 从当前状态获取缩放因子
            val currentScale = dataBinding.longImageView.state?.scale ?: 1f

            // 构造新的显示状态
            val currentState = dataBinding.longImageView.state
            // Centering on source point (0, 0) opens the long image at its top-left end instead of
            // its middle.
            val customState = ImageViewState(
                currentScale,  // 保留缩放因子
                PointF(0f, 0f), // 重置中心位置为原点 (0, 0)
                currentState?.orientation ?: 0
            )

            // 将图片设置为 SubsamplingScaleImageView
            dataBinding.longImageView.setImage(ImageSource.uri(resource.absolutePath), customState)
        }

        override fun onLoadCleared(placeholder: Drawable?) {}

        // Hands off to imageTarget so both load paths show errors the same way.
        override fun onLoadFailed(errorDrawable: Drawable?) = imageTarget.onLoadFailed(errorDrawable)
    }

    // 单独的 imageTarget 对象
    private val imageTarget = object : CustomTarget<Drawable>() {
        // This first load only picks the display path; each branch loads the URL again.
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (resource is GifDrawable) {
                loadNormalImageView()
            } else {
                val width = resource.intrinsicWidth
                val height = resource.intrinsicHeight

                // For example, 1080x4000 gives a ratio of about 3.7, so it goes to the long view,
                // while 1080x1920 gives about 1.78 and goes to the zoom view.
                val ratio = max(width, height).toFloat() / min(width, height)

                if (ratio <= 3F) {
                    loadNormalImageView()
                } else {
                    downloadImageFile()
                }
            }
        }

        // Drops the drawable from zoomImageView when Glide clears this request.
        override fun onLoadCleared(placeholder: Drawable?) {
            dataBinding.zoomImageView.setImageDrawable(null)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            dataBinding.loading.isVisible = false
            dataBinding.longImageView.isVisible = false
            dataBinding.zoomImageView.isVisible = true
            dataBinding.zoomImageView.setImageDrawable(errorDrawable)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = FragmentImageReaderDetailBinding.inflate(inflater, container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dataBinding.loading.isVisible = true
        dataBinding.zoomImageView.isVisible = false

        // Both tap listeners finish the activity, so a tap on the image or next to it closes the
        // viewer.
        dataBinding.zoomImageView.setOnPhotoTapListener { _, _, _ ->
            requireActivity().finish()
        }
        // 设置 onViewTap 监听器
        dataBinding.zoomImageView.setOnViewTapListener { _, _, _ ->
            requireActivity().finish()
        }

        dataBinding.longImageView.isVisible = false

        // 设置长图的最小缩放类型
        dataBinding.longImageView.apply {
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
        }

        // 设置 OnTouchListener 来检测手势
        dataBinding.longImageView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        Glide.with(this).load(imageUrl).into(imageTarget)
    }

    private fun loadNormalImageView(){
        dataBinding.zoomImageView.isVisible = true
        dataBinding.loading.isVisible = false
        dataBinding.longImageView.isVisible = false

        Glide.with(this).load(imageUrl).into(dataBinding.zoomImageView)
    }

    /**
     * downloadOnly fetches the source into a File for fileTarget, so the long view can decode it
     * from disk.
     */
    private fun downloadImageFile() {
        Glide.with(this)
            .downloadOnly()
            .load(imageUrl)
            .into(fileTarget)
    }
}
