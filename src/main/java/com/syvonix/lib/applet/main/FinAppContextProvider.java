package com.syvonix.lib.applet.main;

/**
 * A screen or context that carries the running applet's FinAppContext.
 */
public interface FinAppContextProvider {

    FinAppContext getAppContext();
}
