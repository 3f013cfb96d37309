/*
 * Wraps an inflated check box in a padded, vertically centred row and forwards its checked changes
 * to one Kotlin callback. setChecked drives the box from code. When the state actually changes,
 * this also fires the callback through the same listener.
 */
package com.dalsalor.yiyuan.main.community.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.appcompat.widget.LinearLayoutCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.norteria.yiyuan.R
import com.dalsalor.yiyuan.utils.extension.dp

class SyncCheckBox constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {
    private val checkBox: CompoundButton
    /**
     * Only one callback is kept. A new one replaces the old, and until one is set, changes go
     * nowhere.
     */
    private var checkedChangeListener: ((isChecked: Boolean) -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sync_check_box, this, true)
        // This sets 16 dp on both sides while keeping the top and bottom padding from the
        // attributes.
        setPadding(16.dp, paddingTop, 16.dp, paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        checkBox = findViewById(R.id.sb_sync)
        checkBox.setOnCheckedChangeListener { button, isChecked ->
            VdsAgent.lambdaOnCheckedChangedCompoundButton(button, isChecked)
            checkedChangeListener?.invoke(isChecked)
        }
    }

    fun setChecked(value: Boolean) {
        checkBox.isChecked = value
    }

    fun setOnCheckedChangeListener(listener: ((isChecked: Boolean) -> Unit)) {
        checkedChangeListener = listener
    }
}
