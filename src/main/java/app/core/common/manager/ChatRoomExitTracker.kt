/*
 * Records when each chat room id was last exited, as epoch milliseconds in one JSON map kept in
 * preferences; recordExit reads the whole map, replaces one entry and writes it all back.
 */
package app.core.common.manager

import tsch.stech.qtech.util.PrefStore
import com.dalsalor.yiyuan.utils.GsonUtils

object ChatRoomExitTracker {

    private const val SP_KEY_CHATROOM_EXIT_TIME = "key_chat_room_exit_time"

    fun exitTimesInSeconds(): Map<String, Long> {
        val exitTimes = loadExitTimes()
        // Integer division truncates, e.g. 12999 ms becomes 12 s.
        return exitTimes.mapValues { it.value / 1000 }
    }

    fun recordExit(tid: String) {
        val exitTimes = loadExitTimes().toMutableMap()
        exitTimes[tid] = System.currentTimeMillis()
        PrefStore.putString(SP_KEY_CHATROOM_EXIT_TIME, GsonUtils.toJson(exitTimes))
    }

    fun loadExitTimes(): Map<String, Long> {
        val raw = PrefStore.getString3(SP_KEY_CHATROOM_EXIT_TIME)
        return GsonUtils.fromJsonType(raw, ExitTimesTypeToken()) ?: emptyMap()
    }
}
