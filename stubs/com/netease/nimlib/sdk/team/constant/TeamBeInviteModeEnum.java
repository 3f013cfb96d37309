// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): whether an invitee must agree.
package com.netease.nimlib.sdk.team.constant;

public enum TeamBeInviteModeEnum {
    NeedAuth(0),
    NoAuth(1);

    private final int value;

    TeamBeInviteModeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this value, or null. */
    public static TeamBeInviteModeEnum typeOfValue(int value) {
        for (TeamBeInviteModeEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
