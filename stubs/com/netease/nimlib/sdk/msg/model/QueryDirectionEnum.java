// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk): the direction of a history query from its anchor.
package com.netease.nimlib.sdk.msg.model;

public enum QueryDirectionEnum {
    /** Older than the anchor, newest first. */
    QUERY_OLD,
    /** Newer than the anchor, oldest first. */
    QUERY_NEW
}
