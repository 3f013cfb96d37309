// Stand-in for the Aliyun number-auth SDK's logger (com.nirvana.tools.logger.model): one cached record.
package com.nirvana.tools.logger.model;

public class ACMMonitorRecord {
    private final String content;
    private final int level;

    public ACMMonitorRecord(String content, int level) {
        this.content = content;
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public int getLevel() {
        return level;
    }
}
