// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the notification that team fields were updated.
package com.netease.nimlib.sdk.team.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateTeamAttachment extends NotificationAttachment {
    private final Map<TeamFieldEnum, Object> updatedFields = new LinkedHashMap<>();

    public UpdateTeamAttachment(NotificationType type, Map<TeamFieldEnum, Object> updatedFields) {
        super(type);
        if (updatedFields != null) {
            this.updatedFields.putAll(updatedFields);
        }
    }

    public Map<TeamFieldEnum, Object> getUpdatedFields() {
        return updatedFields;
    }

}
