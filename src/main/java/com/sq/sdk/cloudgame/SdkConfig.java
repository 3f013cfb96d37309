/*
 * Holds the settings handed to CloudSdk.init. Each builder creates a fresh config for an
 * environment and sets its public fields in place. Builder covers the codec, log, stretch,
 * permission, cloud type, business info, platform and init listener. ixdevia_2 covers the qech,
 * stech, ixdevia and ste flags, the cloud type and a file callback. Fields left unset keep Java
 * defaults of false, 0 or null, so a config from one builder has none of the other builder's
 * fields set.
 */
package com.sq.sdk.cloudgame;

import core.cloud.game.sdk.SdkFileCallback;

/**
 * The SDK's setup for CloudSdk.init: the service environment and the switches of the host. Two
 * builders make it: Builder, and ixdevia_2, whose flags are kept under the names its callers use.
 */
public final class SdkConfig {
    /**
     * The only environment value; the constructor stores whatever it is given without a null
     * check.
     */
    public enum CloudEnv {
        SQC
    }

    public final CloudEnv env;
    public boolean supportH265;
    public boolean enableLog;
    public boolean stretch;
    public boolean permissionCheck;
    /**
     * Plain int set by both builders, matching the CloudType constants 0 for phone and 1 for app;
     * nothing here rejects other values.
     */
    public int cloudType;
    public String businessInfo;
    public SPlatform.PlatformType platform;
    public ISdkInitListener initListener;
    public SdkFileCallback fileCallback;
    public boolean qech;
    public boolean stech;
    public boolean ixdevia;
    public boolean ste;

    /**
     * Private, so a config can come only from the builders.
     */
    private SdkConfig(CloudEnv env) {
        this.env = env;
    }

    public static final class Builder {
        private final SdkConfig c;

        public Builder(CloudEnv env) {
            c = new SdkConfig(env);
        }

        public Builder setSupportH265(boolean v) {
            c.supportH265 = v;
            return this;
        }

        public Builder setEnableLog(boolean v) {
            c.enableLog = v;
            return this;
        }

        public Builder enableStretch(boolean v) {
            c.stretch = v;
            return this;
        }

        public Builder setPermissionCheck(boolean v) {
            c.permissionCheck = v;
            return this;
        }

        public Builder setCloudType(int type) {
            c.cloudType = type;
            return this;
        }

        public Builder setBusinessInfo(String info) {
            c.businessInfo = info;
            return this;
        }

        public Builder setPlatform(SPlatform.PlatformType platform) {
            c.platform = platform;
            return this;
        }

        public Builder setSdkInitListener(ISdkInitListener l) {
            c.initListener = l;
            return this;
        }

        /**
         * Returns the same object the builder keeps editing, so setters called after create still
         * change the config already handed out.
         */
        public SdkConfig create() {
            return c;
        }
    }

    public static final class ixdevia_2 {
        private final SdkConfig c;

        public ixdevia_2(CloudEnv env) {
            c = new SdkConfig(env);
        }

        public ixdevia_2 qech(boolean v) {
            c.qech = v;
            return this;
        }

        public ixdevia_2 stech(boolean v) {
            c.stech = v;
            return this;
        }

        public ixdevia_2 ixdevia(boolean v) {
            c.ixdevia = v;
            return this;
        }

        public ixdevia_2 ste(boolean v) {
            c.ste = v;
            return this;
        }

        public ixdevia_2 qtech(int cloudType) {
            c.cloudType = cloudType;
            return this;
        }

        public ixdevia_2 sqch(SdkFileCallback callback) {
            c.fileCallback = callback;
            return this;
        }

        /**
         * Like create, returns the live config rather than a copy.
         */
        public SdkConfig sq() {
            return c;
        }
    }
}
