package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.share.ShareBean
import com.dalsalor.yiyuan.databinding.NewLayoutMergeShareBinding
import com.dalsalor.yiyuan.utils.ShareUtil
import com.norteria.yiyuan.R

/**
 * The game share sheet: share targets (0 WeChat, 1 moments, 2 copy link, 4 QQ, 5 QQ zone) go
 * through [ShareUtil.share] with [config]; the share row hands its view to [onActionShare], which
 * returns true when it handled the tap.
 */
class NewGameShareMergeDialog(
    private val activity: AppCompatActivity,
    private val config: ShareBean,
    private val callback: Callback?,
    private val onActionShare: ((View) -> Boolean)?,
) : Dialog(activity, R.style.customDialog_1) {

    /** Told of the sheet's outcome by the page that opened it. */
    interface Callback

    fun interface ShareClickListener {
        fun click(type: Int)
    }

    private val binding by lazy { NewLayoutMergeShareBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes = window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
        binding.setShareInfo(config.shareGroupListInfo)
        binding.setDialogListener(ShareClickListener { type ->
            config.clickType = type
            ShareUtil.getLazyInstance().share(activity, config)
            dismiss()
        })
        binding.cancelLayout.setOnClickListener { dismiss() }
        binding.overlayView.setOnClickListener { dismiss() }
        binding.shareLayout.setOnClickListener { if (onActionShare?.invoke(it) == true) dismiss() }
    }
}
