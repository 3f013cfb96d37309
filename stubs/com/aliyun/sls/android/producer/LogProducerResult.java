// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): the result codes of a send.
package com.aliyun.sls.android.producer;

public enum LogProducerResult {
    LOG_PRODUCER_OK,
    LOG_PRODUCER_INVALID,
    LOG_PRODUCER_SEND_UNAUTHORIZED,
    LOG_PRODUCER_PARAMETERS_INVALID;

    public static LogProducerResult fromInt(int value) {
        LogProducerResult[] all = values();
        return value >= 0 && value < all.length ? all[value] : LOG_PRODUCER_INVALID;
    }
}
