/*
 * Shows up to six related games; tapping one opens its detail screen with tracking data built from
 * the host activity and this adapter, then reports the click with the game's 1-based rank. Rows
 * are inflated with the activity's inflater and bound through data binding with a presenter
 * callback.
 */
package com.dalsalor.yiyuan.main.game.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tsch.stech.sq.analytics.EventReporter
import com.dalsalor.yiyuan.bean.details.GameRelateResult
import lib.base.core.feature.callback.IntCallback
import com.dalsalor.yiyuan.databinding.ItemRelateGameBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity

class GameInfoRelateAdapter(private val data: List<GameRelateResult.DataPage.Result>, private val activity: Activity) :
    RecyclerView.Adapter<GameInfoRelateAdapter.RelateVM>() {
    inner class RelateVM(val mBinding: ItemRelateGameBinding) : RecyclerView.ViewHolder(mBinding.root)

    /**
     * Caps the list at six rows, so with ten results only the first six appear.
     */
    override fun getItemCount(): Int {
        return if (data.size <= 6) {
            data.size
        } else {
            6
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelateVM, position: Int) {
        holder.mBinding.setGameResult(data[position])
        holder.mBinding.setPresenter(object : IntCallback {
            // The callback's own argument (the game id) is ignored; the game comes from the position
            // captured at bind time.
            override fun onResult(value: Int) {
                val trackData = createTrackData()
                GameInfoActivity.start(activity, data[position].gameId, trackData)
                // position + 1 turns the 0-based index into a rank, so the first card reports 1.
                reportClick(data[position], position + 1)
            }
        })
        holder.mBinding.gameNameText.isSelected = true
        // Flushes the binding now so a reused row shows this game at once rather than after the
        // next frame.
        holder.mBinding.executePendingBindings()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelateVM {
        return RelateVM(ItemRelateGameBinding.inflate(activity.layoutInflater, parent, false))
    }


    fun reportClick(dataBean: GameRelateResult.DataPage.Result, position: Int) {
        EventReporter.reportRelatedGameClick(
            dataBean.gameId, dataBean.gameName, position,
        )
    }

    /**
     * Builds tracking data from the simple class names of the host activity and this adapter.
     */
    private fun createTrackData(): TrackData {
        return TrackData.FACTORY.create(
            activity.javaClass.simpleName,
            this@GameInfoRelateAdapter.javaClass.simpleName,
        )
    }


}
