/*
 * Base for dialog fragments built on a view binding. A subclass supplies createBinding,
 * onCreateView stores the result in mBinding and returns its root, and once the activity is
 * created the dialog window is sized and placed using the two open hooks.
 */
package com.game.sdk.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding

/**
 * The game SDK's dialogs: a view binding made in onCreateView, on a transparent window that fills
 * the screen unless setWinMatchParent says otherwise.
 */
abstract class BaseDialogFragment<T : ViewBinding> : DialogFragment() {

    protected open fun setWinMatchParent() = true

    protected open fun getDialogGravity() = Gravity.CENTER

    /**
     * Null until onCreateView runs.
     */
    protected var mBinding: T? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = createBinding(inflater)
        return mBinding?.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a dialog window there is nothing to restyle, so the method stops after the super
        // call.
        val window = dialog?.window ?: return
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width and height get the same value: MATCH_PARENT by default, or WRAP_CONTENT when a
        // subclass returns false.
        val size = if (setWinMatchParent()) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(size, size)
        window.setGravity(getDialogGravity())
    }

    abstract fun createBinding(inflater: LayoutInflater): T
}
