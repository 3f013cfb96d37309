// Stand-in for JPush (cn.jpush.android.api): the result of an alias or tag operation.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode;
    private String alias;
    private int sequence;

    public int getErrorCode() {
        return errorCode;
    }

    public String getAlias() {
        return alias;
    }

    public int getSequence() {
        return sequence;
    }
}
