/*
 * Wires a recommended single-picture card to its first game. bindCardClick installs a click
 * listener that hands off to handleCardClick. That method reports the click through the optional
 * ClickCallback, sends an analytics event, builds tracking data from the hosting fragment and
 * opens the game's detail screen. The tracking data depends on view tags and on which fragment
 * class hosts the view.
 */
package app.core.main.ui.home.card

import android.view.View
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.category.fragment.ChoiceGameFragment
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.main.home.fragment.RecommendFragment
import com.growingio.android.sdk.autoburry.VdsAgent
import org.json.JSONObject
import app.core.main.ui.download.tracker.view.FragmentResolver
import app.core.main.ui.download.tracker.view.ViewTagHelper
import tsch.stech.sq.analytics.EventReporter

object CardClickHelper {
    /**
     * Sends the card and game fields as JSON properties under a fixed event key plus a display
     * label.
     */
    fun trackSinglePicClick(gameName: String?, gameId: String?, bean: RecommendResultBean) {
        val obj = JSONObject()
        obj.put("card_ID", bean.keyId)
        obj.put("card_name", bean.title)
        obj.put("game_name", gameName)
        obj.put("game_ID", gameId)
        EventReporter.track2(
            "home_cardlist_singlePic_click_count",
            obj,
            "\u9996\u9875-\u5361\u7247\u5217\u8868\u533a-\u5168\u56fe\u5355\u6e38-\u70b9\u51fb\u6570"
        )
    }

    // Tracking data depends on the fragment hosting the card view
    fun buildTrackData(view: View, bean: RecommendResultBean): TrackData? {
        // Tab title and id come from view tags and may be null, and they are passed on only in the
        // RecommendFragment case.
        val tabTitle = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        val fragmentClass = FragmentResolver.findFragmentClass(view)
        // Compared by exact class, so a subclass of either fragment falls to else and yields null
        // tracking data.
        return when (fragmentClass) {
            RecommendFragment::class.java -> {
                TrackData.newHomeTracker().track("推荐")
                    .withName(bean.title)
                    .withId(bean.keyId.toString())
                    .withIndex(0)
                    .withType(bean.type.toString())
                    .withTabTitle(tabTitle)
                    .withTabId(tabId)
            }
            ChoiceGameFragment::class.java -> {
                TrackData.newHomeTracker().track("精选")
                    .withDefaults()
                    .withIndex(0)
            }
            else -> null
        }
    }

    fun handleCardClick(clickCallback: ClickCallback?, bean: RecommendResultBean, gameId: String, gameName: String, view: View, it: View) {
        // The card's type, id, title and jump URL come from the bean, with an empty fourth
        // argument and mode 2.
        clickCallback?.reportClick(bean.type, bean.keyId, bean.title, "", bean.jumpurl, 2, gameId, gameName)
        trackSinglePicClick(gameName, gameId, bean)
        val trackData = buildTrackData(view, bean)
        // The game id string is parsed to Int for the launch, and the card's key id, title and
        // type go along as growth data.
        GameInfoActivity.launch(
            view.context,
            gameId.toInt(),
            GrowingData.createCardData(bean.keyId.toString(), bean.title, bean.type),
            trackData
        )
    }

    fun bindCardClick(view: View, recommendResultBean: RecommendResultBean, clickCallback: ClickCallback?) {
        val gameImageCardList = recommendResultBean.gameImageCardList
        // Cards without image entries get no listener, so any listener set earlier on the view
        // stays in place.
        if (gameImageCardList == null || gameImageCardList.isEmpty()) {
            return
        }

        // Only the first image card's game is used, and its id and name are captured at bind time,
        // not read at click.
        val gameImageCard = gameImageCardList[0]
        val gameId = gameImageCard.gameId
        val gameName = gameImageCard.gameName
        view.setOnClickListener { v: View ->
            VdsAgent.lambdaOnClick(v)
            handleCardClick(clickCallback, recommendResultBean, gameId!!, gameName!!, view, v)
        }
    }
}
