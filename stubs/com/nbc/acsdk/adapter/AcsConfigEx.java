// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.adapter;

public final class AcsConfigEx {
    public static final AcsCfgNetwork network = new AcsCfgNetwork();

    public static class AcsCfgNetwork {
        public int videoSockType;
        public String vSockType = "udp";
    }

    public static AcsCfgNetwork qech() {
        return network;
    }

    public static String nativeMakeConsumer() {
        return "{\"consumer\":{}}";
    }

    public static String nativeGetPushProducer() {
        return "{\"producer\":{}}";
    }

    public static void nativeSetEncodeType(int type, String name) {
    }

    public static void nativeSetRenderType(int type, String name) {
    }
}
