package com.sq.sdk.cloudgame;

/** Types of the SDK API. */
public interface ICloudSdkApi {
    /** Stream quality, in the order of the profile menu (auto, speed, normal, high). */
    enum QualityLevel {
        AUTO, SPEED, NORMAL, HIGH
    }

    /** Where cloud-phone screenshots come from. */
    enum ScreenshotChannel {
        SDK, SERVER
    }
}
