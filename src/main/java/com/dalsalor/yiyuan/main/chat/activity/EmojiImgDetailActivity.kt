/*
 * Shows one collected emoji image full size and lets the user report it or add it to their own
 * emoji set. The start helper packs an account id and the emoji bean into the intent, and initData
 * reads both back, wires the buttons and subscribes to two LiveData results from EmojiDetailVM.
 * Reporting runs in two steps: the dialog's callback stores the dialog and asks the view model for
 * a user id, then the userIdLiveData observer submits the report or dismisses that dialog.
 * Collecting calls the view model and reacts in the emojiCollectLiveData observer.
 */
package com.dalsalor.yiyuan.main.chat.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.chart.emoji.CollectEmojiBean
import com.dalsalor.yiyuan.bean.report.ReportBean
import com.dalsalor.yiyuan.databinding.ActEmojiDetailBinding
import com.dalsalor.yiyuan.dialog.ReportDialog
import com.dalsalor.yiyuan.main.chat.viewmodel.EmojiDetailVM
import com.dalsalor.yiyuan.manager.NimManager
import org.simple.eventbus.EventBus
import app.core.common.util.ext.DimenUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.ViewClickUtils
import com.dalsalor.yiyuan.utils.extension.loadImage
import tsch.stech.qtech.visibility.singleClick
import tsch.stech.sq.analytics.EventReporter

class EmojiImgDetailActivity : BaseActivity() {

    val viewModel by viewModels<EmojiDetailVM>()
    val binding by lazy {
        ActEmojiDetailBinding.inflate(layoutInflater)
    }
    /**
     * Set in the dialog's onReport callback so the userId observer can submit or dismiss it later;
     * while it is null, that observer changes no dialog.
     */
    var reportDialog: ReportDialog? = null
    var emojiBean: CollectEmojiBean? = null

    override fun initViewProperty() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        emojiBean = intent?.getParcelableExtra<CollectEmojiBean>(KEY_IMG_BEAN)
        val accid = intent?.getStringExtra(KEY_ACCID)

        // Without the bean there is no image or emoji id to act on, so the screen closes at once;
        // a missing accid only skips the user-id lookup.
        if (emojiBean == null) {
            finish()
            return
        }

        ViewClickUtils.expandClickAreaLater(binding.backicon, View.OnClickListener {
            finish()
        }, DimenUtils.dpToPxApp(4))

        // clicks within 800 ms of the previous one are ignored
        binding.reportBtn.singleClick(800L) {
            ReportDialog.showWithListener(this, object : ReportDialog.ReportListener {
                override fun onReport(dialog: ReportDialog) {
                    reportDialog = dialog
                    // With no accid no lookup is made, so the dialog stays open and nothing is
                    // submitted.
                    accid?.let {
                        viewModel.getUserIdByAcid(it)
                    }
                    emojiBean?.let {
                        EventReporter.reportEmoticonLargeImageReport(it.emojiId)
                    }
                }
            })
            emojiBean?.let {
                EventReporter.reportEmoLargerImageMoreClick(it.emojiId)
            }
        }
        binding.collectBtn.singleClick(800L) {
            emojiBean?.run {
                viewModel.addEmojiToSelfEmoji(emojiId)
            }
        }

        binding.ivEmoji.loadImage(emojiBean?.url)

        viewModel.userIdLiveData.observe(this, Observer<BaseDataModel<String>> {
            if (it.isSuccess) {
                reportDialog?.submitReport(
                    this,
                    ReportBean(it.data, 3, NimManager.getInstance().teamId ?: "")
                )
            } else {
                reportDialog?.dismiss()
                StringUtils2.showToast(it.message)
            }
        })

        viewModel.emojiCollectLiveData.observe(this, Observer<BaseDataModel<String>> {
            if (it.isSuccess) {
                StringUtils2.showToast("添加成功")
                // Posts an empty payload under this tag so subscribers to it can reload the
                // collected emoji list.
                EventBus.getDefault().post("", "refresh_collect_emoji_list")
            } else {
                StringUtils2.showToast(it.message)
            }
            // The add event is reported after both success and failure, with the outcome passed as
            // a flag.
            emojiBean?.let { bean ->
                EventReporter.reportEmoLargerImageAdd(bean.emojiId, it.isSuccess)
            }
        })

        emojiBean?.let {
            EventReporter.reportEmoticonLargeImageView(it.emojiId)
        }
    }

    companion object {

        const val KEY_ACCID = "key_accid"
        const val KEY_IMG_BEAN = "key_img_bean"

        /**
         * The bean is stored as a Parcelable extra, matching the getParcelableExtra call that
         * reads it back in initData.
         */
        fun start(context: Context, accid: String, collectEmojiBean: CollectEmojiBean) {
            context.startActivity(
                Intent(
                    context,
                    EmojiImgDetailActivity::class.java
                ).apply {
                    putExtra(KEY_ACCID, accid)
                    putExtra(KEY_IMG_BEAN, collectEmojiBean)
                })
        }
    }
}
