package com.dalsalor.yiyuan.main.welfare2.apply_record_list.enums

/**
 * The handling state of a welfare application record, by the record's handleStatus. 1-5 follow
 * the record tabs of the older welfare list (platform audit, game company audit, issued,
 * additionally issued, wrong information = 5 as there).
 */
enum class WelfareRecordStatus(val handleStatus: Int) {
    PLATFORM_AUDIT(1),
    COMPANY_AUDIT(2),
    ISSUED(3),
    ADDITIONAL_ISSUED(4),
    ERROR(5),
    /** The application did not reach the welfare's threshold. */
    NOT_REACHED(6),
    /** A prize must still be chosen. */
    WAIT_CHOOSE(7),
    /** Waiting for the activity to end before it is handled. */
    WAIT_END(8),
    UNKNOWN(-1);

    companion object {
        @JvmStatic
        fun fromHandleStatus(handleStatus: Int): WelfareRecordStatus =
            values().firstOrNull { it.handleStatus == handleStatus } ?: UNKNOWN
    }
}
