/*
 * Describes one session for CloudSdk.start and is built through its Builder. The token, secret key
 * and package are fixed at construction, and every other field is set by a chained setter.
 * CloudSdk.start reads the user, cloud device, float UI, lifecycle listener, loading view,
 * listener, idle time and position from it.
 */
package com.sq.sdk.cloudgame;

import app.cloud.game.config.ui.StateHandler;

/** One session to start with CloudSdk.start: who, which cloud device, and the host's UI. */
public final class StartConfig {
    public final String token;
    public final String secretKey;
    public final String pkgName;
    public boolean queue;
    public String orientation;
    public String userId;
    public String userPhoneId;
    public LoadingUIConfig loadingUIConfig;
    /**
     * Passed to the player screen as the position int extra, and is 0 when never set.
     */
    public int position;
    public FloatUIConfig floatUIConfig;
    public DialogUIConfig dialogUIConfig;
    public int bindStatus;
    public String instanceId;
    public String deviceId;
    public long regionId;
    public String domainName;
    public String gameConfig;
    public SPlatform.PlatformType platform;
    public StateHandler lifecycleListener;
    /**
     * Passed to the player screen as the idleTime extra, and is 0 when never set.
     */
    public int idleTime;
    /**
     * When set, CloudSdk.start wraps it in a StreamProfile that forwards messages, pay requests
     * and menu clicks to it.
     */
    public ICloudSdkListener listener;

    /**
     * Private, so configs come only from the Builder; the three required strings are not checked
     * for null or emptiness.
     */
    private StartConfig(String token, String secretKey, String pkgName) {
        this.token = token;
        this.secretKey = secretKey;
        this.pkgName = pkgName;
    }

    public static final class Builder {
        private final StartConfig c;

        public Builder(String token, String secretKey, String pkgName) {
            c = new StartConfig(token, secretKey, pkgName);
        }

        public Builder setQueue(boolean v) { c.queue = v; return this; }

        public Builder setOrientation(String v) { c.orientation = v; return this; }

        public Builder setUserId(String v) { c.userId = v; return this; }

        public Builder setUserPhoneId(String v) { c.userPhoneId = v; return this; }

        public Builder setLoadingUIConfig(LoadingUIConfig v) { c.loadingUIConfig = v; return this; }

        public Builder setPosition(int v) { c.position = v; return this; }

        public Builder customizeFloatUiConfig(FloatUIConfig v) { c.floatUIConfig = v; return this; }

        public Builder setDialogUIConfig(DialogUIConfig v) { c.dialogUIConfig = v; return this; }

        public Builder setBindStatus(int v) { c.bindStatus = v; return this; }

        public Builder setInstanceId(String v) { c.instanceId = v; return this; }

        public Builder setDeviceId(String v) { c.deviceId = v; return this; }

        public Builder setRegionId(long v) { c.regionId = v; return this; }

        public Builder setDomainName(String v) { c.domainName = v; return this; }

        public Builder setGameConfig(String v) { c.gameConfig = v; return this; }

        public Builder setPlatform(SPlatform.PlatformType v) { c.platform = v; return this; }

        public Builder setLifecycleListener(StateHandler v) { c.lifecycleListener = v; return this; }

        public Builder setIdleTime(int v) { c.idleTime = v; return this; }

        public Builder setListener(ICloudSdkListener v) { c.listener = v; return this; }

        /**
         * Hands out the builder's own object, so later setter calls still change a config already
         * returned.
         */
        public StartConfig create() {
            return c;
        }
    }
}
