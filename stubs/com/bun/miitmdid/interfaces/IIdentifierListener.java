// Stand-in for the MSA OAID SDK (com.bun.miitmdid.interfaces): receives the id supplier once the SDK is ready.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
