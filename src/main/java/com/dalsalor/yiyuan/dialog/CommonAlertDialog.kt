/*
 * Shows a full-screen, non-cancellable alert fragment whose optional title, message, hint and
 * secondary text come from constructor arguments, and whose two tappable areas run a cancel or
 * confirm callback before dismissing. Callers can show it through showWhenResume so the fragment
 * transaction waits until the activity is resumed. Those arguments live only in constructor
 * fields, so a copy rebuilt by the system after recreation has none of them and dismisses itself
 * in onCreate.
 */
package com.dalsalor.yiyuan.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.dalsalor.yiyuan.databinding.DialogCommonAlertBinding
import tsch.stech.qtech.util.DimenUtils

class CommonAlertDialog(
    private val title: String? = null,
    private val message: String? = null,
    private val secondaryText: String? = null,
    private val hintText: String? = null,
    private val confirmCallback: (() -> Unit)? = null,
    private val cancelCallback: (() -> Unit)? = null
) : DialogFragment() {

    private lateinit var binding: DialogCommonAlertBinding

    /**
     * Suspends until the activity's lifecycle reaches RESUMED, then adds the dialog with no tag;
     * if the activity is destroyed first, the block is cancelled and nothing is shown.
     */
    fun showWhenResume(activity: FragmentActivity) {
        activity.lifecycleScope.launchWhenResumed {
            show(activity.supportFragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment was recreated through the default constructor, so
        // the title, message and callbacks are gone; it closes instead of showing an empty dialog.
        if (savedInstanceState != null) {
            dismiss()
        }
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonAlertBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // A ColorDrawable built with no argument has color 0, which makes the window
            // background transparent behind the full-screen layout.
            setBackgroundDrawable(ColorDrawable())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }

        // The title view and the first gap are shown or hidden together. The second gap is 24dp
        // when there is no title and 16dp when there is one.
        binding.tvTitle.isVisible = !title.isNullOrEmpty()
        binding.gap1.isVisible = !title.isNullOrEmpty()
        binding.gap2.updateLayoutParams<ViewGroup.LayoutParams> {
            height = if (title.isNullOrEmpty()) {
                DimenUtils.dpToPx(24)
            } else {
                DimenUtils.dpToPx(16)
            }
        }
        binding.tvTitle.text = title
        binding.content = message
        binding.hint = hintText
        binding.secondaryText = secondaryText

        // Tapping the header runs the cancel callback, and tapping the message area runs the
        // confirm callback. These two taps are the only way to close the dialog, because
        // isCancelable is false.
        binding.headerView.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.messageView.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
    }
}
