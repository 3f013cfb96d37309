/*
 * Shows a community notice as a full-screen dialog fragment. Its title and content come from a
 * Parcelable stored in the fragment arguments, so the data survives recreation. Three optional
 * callbacks are set through setters after construction and are kept only in fields, so a recreated
 * instance does not have them. Tapping the title view or the icon view dismisses the dialog and
 * then runs the activity callback or the secondary callback, and onDismiss runs the dismiss
 * callback.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.doOnPreDraw
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import com.dalsalor.yiyuan.databinding.DialogCommunityNoticeBinding
import tsch.stech.qtech.util.DimenUtils

class CommunityNoticeDialog() : DialogFragment() {

    private var activityCallback: ((Activity) -> Unit)? = null
    private var secondaryCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Stores the notice under KEY_DATA. When the fragment manager recreates the fragment, it uses
     * the no-argument constructor, and the same arguments are read back.
     */
    constructor(data: EnterChartBean.DataList.CommunityNotice) : this() {
        arguments = Bundle().apply {
            putParcelable(KEY_DATA, data)
        }
    }

    fun setDismissCallback(dismissCallback: (() -> Unit)?) {
        this.dismissCallback = dismissCallback
    }

    fun setSecondaryCallback(secondaryCallback: (() -> Unit)?) {
        this.secondaryCallback = secondaryCallback
    }

    fun setActivityCallback(startActivityCallback: ((Activity) -> Unit)?) {
        this.activityCallback = startActivityCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogCommunityNoticeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the ones that follow the two tap handlers below.
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments or no data binding attached to the view, the method returns
        // here, and the window is left unstyled with no texts bound.
        val data = arguments?.getParcelable<EnterChartBean.DataList.CommunityNotice>(KEY_DATA) ?: return
        // The binding created in onCreateView is not kept in a field, so it is looked up again
        // from the inflated root view.
        val binding = DataBindingUtil.getBinding<DialogCommunityNoticeBinding>(view) ?: return

        dialog?.window?.apply {
            val layoutParams = attributes
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            attributes = layoutParams
            statusBarColor = Color.TRANSPARENT
            setBackgroundDrawable(ColorDrawable())
        }

        binding.title = data.title
        binding.content = data.content

        // Cap the text area at 220dp once its natural height is known
        binding.root.doOnPreDraw {
            // For example, a text area laid out at 300dp tall is shrunk to 220dp, while a 150dp
            // area keeps its height.
            val maxHeight = DimenUtils.dpToPx(requireContext(), 220)
            val height = binding.svText.height
            binding.svText.updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = minOf(height, maxHeight)
            }
        }

        binding.titleView.setOnClickListener {
            dismiss()
            activityCallback?.invoke(requireActivity())
        }
        binding.iconView.setOnClickListener {
            dismiss()
            secondaryCallback?.invoke()
        }
    }

    companion object {
        private const val KEY_DATA = "key_data"
    }
}
