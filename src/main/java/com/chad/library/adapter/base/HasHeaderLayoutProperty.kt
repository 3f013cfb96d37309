/*
 * Gives a bound mutable property reference to mHeaderLayout of one adapter; get returns the
 * current LinearLayout or null, and set replaces it.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 是否有顶部视图
class HasHeaderLayoutProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mHeaderLayout
    /**
     * The cast allows null, which clears the field; a value of another type throws
     * ClassCastException before assignment.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mHeaderLayout = (value as LinearLayout?)
    }

    override fun getName(): String = "mHeaderLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    override fun getSignature(): String = "getMHeaderLayout()Landroid/widget/LinearLayout;"
}
