// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a team field changed by an update notification.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    undefined(-1),
    Name(3),
    ICON(20),
    Introduce(14),
    Announcement(15),
    Extension(18),
    Ext_Server(19),
    VerifyType(16),
    InviteMode(21),
    BeInviteMode(22),
    TeamUpdateMode(23),
    TeamExtensionUpdateMode(24),
    AllMute(100);

    private final int value;

    TeamFieldEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The constant with this value, or null. */
    public static TeamFieldEnum typeOfValue(int value) {
        for (TeamFieldEnum e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
