/*
 * Shows a list of image URLs in a full-screen pager, opened at a chosen index, with a fade
 * animation on entry and exit. The launcher puts the index, an optional source type and the URL
 * list into the intent, and lazy properties read them back by the same keys. currentIndex is set
 * in onCreate, moved by the page listener, and read by the save button, so the saved image is the
 * one on screen. The save tap is debounced, waits for storage permission, and then hands the URL
 * to the view model. Community source types are tracked once on creation and again on each
 * download.
 */
package com.dalsalor.yiyuan.main.game.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Checkable
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import tsch.stech.qtech.util.StatusBarUtil
import app.core.common.visibility.getClickTime
import app.core.common.visibility.setClickTime
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.bean.image.CommunitySourceType
import com.dalsalor.yiyuan.bean.image.ImageSourceType
import com.dalsalor.yiyuan.databinding.ActivityImageReaderBinding
import com.dalsalor.yiyuan.main.community.helper.CommunityGioHelper
import com.dalsalor.yiyuan.main.game.adapter.ImageReaderAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.ImageReaderViewModel
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.norteria.yiyuan.R

class ImageReaderActivity : BTBaseActivity() {

    companion object {
        /** The name most callers use for launchImagerReader. */
        @JvmStatic
        fun launch(context: Context, currentItem: Int, images: List<String>, sourceType: ImageSourceType? = null) =
            launchImagerReader(context, currentItem, images, sourceType)

        @JvmStatic
        fun launchImagerReader(context: Context, currentItem: Int, images: List<String>, sourceType: ImageSourceType? = null) {
            // An empty list starts nothing, so this launcher never opens an empty viewer.
            if(images.isEmpty()){
                return
            }
            // These key strings must match the ones that imageList, sourceType and onCreate read
            // back.
            val intent = Intent(context, ImageReaderActivity::class.java).apply {
                putExtra("current_item", currentItem)
                putExtra("source_type", sourceType)
                putStringArrayListExtra("images_url", ArrayList(images))
            }
            // This fade pair is applied again in finish and onBackPressed, so entry and exit look
            // the same.
            ContextCompat.startActivity(
                context, intent, ActivityOptionsCompat.makeCustomAnimation(context, R.anim.alpha_in,
                    R.anim.alpha_out).toBundle()
            )
        }
    }

    private val viewModel : ImageReaderViewModel by viewModels()

    private val dataBinding : ActivityImageReaderBinding by lazy { ActivityImageReaderBinding.inflate(layoutInflater) }

    /**
     * A missing extra gives an empty list, so every later size and index check works on an empty
     * list.
     */
    private val imageList : List<String> by lazy { intent.getStringArrayListExtra("images_url") ?: emptyList() }

    private val sourceType : ImageSourceType? by lazy { intent.getParcelableExtra<ImageSourceType>("source_type") }

    /**
     * This is shared by initView, the page listener and the save handler.
     */
    private var currentIndex:Int = 0

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    private fun initView(){

        // The counter is hidden for a single image; at index 0 of 3 it shows "1/3".
        dataBinding.veryImageViewpagerText.isVisible = imageList.size > 1
        dataBinding.veryImageViewpagerText.text = "${currentIndex + 1}/${imageList.size}"

        dataBinding.veryImageViewpager.adapter = ImageReaderAdapter(imageList, supportFragmentManager)
        // The current item is set after the adapter, so the pager has pages to select.
        dataBinding.veryImageViewpager.currentItem = currentIndex

    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(dataBinding.root)
        configureWindow()

        // Only an upper bound is applied here: an index past the end opens the last image. The save
        // handler falls back to the first image when this index has no entry.
        currentIndex = intent.getIntExtra("current_item", 0).coerceAtMost(imageList.lastIndex.coerceAtLeast(0))

        // This must run after currentIndex is clamped, because initView reads it for the counter
        // and the start page.
        initView()
        addPageListener()

        trackCommunityView()
    }

    private fun configureWindow(){
        StatusBarUtil.setStatusBarColor(this, 0)
        StatusBarUtil.setLightStatusBar(this, false)
    }

    private fun addPageListener(){
        dataBinding.veryImageViewpager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // The pager reports each settled page here, keeping the counter and the save target in
            // step with the screen.
            override fun onPageSelected(position: Int) {
                currentIndex = position
                dataBinding.veryImageViewpagerText.text = "${currentIndex + 1}/${imageList.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        val saveView = dataBinding.veryImageSave
        saveView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // ignore repeated taps within 800 ms
            if (currentTimeMillis - getClickTime(saveView) > 800 || saveView is Checkable) {
                // The tap time is stored before the permission prompt, so taps while the prompt is
                // open are also ignored.
                saveView.setClickTime(currentTimeMillis)
                FlavorsUtil.ensureStoragePermission(this) { granted ->
                    if(!granted){
                        return@ensureStoragePermission
                    }
                    // This saves the current index first and falls back to the first entry if
                    // there is none.
                    viewModel.saveImage(imageList.getOrNull(currentIndex) ?: imageList.getOrNull(0) ?: "")
                    trackCommunityDownload()
                }
            }
        }
    }

    /**
     * Only CommunitySourceType sources are tracked, and other or null types do nothing.
     */
    private fun trackCommunityDownload(){
        (sourceType as? CommunitySourceType)?.let {
            CommunityGioHelper.trackSourceExposure(sourceType as? CommunitySourceType)
        }
    }

    /**
     * This runs from onCreate, so each creation of the activity records one event.
     */
    private fun trackCommunityView(){
        (sourceType as? CommunitySourceType)?.let {
            CommunityGioHelper.trackSourceClick(sourceType as? CommunitySourceType)
        }
    }

}
