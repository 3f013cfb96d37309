package com.syvonix.lib.applet.render.v8.binding

import com.eclipsesource.v8.V8
import com.eclipsesource.v8.V8Object

/**
 * A native object with a script-side binding.
 */
interface BindingTarget {

    /** The style keys the target reacts to. */
    val careForFieldKeys: Array<String>

    /** The script object standing for the target; implementers add their own fields. */
    fun createBinding(v8: V8): V8Object = V8Object(v8)
}
