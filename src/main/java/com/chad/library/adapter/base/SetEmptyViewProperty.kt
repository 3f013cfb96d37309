/*
 * Wraps one adapter's mEmptyLayout as a bound mutable property reference, and reads and writes it
 * through the receiver given to the constructor.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 设置空白视图
class SetEmptyViewProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mEmptyLayout
    /**
     * Null clears the field; a value that is not a FrameLayout throws ClassCastException and
     * leaves the field unchanged.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mEmptyLayout = (value as FrameLayout?)
    }

    override fun getName(): String = "mEmptyLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    override fun getSignature(): String = "getMEmptyLayout()Landroid/widget/FrameLayout;"
}
