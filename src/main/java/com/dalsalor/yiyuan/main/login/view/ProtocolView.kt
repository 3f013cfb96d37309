/*
 * Shows the service and privacy agreement row with an agree checkbox, opens each agreement in
 * WebActivity and reports taps and checkbox changes to the optional listener. The binding inflates
 * on first access, and setupViews runs on every attach to restore the checked state from
 * InitDataManager and wire the click handlers.
 */
package com.dalsalor.yiyuan.main.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dalsalor.yiyuan.databinding.LayoutServicePrivacyProtocolBinding
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.InitDataManager
import tsch.stech.qtech.if_.UrlConstants
import app.core.base.visibility.onClick

class ProtocolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with attachToRoot true adds the inflated layout as this view's child.
     */
    val binding: LayoutServicePrivacyProtocolBinding by lazy {
        LayoutServicePrivacyProtocolBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var listener: Listener? = null

    /**
     * Reads the icon's selected flag directly, so it always matches what the user sees.
     */
    val selectStatus: Boolean
        get() = binding.agreeIcon.isSelected

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setupViews()
    }

    fun setupViews() {
        // Selection is only ever set here, never cleared, so a false stored flag leaves the
        // current state alone.
        if (InitDataManager.isLawSelected()) {
            binding.agreeIcon.isSelected = true
        }

        binding.serviceProtocolText.onClick {
            WebActivity.jump(context, "https://share.app.example/protocol/services")
            listener?.onServiceProtocolClick()
        }

        binding.privacyProtocolText.onClick {
            WebActivity.jump(context, UrlConstants.PRIVACY_URL)
            listener?.onPrivacyProtocolClick()
        }

        binding.agreeLayout.setOnClickListener {
            // Flips the state, so false becomes true and true becomes false, and the listener
            // receives the new value.
            val newState = !binding.agreeIcon.isSelected
            binding.agreeIcon.isSelected = newState
            listener?.onCheckedChange(newState)
        }
    }

    interface Listener {
        fun onServiceProtocolClick()
        fun onPrivacyProtocolClick()
        fun onCheckedChange(isChecked: Boolean)
    }
}
