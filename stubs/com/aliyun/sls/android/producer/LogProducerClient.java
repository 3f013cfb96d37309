// Stand-in for the Aliyun SLS log producer (com.aliyun.sls.android.producer): plain stand-in; logs are accepted and sent nowhere.
package com.aliyun.sls.android.producer;

public class LogProducerClient {
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private boolean destroyed;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public LogProducerResult addLog(Log log) {
        return destroyed ? LogProducerResult.LOG_PRODUCER_INVALID : LogProducerResult.LOG_PRODUCER_OK;
    }

    public void destroyLogProducer() {
        destroyed = true;
    }
}
