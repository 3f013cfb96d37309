/*
 * Wraps one adapter's mHeaderLayout as a bound mutable property reference; get and set act on the
 * adapter held as receiver.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

// 添加头部视图
class AddHeaderViewProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mHeaderLayout
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mHeaderLayout = (value as LinearLayout?)
    }

    override fun getName(): String = "mHeaderLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    /**
     * JVM descriptor of the field's getter, taking no arguments and returning a LinearLayout;
     * getName and getOwner give the rest of the metadata.
     */
    override fun getSignature(): String = "getMHeaderLayout()Landroid/widget/LinearLayout;"
}
