package com.zallevan.client.api;

/** Which cloud service the SDK talks to. */
public enum CloudAppEnv {
    PRO, PRO_CLUSTER, TEST, LOCAL
}
