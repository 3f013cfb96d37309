/*
 * Binds one game row of a discover card list. bind builds one TrackData and shares it with the
 * download button, the row click and the exposure report. It also picks the info text by the
 * card's cartType, and shouldShowInfo repeats that choice to decide the separator.
 * bindDownloadButton takes the game's download entity from DownloadManager2 when one exists and
 * otherwise builds one from the bean. isReservable (status 2 and reserveStatus 1) drives the
 * forced status 9, the visibility of both buttons and the reserve labels.
 */
package com.dalsalor.yiyuan.main.classify.viewHolder

import android.app.Activity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverGameBean
import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import com.dalsalor.yiyuan.databinding.LayoutDiscoverGameItemBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R
import java.util.Locale
import tsch.stech.qtech.for_.download.DownloadManager
import tsch.stech.qtech.for_.download.DownloadManager2
import app.core.main.ui.exposure.ExposureTracker
import app.ui.common.callback.IntTripleCallback
import app.core.common.util.ext.StringUtils2
import tsch.stech.qtech.visibility.H5GameInfo
import tsch.stech.sq.analytics.EventReporter

class DiscoverDetailGameViewHolder(val binding: LayoutDiscoverGameItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Changes the button only for reservable games; otherwise the text and state left by
     * btDownload.bind stay. A reserve of 1 gives the booked label with state 10, and any other
     * value gives the book label with state 9.
     */
    fun updateReserveButton(discoverGameBean: DiscoverGameBean) {
        if (isReservable(discoverGameBean)) {
            if (discoverGameBean.reserve == 1) {
                binding.btDownload.setCurrentText("已预约")
                binding.btDownload.setState(10)
            } else {
                binding.btDownload.setCurrentText("预约")
                binding.btDownload.setState(9)
            }
        }
    }

    /**
     * Both conditions must hold. Changing this predicate moves the icon, the forced status, the
     * button visibility and the reserve labels together.
     */
    fun isReservable(resultBean: DiscoverGameBean): Boolean {
        return resultBean.status == 2 && resultBean.reserveStatus == 1
    }

    /**
     * viewGap2 follows shouldShowInfo, which reruns the same formatter chosen below, so both must
     * take the same branch for a given cartType.
     */
    fun bindInfoText(bean: DiscoverGameBean, cartType: Int) {
        binding.viewGap2.isVisible = shouldShowInfo(cartType, bean)
        when (cartType) {
            // Card types 2 and 9 show the raw serviceTime in the app colour and hide the view when
            // it is empty.
            2, 9 -> {
                binding.tvPlayNum.setTextColor(ResExpFun.getColor(R.color.appColor))
                binding.tvPlayNum.text = bean.serviceTime
                binding.tvPlayNum.isVisible = StringUtils2.isNotEmpty(bean.serviceTime)
            }

            // Card type 7 shows the reserve count; an empty result only hides the view and leaves
            // its previous text in place.
            7 -> {
                binding.tvPlayNum.setTextColor(ResExpFun.getColor(R.color.appColor))
                val reserveCount = formatReserveCount(bean)
                if (StringUtils2.isNotEmpty(reserveCount)) {
                    binding.tvPlayNum.text = reserveCount
                    binding.tvPlayNum.isVisible = StringUtils2.isNotEmpty(reserveCount)
                } else {
                    binding.tvPlayNum.isVisible = false
                }
            }

            else -> {
                // Every other cartType, unknown ones included, shows the player count in grey.
                binding.tvPlayNum.setTextColor(ResExpFun.getColor(R.color.color_FFA1A1B3))
                val playerTotal = formatPlayerCount(bean)
                binding.tvPlayNum.text = playerTotal
                binding.tvPlayNum.isVisible = StringUtils2.isNotEmpty(playerTotal)
            }
        }
    }

    /**
     * trackData is built once, so the download button, the row click and the exposure report all
     * carry the same index and card.
     */
    fun bind(
        activity: Activity,
        index: Int,
        discoverGameBean: DiscoverGameBean,
        discoverTypeBean: DiscoverTypeBean,
        listener: IntTripleCallback
    ) {
        binding.setGameInfo(discoverGameBean)
        // isHidden is true only when cartType is 7.
        binding.setIsHidden(discoverTypeBean.cartType == 7)
        binding.gameItemVipImg.isVisible =
            isReservable(discoverGameBean).not() && discoverGameBean.hasChoicenessTagIcon()
        bindInfoText(discoverGameBean, discoverTypeBean.cartType)
        val trackData = buildTrackData(index, discoverTypeBean)
        bindDownloadButton(activity, index, discoverGameBean, listener, trackData)
        binding.root.setOnClickListener {
            GameInfoActivity.start(activity, discoverGameBean.gameId, trackData)
        }
        // Posted, so the exposure report runs after bind returns, from the view's message queue.
        binding.root.post {
            ExposureTracker.track(
                binding.root,
                trackData,
                null,
                "${discoverGameBean.gameId}",
                discoverGameBean.gameName,
                "${discoverGameBean.gameOs}"
            )
        }
    }

    /**
     * Values 1..9999 are shown as is. From 10000 the value is divided by 10000 with one decimal,
     * so 12345 becomes "1.2" and 19999 becomes "2.0". Locale.ENGLISH keeps a dot as the separator.
     * Zero or negative values give an empty string.
     */
    fun formatReserveCount(bean: DiscoverGameBean): String {
        var reserveStr = ""
        try {
            val reserveCount = bean.reserveNum.toInt()
            if (reserveCount in 1..9999) {
                reserveStr = String.format(Locale.CHINA, "%s人已预约", reserveCount)
            } else if (reserveCount >= 10000) {
                val reserveW = String.format(Locale.ENGLISH, "%.1f", reserveCount / 10000.0)
                reserveStr = String.format(Locale.CHINA, "%sw人已预约", reserveW)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return reserveStr
    }

    /**
     * Gives the type label sent with tracking. Values not listed, 9 among them, give an empty
     * string.
     */
    fun getCartTypeName(bean: DiscoverTypeBean): String {
        return when (bean.cartType) {
            0 -> "648礼包-专题卡片"
            1 -> "自定义多游专题卡片"
            2 -> "开服开测 - 专题"
            3 -> "猜你喜欢 - 专题"
            4 -> "新游榜 - 专题"
            5 -> "分类页引导卡片"
            6 -> "648 代金券 -专题卡片"
            7 -> "预约卡片"
            8 -> "专题页卡片"
            else -> ""
        }
    }

    /**
     * Same scaling as formatReserveCount: 500 gives "500人在玩", 25000 gives "2.5w人在玩", and 0 or
     * negative gives an empty string.
     */
    fun formatPlayerCount(bean: DiscoverGameBean): String {
        var playerStr: String
        try {
            val playerNumTotal: Int = bean.playerTotal.toInt()
            if (playerNumTotal in 1..9999) {
                playerStr = String.format(Locale.CHINA, "%s人在玩", playerNumTotal)
            } else if (playerNumTotal >= 10000) {
                val playerW = String.format(Locale.ENGLISH, "%.1f", playerNumTotal / 10000.0)
                playerStr = String.format(Locale.CHINA, "%sw人在玩", playerW)
            } else {
                playerStr = ""
            }
        } catch (e: Exception) {
            // On a parse failure the raw playerTotal is shown trimmed, so " 5k " becomes "5k"
            // instead of being hidden.
            e.printStackTrace()
            playerStr = bean.playerTotal.trim()
        }
        return playerStr
    }

    /**
     * The separator needs both the info text and something beside it: a visible score or a
     * non-empty gameTag.
     */
    fun shouldShowInfo(cartType: Int, bean: DiscoverGameBean): Boolean {
        return when (cartType) {
            2, 9 -> StringUtils2.isNotEmpty(bean.serviceTime) &&
                (bean.gameScoreVisibility() || StringUtils2.isNotEmpty(bean.gameTag))
            7 -> {
                val reserveCount = formatReserveCount(bean)
                StringUtils2.isNotEmpty(reserveCount) &&
                    (bean.gameScoreVisibility() || StringUtils2.isNotEmpty(bean.gameTag))
            }

            else -> {
                val reserveCount = formatPlayerCount(bean)
                StringUtils2.isNotEmpty(reserveCount) &&
                    (bean.gameScoreVisibility() || StringUtils2.isNotEmpty(bean.gameTag))
            }
        }
    }

    /**
     * cartId is used both as the tab id and as the id.
     */
    fun buildTrackData(index: Int, bean: DiscoverTypeBean): TrackData {
        return TrackData.newTracker()
            .withDefaults()
            .withIndex(index)
            .withTabTitle("发现")
            .withTabId(bean.cartId)
            .withType(getCartTypeName(bean))
            .withId(bean.cartId)
    }

    fun bindDownloadButton(
        activity: Activity,
        index: Int,
        bean: DiscoverGameBean,
        step: IntTripleCallback,
        trackData: TrackData
    ) {
        // An entity held by the manager is reused so the button can show its state. Otherwise a
        // detached entity is built from the bean.
        var download = DownloadManager2.getInstance(activity).findByGameId(bean.gameId)
        if (download == null) {
            // 3 is chosen only for a non-empty package name that is installed. A bean status of 0
            // or 2 still overrides it with 16 or 12.
            var status = 0
            if (StringUtils2.isNotEmpty(bean.packageName) && DownloadManager2.isInstalled(
                    activity,
                    bean.packageName
                )
            ) {
                status = 3
            }
            download = DownloadEntity()
            download.gameId = bean.gameId
            download.url = bean.downloadUrl
            download.icon = bean.gameIcon
            download.setStatus(
                when (bean.status) {
                    0 -> 16
                    2 -> 12
                    else -> status
                }
            )
            download.gameName = bean.gameName
            download.gameNamePrefix = bean.gameNamePrefix
            download.gameNameSuffix = bean.gameNameSuffix
            download.packageName = bean.packageName
            download.md5 = bean.md5code
        }
        // Applied whether the entity came from the manager or was built here.
        if (isReservable(bean)) {
            download.setStatus(9)
        }
        // For status 0 the callback shows a waiting label while DownloadManager is busy. For
        // status 9 it reports the reserve click and passes gameId, the current reserve flag and
        // the row index to the listener.
        binding.btDownload.bind(
            download,
            trackData,
            0,
        ) { entity, nextStep, source ->
            if (entity.status == 0 && DownloadManager.getInstance(
                    activity
                ).isBusy
            ) {
                binding.btDownload.setCurrentText("等待中")
            }
            if (entity.status == 9) {
                EventReporter.reportGameReserveClick(
                    bean.gameId,
                    bean.gameName,
                    "",
                    "7", "19",
                    "", ""
                )
                step.onIntTriple(bean.gameId, bean.reserve, index)
            }
        }
        binding.tvEntryGame.updateStatus(
            bean.status,
            bean.reserve,
            bean.reserveStatus,
            trackData,
            "专题页"
        )

        // miniGame 1 selects mode 1. A gameScreens value that is not an integer falls back to 0.
        val isMiniGame = bean.miniGame == 1
        binding.tvEntryGame.bindGame(
            activity,
            H5GameInfo(
                bean.gameId,
                bean.gameName ?: "",
                bean.gameIcon ?: ""
            ),
            if (isMiniGame) 1 else 0,
            bean.h5url,
            bean.miniGameAppid,
            bean.gameScreens.toIntOrNull() ?: 0,
        )
        // The download button is for games that are neither h5 nor mini, and the entry button is
        // for h5 or mini games. Each shows only while the game is reservable.
        binding.btDownload.isVisible =
            (bean.h5Game != 1 && bean.miniGame != 1) && isReservable(bean)
        binding.tvEntryGame.isVisible = (bean.h5Game == 1 || bean.miniGame == 1) && isReservable(bean)
        // The label only shows while neither button is visible
        binding.gameItemVipImg.isVisible =
            !(binding.btDownload.isVisible || binding.tvEntryGame.isVisible) &&
                bean.hasChoicenessTagIcon()
        // Called last, so the reserve text and state are written after btDownload.bind has run.
        updateReserveButton(bean)
    }
}
