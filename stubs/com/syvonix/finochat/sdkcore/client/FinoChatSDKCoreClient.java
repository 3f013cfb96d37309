// Stand-in for the applet SDK core client (outside, unserved SDK): it only hands out the licence service stand-in.
package com.syvonix.finochat.sdkcore.client;

public final class FinoChatSDKCoreClient {

    private static final FinoChatSDKCoreClient INSTANCE = new FinoChatSDKCoreClient();

    private final IFinoLicenseService licenseService = new RefusingLicenseService();

    private FinoChatSDKCoreClient() {
    }

    public static FinoChatSDKCoreClient getInstance() {
        return INSTANCE;
    }

    public IFinoLicenseService finoLicenseService() {
        return licenseService;
    }
}
