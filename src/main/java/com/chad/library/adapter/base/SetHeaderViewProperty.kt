/*
 * Wraps one adapter's mHeaderLayout as a bound mutable property reference, and reads and writes it
 * through the receiver given to the constructor.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 设置顶部视图
class SetHeaderViewProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mHeaderLayout
    /**
     * Null clears the field; a value that is not a LinearLayout throws ClassCastException and
     * leaves the field unchanged.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mHeaderLayout = (value as LinearLayout?)
    }

    override fun getName(): String = "mHeaderLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    override fun getSignature(): String = "getMHeaderLayout()Landroid/widget/LinearLayout;"
}
