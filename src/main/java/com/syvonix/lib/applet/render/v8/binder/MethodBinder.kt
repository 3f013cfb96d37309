package com.syvonix.lib.applet.render.v8.binder

import com.eclipsesource.v8.V8Object
import java.lang.reflect.Modifier

/**
 * Makes the public methods [target]'s own class declares callable from script on this object,
 * under their own names.
 */
fun V8Object.bindMethods(target: Any) {
    target.javaClass.declaredMethods
        .filter { Modifier.isPublic(it.modifiers) && !it.isSynthetic && !Modifier.isStatic(it.modifiers) }
        .forEach { registerJavaMethod(target, it.name, it.name, it.parameterTypes) }
}
