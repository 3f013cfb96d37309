/*
 * Turns named mini-game events with a JSON parameter string into calls on EventReporter. Every
 * event takes gameId and gameName from the JSON, and a few also read one extra string field. Names
 * not listed are ignored. Empty params or malformed JSON produce no report, and any exception is
 * printed rather than thrown.
 */
package tsch.stech.qtech.util

import org.json.JSONObject

import tsch.stech.sq.analytics.EventReporter

object EventDispatcher {
    fun dispatchEvent(name: String, params: String) {
        try {
            // Returning here skips both the parse and the stack trace the catch block would print
            // for an empty string.
            if (params.isEmpty()) return
            val json = JSONObject(params)
            // optInt and optString fall back to 0 and an empty string when a key is missing, so
            // the reports below still fire with those values.
            val gameId = json.optInt("gameId")
            val gameName = json.optString("gameName")

            when (name) {
                "gio_back_to_app" -> EventReporter.reportSmallGameMinClick(gameId, gameName)
                "gio_finish_mini_game" -> EventReporter.reportSmallGameCloseClick(gameId, gameName)

                "gio_add_short_cut" -> {
                    // The deskTopResults field is passed on as the index argument.
                    val index = json.optString("deskTopResults")
                    EventReporter.reportSmallGameDesktopClick(gameId, gameName, index)
                }
                "gio_desktop_results_click" -> {
                    // The same deskTopResults field is read here, but it is passed as the
                    // subAccount argument.
                    val subAccount = json.optString("deskTopResults")
                    EventReporter.trackDesktopResultsClick(gameId, gameName, subAccount)
                }
                "gio_desktop_addfail_view" -> EventReporter.reportSmallGameAddFailView(gameId, gameName)
                "gio_desktop_addfail_click" -> EventReporter.reportSmallGameAddFailClick(gameId, gameName)
                "gio_desktop_failpopup_view" -> EventReporter.reportSmallGameDesktopFailPopupView(gameId, gameName)
                "gio_desktop_failcancel_click" -> EventReporter.reportSmallGameDesktopFailCancel(gameId, gameName)

                "gio_unopen_setup_click" -> EventReporter.reportSmallGameSetupClick(gameId, gameName)
                "gio_unopen_cancel_click" -> EventReporter.reportSmallGameUnopenCancelClick(gameId, gameName)
                "gio_unopen_popup_view" -> EventReporter.reportSmallGameUnopenPopupView(gameId, gameName)

                "smallgame_addreward_view",
                "smallgame_addreward_copy_click",
                "smallgame_addreward_cancel_click" -> {
                    // These three names share one call that forwards the raw event name itself.
                    EventReporter.trackRawEvent(name, gameId, gameName)
                }

                "gio_smallgame_smallsize_click_count" -> {
                    // Unlike the desktop events, this one reads its extra value from the
                    // subAccount key.
                    val subAccount = json.optString("subAccount")
                    EventReporter.reportSmallSizeClick(gameId, gameName, subAccount)
                }

                "gio_sdk_hoverball_click" -> EventReporter.reportSdkBallClick(gameId, gameName)
                "gio_hide_float_view" -> EventReporter.reportSdkBallHideView(gameId, gameName)
                "gio_hide_float_tip_none" -> EventReporter.reportSdkBallUnintuitiveClick(gameId, gameName)
                "gio_hide_float_know" -> EventReporter.reportSdkBallKnowClick(gameId, gameName)
                "gio_sdk_view_amount" -> EventReporter.reportSdkBallView(gameId, gameName)

                "gio_coupon_click_count" -> EventReporter.trackCouponClick(gameId, gameName)
                "gio_rebate_click_count" -> EventReporter.trackRebateClick(gameId, gameName)
                "gio_gift_click_count" -> EventReporter.trackSmallGameGiftClick(gameId, gameName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
