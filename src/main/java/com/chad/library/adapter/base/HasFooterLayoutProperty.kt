/*
 * Gives a bound mutable property reference to mFooterLayout of one adapter; get returns the
 * current LinearLayout or null, and set replaces it.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 是否有底部视图
class HasFooterLayoutProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mFooterLayout
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mFooterLayout = (value as LinearLayout?)
    }

    override fun getName(): String = "mFooterLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    /**
     * JVM descriptor of the getter for mFooterLayout, taking no arguments and returning a
     * LinearLayout, the same type that set casts to.
     */
    override fun getSignature(): String = "getMFooterLayout()Landroid/widget/LinearLayout;"
}
