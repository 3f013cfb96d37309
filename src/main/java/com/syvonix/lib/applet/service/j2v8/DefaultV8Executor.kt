package com.syvonix.lib.applet.service.j2v8

import android.content.Context
import core.runtime.javascript.engine.v8.executor.V8Executor

/**
 * The executor an applet's service runs on.
 */
abstract class DefaultV8Executor(context: Context, handlerName: String) : V8Executor(context, handlerName)
