// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces): the device's advertising ids and their state.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    boolean isSupportRequestOAIDPermission();

    String getOAID();
}
