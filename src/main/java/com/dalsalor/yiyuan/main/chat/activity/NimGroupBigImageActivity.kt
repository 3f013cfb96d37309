/*
 * Shows the picture from one chat image message in full screen and lets the user save it or open a
 * grid of every image in the same session. initViewProperty reads the serialized IMMessage from
 * the intent and closes the screen if it is missing or has no image attachment. It then picks a
 * static or GIF display type from the attachment extension and calls loadContent. Both display
 * paths end in showFragment, which puts an ImageReaderDetailFragment for the full url, or the
 * thumbUrl when the url is empty, into the imageGroup container.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.databinding.NimActivityBigImageBinding
import com.dalsalor.yiyuan.main.game.fragment.ImageReaderDetailFragment
import com.dalsalor.yiyuan.utils.ImageSaveUtils
import com.netease.nimlib.sdk.AbortableFuture
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NimGroupBigImageActivity : BaseActivity(){
    /**
     * The message travels as a Serializable extra under KEY_IMMESSAGE, which initViewProperty
     * reads back with the same key.
     */
    companion object Launcher {
        const val KEY_IMMESSAGE ="key_immessage"
        fun start(activity: Activity, imMessage: IMMessage) = activity.startActivity(Intent(activity, NimGroupBigImageActivity::class.java).apply {
            putExtra(KEY_IMMESSAGE, imMessage)
        })
    }

    private val binding by lazy { NimActivityBigImageBinding.inflate(layoutInflater) }

    /**
     * If a load is still set when the activity is destroyed, onDestroy aborts it.
     */
    private var loadFuture: AbortableFuture<*>? = null

    // 0: static image, 1: GIF
    private var imageType = 0

    private var message: IMMessage? = null

    override fun initViewProperty() {
        // With no extra, the screen closes and returns before any listener is attached.
        message = intent.getSerializableExtra(KEY_IMMESSAGE) as IMMessage? ?: run {
            finish()
            return
        }
        // Tapping the title opens the session's image grid, using this message to find the
        // session.
        binding.titleLayout.layoutTitleBinding.titleTitleTv.setOnClickListener {
            NimGroupImageListActivity.start(this, message!!)
        }
        // A null or non-image attachment also closes the screen, and every later cast to
        // ImageAttachment relies on this check.
        if( message!!.attachment !is ImageAttachment )
        {
            finish()
            return
        }

        val extension = (message!!.attachment as ImageAttachment).extension
        imageType = 0
        // The extension is compared in lowercase, so "GIF" also selects type 1, while a null or
        // empty extension keeps type 0.
        if (!TextUtils.isEmpty(extension))
        {
            if (extension.lowercase(Locale.ROOT) == "gif")
                imageType = 1
        }

        loadContent()
        binding.saveImageText.setOnClickListener {
            saveImage()
        }
    }

    private fun saveImage() {
        // The local file path is preferred, and the thumbnail url is used when that path is empty.
        var path = (message?.attachment as ImageAttachment).path
        if (TextUtils.isEmpty(path))
            path = (message?.attachment as ImageAttachment).thumbUrl
        lifecycleScope.launch {
            // Writing and decoding the file run on the IO dispatcher, and the rest resumes on the
            // main thread inside lifecycleScope.
            val bitmap = withContext(Dispatchers.IO) {
                val file = ImageSaveUtils.instance.saveToFile(this@NimGroupBigImageActivity, path)
                BitmapFactory.decodeFile(file, BitmapFactory.Options())
            }
            // If decoding returns null, nothing is saved and no toast is shown.
            bitmap?.let {
                ImageSaveUtils.instance.saveBitmap(this@NimGroupBigImageActivity, it)
                showToast_("保存成功")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        loadFuture?.abort()
    }

    /**
     * Type 0 goes through the posted static path and type 1 goes straight to the GIF path.
     */
    private fun loadContent() {
        if (imageType == 0)
            postShowImage(message!!)
        else if (imageType == 1)
            showGifImage()
    }

    private fun showGifImage() {
        val url = (message!!.attachment as ImageAttachment).url
        val thumbUrl = (message!!.attachment as ImageAttachment).thumbUrl
        // If both url and thumbUrl are empty, no fragment is shown.
        if (!TextUtils.isEmpty(url)) {
            showFragment(url)
        } else if (!TextUtils.isEmpty(thumbUrl)) {
            showFragment(thumbUrl)
        }
    }

    private fun showFragment(url: String) {
        // replace keeps a single fragment in the container even if this runs more than once.
        supportFragmentManager.beginTransaction().replace(binding.imageGroup.id, ImageReaderDetailFragment.newInstance(url)).commit()
    }

    private fun postShowImage(message: IMMessage) {
        if (imageType == 0) {
            // The fragment is shown on a later pass of the current looper rather than during
            // initViewProperty, and unlike the GIF path it falls back to thumbUrl without checking
            // it.
            Handler().post {
                val url = (message.attachment as ImageAttachment).url
                if (!TextUtils.isEmpty(url)) {
                    showFragment(url)
                } else {
                    val thumbUrl = (message.attachment as ImageAttachment).thumbUrl
                    showFragment(thumbUrl)
                }
            }
        } else if (imageType == 1) {
            showGifImage()
        }
    }

    override fun initData() {
    }
}
