// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): told the outcome of each send.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
