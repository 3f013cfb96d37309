/*
 * Gives a bound mutable property reference to mEmptyLayout of one adapter; get returns the current
 * FrameLayout or null, and set replaces it.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 是否有空白视图
class HasEmptyViewProperty(
        adapter: BaseQuickAdapter<*, *>
) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mEmptyLayout
    /**
     * The cast allows null, which clears the field; a value of another type throws
     * ClassCastException before assignment.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mEmptyLayout = (value as FrameLayout?)
    }

    override fun getName(): String = "mEmptyLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    override fun getSignature(): String = "getMEmptyLayout()Landroid/widget/FrameLayout;"
}
