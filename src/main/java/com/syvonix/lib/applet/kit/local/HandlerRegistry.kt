package com.syvonix.lib.applet.kit.local

import com.syvonix.lib.applet.modules.log.FLog

/**
 * The host's local-interface handlers, made once per class name from the host config.
 */
object HandlerRegistry {

    private val handlers = HashMap<String, ILocalInterfaceAppletHandler>()

    /**
     * Null when no class is named or it cannot be made as a handler.
     */
    @Synchronized
    fun getHandler(className: String?): ILocalInterfaceAppletHandler? {
        if (className.isNullOrBlank()) return null
        handlers[className]?.let { return it }
        return try {
            (Class.forName(className).newInstance() as ILocalInterfaceAppletHandler).also { handlers[className] = it }
        } catch (e: Exception) {
            FLog.e("HandlerRegistry", "cannot make $className", e)
            null
        }
    }
}
