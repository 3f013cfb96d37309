package com.syvonix.lib.applet.service.j2v8

import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.jsengine.JsEngine

/**
 * The engine of a remoteDebug applet where the V8 debugger is supported: the async J2V8 engine,
 * whose runtime the remote debugger attaches to.
 */
internal class DebugV8Executor(appService: ServiceView) : JsEngine by J2V8AsyncEngine(appService)
