package com.sq.sdk.cloudgame;

/** The cloud platform a session runs on. */
public final class SPlatform {
    public enum PlatformType {
        CPC
    }
}
