/*
 * Holds a static roomBinding accessor, callable from Java, typed to return
 * ActNimChartRoomV2Binding.
 */
package app.base.feature.chat.ui.room.binding

import com.dalsalor.yiyuan.databinding.ActNimChartRoomV2Binding

class RoomBindings {

    companion object {

        @JvmStatic
        fun roomBinding(roomBindings: RoomBindings): ActNimChartRoomV2Binding =
            throw NullPointerException()
    }
}
