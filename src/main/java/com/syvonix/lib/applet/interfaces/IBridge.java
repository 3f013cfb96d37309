package com.syvonix.lib.applet.interfaces;

/**
 * The calls a web view's script makes into the native side: invokes to the service (synchronous
 * with a result, or asynchronous for views), callbacks with results, and events published to
 * views; the web* forms come from a web page rather than the applet service.
 */
public interface IBridge {

    String invoke(String event, String params);

    void invoke(String event, String params, String viewIds);

    void webInvoke(String event, String params, String viewIds);

    void callback(String callbackId, String result);

    void webCallback(String callbackId, String result);

    void publish(String event, String params, String viewIds);

    void webPublish(String event, String params, String viewIds);
}
