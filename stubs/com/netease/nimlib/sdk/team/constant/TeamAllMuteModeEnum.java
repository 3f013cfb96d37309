// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the whole-team mute mode.
package com.netease.nimlib.sdk.team.constant;

public enum TeamAllMuteModeEnum {
    Cancel(0),
    MuteNormal(1),
    MuteALL(3);

    private final int value;

    TeamAllMuteModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this value, or null. */
    public static TeamAllMuteModeEnum typeOfValue(int value) {
        for (TeamAllMuteModeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
