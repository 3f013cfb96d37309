/*
 * Shows chat or web images full screen in a pager. It picks its source from the launching intent:
 * a serialized chat message first, then a URL list, then a single URL. For a message, it queries
 * that session's image history, reverses it, extracts the image URLs and opens the pager at the
 * tapped message. The other paths feed the URLs straight into the same ImageReaderAdapter. The
 * selected page is kept in `position`, which the save button reads after the storage permission
 * check to choose which URL to save.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.base.BTBaseActivity
import com.dalsalor.yiyuan.custom.TitleLayout
import com.dalsalor.yiyuan.databinding.NimActivityViewBigImageBinding
import com.dalsalor.yiyuan.databinding.ViewpagerVeryImageBinding
import com.dalsalor.yiyuan.main.game.adapter.ImageReaderAdapter
import com.dalsalor.yiyuan.main.game.viewmodel.ImageReaderViewModel
import com.dalsalor.yiyuan.manager.NimManager
import com.dalsalor.yiyuan.utils.FlavorsUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.norteria.yiyuan.R
import uk.co.senab.photoview.PhotoViewAttacher
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.launch
import app.common.helper.im.history.HistoryFetcherFactory
import tsch.stech.qtech.util.StatusBarUtil
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2

class NimViewBigImageActivity : BTBaseActivity(), ViewPager.OnPageChangeListener,
    PhotoViewAttacher.OnPhotoTapListener {

    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate, so the views
     * exist before initListeners touches them.
     */
    private val binding by lazy {
        NimActivityViewBigImageBinding.inflate(
            layoutInflater
        )
    }

    /**
     * The launchers each put exactly one of these keys; onCreate checks KEY_IMMESSAGE first, then
     * KEY_URL_LIST, then KEY_URL.
     */
    companion object {
        const val KEY_IMMESSAGE = "KEY_IMMESSAGE"
        const val KEY_URL_LIST = "KEY_URL_LIST"
        const val KEY_URL = "KEY_URL"

        /**
         * onCreate reads the message back with getSerializableExtra; a null message takes the URL
         * path instead, which finds no URL and shows the error toast.
         */
        fun launchWithMessage(activity: Activity, message: IMMessage?) {
            val intent = Intent(activity, NimViewBigImageActivity::class.java)
            intent.putExtra(KEY_IMMESSAGE, message)
            activity.startActivity(intent)
        }

        fun launchWithUrl(activity: Activity, url: String) {
            val intent = Intent(activity, NimViewBigImageActivity::class.java)
            intent.putExtra(KEY_URL, url)
            activity.startActivity(intent)
        }

        /** One image over the given activity; without an activity nothing opens. */
        fun start(activity: Activity?, url: String) {
            activity?.let { launchWithUrl(it, url) }
        }

        /**
         * Opens at page 0, because setupViewPager does not set currentItem.
         */
        fun launchWithUrls(activity: Activity, urlList: ArrayList<String>) {
            val intent = Intent(activity, NimViewBigImageActivity::class.java)
            intent.putStringArrayListExtra(KEY_URL_LIST, urlList)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<ImageReaderViewModel>()
    /**
     * Pager URLs, filled by whichever load path runs; null until then, so readers fall back to an
     * empty list or an empty string.
     */
    var imageuri: List<String>? = null
    /**
     * Index of the visible page; starts at 0 and is changed only by onPageSelected and the
     * message-path success callback.
     */
    private var position: Int = 0
    private var message: IMMessage? = null
    /**
     * Start page found for the message path; for example, if the tapped message is the third entry
     * of the reversed list, code becomes 2.
     */
    var code: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtil.setStatusBarColor(this, Color.WHITE)

        initListeners()

        // A present message extra takes priority over any URL extras.
        val serializable = intent.getSerializableExtra(KEY_IMMESSAGE)

        if (serializable != null) {
            message = serializable as IMMessage?
            // 获取群聊图片消息
            message?.let { currentMessage ->
                // 创建一个空的消息，用于查询起点
                val anchor = MessageBuilder.createEmptyMessage(
                    currentMessage.sessionId,
                    currentMessage.sessionType,
                    0
                )
                // This spinner is used only on the message path, and every callback hides it.
                binding.progressBar.visibility = View.VISIBLE
                lifecycleScope.launch {
                    // The fetcher is chosen by the numeric session type. If the factory returns
                    // null, no callback is attached and the spinner stays visible.
                    HistoryFetcherFactory.create(currentMessage.sessionType.value)?.run {
                        val types = listOf(MsgTypeEnum.image)
                        // Asks for image messages only, with the limit raised to
                        // Integer.MAX_VALUE, from an empty anchor whose time is 0.
                        queryMessageList(
                            types, anchor,
                            0, QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false
                        )
                    }?.setCallback(object : RequestCallback<List<IMMessage?>> {
                        override fun onSuccess(param: List<IMMessage?>?) {
                            binding.progressBar.visibility = View.GONE
                            if (param.isNullOrEmpty()) {
                                ToastUtil2.show(this@NimViewBigImageActivity, "获取图片失败")
                                return
                            }
                            //倒序
                            Collections.reverse(param)
                            // 提取出当前消息的图片，转换成ImageUri
                            imageuri = collectImageUrls(param)
                            // 找到当前消息的位置，设置为打开的第一个
                            code = findMessagePosition(param)
                            binding.viewPager.adapter = ImageReaderAdapter(
                                imageuri ?: emptyList(),
                                supportFragmentManager
                            )
                            // The adapter is set first so that this index refers to existing
                            // pages.
                            binding.viewPager.currentItem = code
                            // The listener is added only on the next line, so this jump does not
                            // fire onPageSelected, and position has to be copied here by hand.
                            position = code
                            binding.viewPager.addOnPageChangeListener(this@NimViewBigImageActivity)
                            // Disables the pager view itself; swiping is left to the adapter's
                            // fragments.
                            binding.viewPager.isEnabled = false
                        }

                        override fun onFailed(code: Int) {
                            binding.progressBar.visibility = View.GONE
                            ToastUtil2.show(this@NimViewBigImageActivity, "获取图片失败")
                        }

                        override fun onException(exception: Throwable) {
                            binding.progressBar.visibility = View.GONE
                            ToastUtil2.show(this@NimViewBigImageActivity, "获取图片失败")
                        }
                    })
                }
            }
        } else {
            loadImageList()
        }
    }

    /**
     * The fallback chain runs from URL list to single URL; an empty or missing list counts as
     * absent.
     */
    private fun loadImageList() {
        val imageUrls = intent.getStringArrayListExtra(KEY_URL_LIST)
        if (imageUrls.isNullOrEmpty()) {
            loadSingleImage()
        } else {
            imageuri = imageUrls
            setupViewPager()
        }
    }

    private fun loadSingleImage() {
        val imageUrl = intent.getStringExtra(KEY_URL)
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil2.show(this@NimViewBigImageActivity, getString(R.string.string_get_img_error))
            return
        }
        // imageUrl is non-empty at this point, so the empty-string fallback is never used.
        imageuri = arrayListOf(imageUrl ?: "")
        setupViewPager()
    }

    /**
     * Keeps image messages whose attachment has a URL; for example, [image(a), text, image(no
     * url)] yields [a].
     */
    private fun collectImageUrls(messages: List<IMMessage?>) =
        messages.filter { it?.msgType == MsgTypeEnum.image }
            .mapNotNull { (it?.attachment as? ImageAttachment)?.url }

    /**
     * indexOfFirst returns -1 when the current message is not in the list, and coerceAtLeast turns
     * that into page 0; the !! operators throw on a null entry or a null message.
     */
    private fun findMessagePosition(messages: List<IMMessage?>) =
        messages.indexOfFirst { it!!.uuid == message!!.uuid }.coerceAtLeast(0)

    private fun initListeners() {
        // 添加右侧按钮
        binding.titleLayout.setRightButton(R.drawable.nim_look_all_img, "")
        binding.titleLayout.setOnTitleListener(object : TitleLayout.OnTitleListener {
            override fun onClickBack() {
                finish()
            }

            // Does nothing on the URL paths, since message is set only from the message extra.
            override fun onClickRight1() {
                //查看全部图片
                message?.let { NimGroupImageListActivity.start(this@NimViewBigImageActivity, it) }
            }

            override fun onClickRight2() {
            }

        })
        // The event is reported before the permission check, so taps where permission is then
        // denied are still counted.
        binding.shareButton.setOnClickListener {
            EventReporter.reportImSaveImageClick(
                NimManager.getInstance().teamId,
                NimManager.getInstance().roomName
            )
            FlavorsUtil.ensureStoragePermission(this) {
                if (!it) {
                    return@ensureStoragePermission
                }
                // Uses the current page's URL, then the first URL, then an empty string when no
                // URLs are loaded.
                val url =
                    (imageuri?.getOrNull(position)) ?: imageuri?.getOrNull(0) ?: ""
                viewModel.saveImage(url)
            }
        }
    }

    /**
     * Used by both URL paths; it mirrors the message-path setup but leaves the pager at page 0,
     * which matches position's default.
     */
    private fun setupViewPager() {
        binding.viewPager.adapter = ImageReaderAdapter(imageuri ?: emptyList(), supportFragmentManager)
        binding.viewPager.addOnPageChangeListener(this)
        binding.viewPager.isEnabled = false
    }

    override fun onPageSelected(position: Int) {
        this.position = position
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // 不需要实现
    }

    override fun onPageScrollStateChanged(state: Int) {
        // 不需要实现
    }

    /**
     * Closes the viewer on a photo tap; ViewPagerAdapter registers this listener on each page's
     * photo view.
     */
    override fun onPhotoTap(view: View, x: Float, y: Float) {
        finish()
    }

    /**
     * Builds one page view per URL in imageuri and loads it with Glide; the object for each page
     * is the page's own root view.
     */
    inner class ViewPagerAdapter : PagerAdapter() {
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // Identity comparison works because instantiateItem returns the same root view it adds
            // to the container.
            return view === `object`
        }

        override fun getCount(): Int {
            return imageuri?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding =
                ViewpagerVeryImageBinding.inflate(layoutInflater, container, false)

            // getUrl indexes imageuri with !!, so this relies on imageuri being set whenever the
            // pager asks for a page.
            getUrl(position)?.let { url ->
                Glide.with(this@NimViewBigImageActivity).load(url as String).listener(object : RequestListener<Drawable> {

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // Returning false lets Glide continue its normal failure handling on the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.progressBar.visibility = View.GONE
                        // FIT_CENTER is set only once an image has loaded.
                        binding.photoView.scaleType = ImageView.ScaleType.FIT_CENTER
                        // Returning false lets Glide put the drawable into photoView itself.
                        return false
                    }
                }).into(binding.photoView)
            }
            // The spinner is shown per page until either listener callback hides it; being
            // non-clickable, it does not take taps.
            binding.progressBar.visibility = View.VISIBLE
            binding.progressBar.isClickable = false
            binding.photoView.setOnPhotoTapListener(this@NimViewBigImageActivity)
            // Adds the page at index 0 and returns the same view, which is what isViewFromObject
            // and destroyItem expect.
            container.addView(binding.root, 0)
            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // The object here is the root view from instantiateItem, so the cast to View holds.
            container.removeView(`object` as View)
        }

        fun getUrl(pagerPosition: Int): Any? {
            return imageuri!![pagerPosition]
        }

    }
}
