/*
 * Gives subclasses the app-wide HttpServer, read once per instance at construction; httpServer2
 * returns that same field.
 */
package tsch.stech.qtech.if_.http

import app.core.common.net.HttpServer
import com.dalsalor.yiyuan.app.BTApp

abstract class HttpServerHolder {

    @JvmField
    val httpServer: HttpServer = BTApp.getInstances().httpServer

    val httpServer2: HttpServer get() = httpServer
}
