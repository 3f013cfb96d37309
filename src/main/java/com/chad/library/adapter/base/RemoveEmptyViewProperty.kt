/*
 * Wraps one adapter's mEmptyLayout as a bound mutable property reference; get and set act on the
 * adapter held as receiver.
 */
package com.chad.library.adapter.base

import android.widget.FrameLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 去除空白视图
class RemoveEmptyViewProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mEmptyLayout
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mEmptyLayout = (value as FrameLayout?)
    }

    override fun getName(): String = "mEmptyLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    /**
     * JVM descriptor of the field's getter, taking no arguments and returning a FrameLayout, the
     * type that set casts incoming values to.
     */
    override fun getSignature(): String = "getMEmptyLayout()Landroid/widget/FrameLayout;"
}
