// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): how a team admits applicants.
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free(0),
    Apply(1),
    Private(2);

    private final int value;

    VerifyTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this value, or null. */
    public static VerifyTypeEnum typeOfValue(int value) {
        for (VerifyTypeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
