// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.codec;

import com.nbc.acsdk.core.StreamSample;

/** The Amlogic hardware decoder is absent: opens succeed, writes are accepted and dropped. */
public final class Amlogic {
    public static boolean audioOpen;
    public static boolean videoOpen;

    public static void openAudio() {
        audioOpen = true;
    }

    public static boolean writeAudio(StreamSample sample) {
        return audioOpen;
    }

    public static void closeAudio() {
        audioOpen = false;
    }

    public static void sq() {
        videoOpen = true;
    }

    public static boolean qtech(StreamSample sample) {
        return videoOpen;
    }

    public static void ixdevia() {
        videoOpen = false;
    }
}
