// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): a team notification naming the members it concerns.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import java.util.ArrayList;
import java.util.List;

public class MemberChangeAttachment extends NotificationAttachment {
    private final ArrayList<String> targets = new ArrayList<>();

    public MemberChangeAttachment(NotificationType type, List<String> targets) {
        super(type);
        if (targets != null) {
            this.targets.addAll(targets);
        }
    }

    public ArrayList<String> getTargets() {
        return targets;
    }
}
