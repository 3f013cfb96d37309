package com.sq.sdk.cloudgame;

/** What a session runs in the cloud, as the service numbers it. */
public final class CloudType {
    public static final int CLOUD_TYPE_PHONE = 0;
    public static final int CLOUD_TYPE_APP = 1;
}
