package app.deviceid;

/**
 * One page visit: a start event (duration -1) or its end event (the measured duration).
 */
public class Session implements Cloneable {
    public String name;
    public long ts;
    public long duration;
    public String referrer;
    public int startType;

    public void setTs(long ts) {
        this.ts = ts;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
