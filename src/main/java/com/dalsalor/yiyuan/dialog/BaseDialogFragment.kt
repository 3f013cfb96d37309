/*
 * Base for binding-backed dialog fragments. The binding is inflated in onCreateView, then
 * onActivityCreated sizes the window and calls initView. By this order, subclasses can read
 * mBinding in initView. Subclasses choose the size mode and gravity by overriding the two open
 * methods.
 */
package com.dalsalor.yiyuan.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    /**
     * True gives a window that fills the screen in both directions, false wraps the content in
     * both; the two sizes never differ.
     */
    protected open fun setWinMatchParent() = true

    protected open fun getDialogGravity() = Gravity.CENTER

    protected open var mBinding: T? = null
    fun initWidow() {
        val window = dialog?.window
        // The transparent background leaves only the layout's own shape visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.width = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes?.height = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigns the attributes so the width and height changes reach the window.
        window?.attributes = window?.attributes
        window?.attributes?.gravity = getDialogGravity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
         // mBinding stays null until this runs.
         mBinding = createBinding(inflater)
        return mBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initWidow()
        initView()
    }
    abstract fun createBinding(inflater: LayoutInflater):T

    abstract fun initView()
}
