/*
 * Binds a property reference to mFooterLayout of the given adapter; each get or set goes straight
 * to that adapter's field.
 */
package com.chad.library.adapter.base

import android.widget.LinearLayout
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.reflect.KDeclarationContainer

class FooterLayoutProperty(adapter: BaseQuickAdapter<*, *>) : MutablePropertyReference0(adapter) {
    override fun get(): Any? = (receiver as BaseQuickAdapter<*, *>).mFooterLayout
    /**
     * Accepts null or a LinearLayout; other types throw ClassCastException and the field keeps its
     * old value.
     */
    override fun set(value: Any?) {
        (receiver as BaseQuickAdapter<*, *>).mFooterLayout = value as LinearLayout?
    }

    override fun getName(): String = "mFooterLayout"

    override fun getOwner(): KDeclarationContainer = BaseQuickAdapter::class

    override fun getSignature(): String = "getMFooterLayout()Landroid/widget/LinearLayout;"
}
