// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the direction of a message (Out = sent by this account).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out(0),
    In(1);

    private final int value;

    MsgDirectionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this value, or null. */
    public static MsgDirectionEnum typeOfValue(int value) {
        for (MsgDirectionEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
