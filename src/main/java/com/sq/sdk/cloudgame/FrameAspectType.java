package com.sq.sdk.cloudgame;

/** Aspect the cloud frame is shown in; NON keeps the stream's own. The index is what UiPrefs saves. */
public enum FrameAspectType {
    FRAME_ASPECT_NON,
    FRAME_ASPECT_16_9,
    FRAME_ASPECT_FULL
}
