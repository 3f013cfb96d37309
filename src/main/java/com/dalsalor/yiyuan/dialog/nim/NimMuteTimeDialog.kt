/*
 * Lets the user pick a mute duration from the list supplied by NimConfigManager. Tapping a row
 * marks it as the only selected item and enables confirm. Confirm passes that item's value to
 * onSelectedTime and dismisses, while cancel only dismisses. Setting up the list also reports a
 * page-view event with the current room's id and name.
 */
package com.dalsalor.yiyuan.dialog.nim

import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsalor.yiyuan.bean.chart.MuteTimeBean
import com.dalsalor.yiyuan.databinding.DialogNimMuteTimeBinding
import com.dalsalor.yiyuan.main.chat.adapter.MuteTimeAdapter
import com.dalsalor.yiyuan.main.home.view.ItemVerticalSpace
import com.dalsalor.yiyuan.manager.NimConfigManager
import com.dalsalor.yiyuan.manager.NimManager
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter

class NimMuteTimeDialog(
    private val activity: ComponentActivity,
    private val onSelectedTime: (Long) -> Unit
) : Dialog(activity, R.style.customDialog_1) {

    private val mBinding by lazy { DialogNimMuteTimeBinding.inflate(layoutInflater) }
    private lateinit var mAdapter: MuteTimeAdapter
    /**
     * Starts at 0, but confirm stays disabled until a row is tapped, so this default is never read
     * for the callback.
     */
    private var selectedPosition = 0
    private var muteTimes = arrayListOf<MuteTimeBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list and adapter are set up before the listeners, and the content view is set last,
        // after the binding is fully configured.
        initAdapter()
        initListeners()
        setContentView(mBinding.root)
    }

    private fun initListeners() {
        mBinding.no.setOnClickListener {
            dismiss()
        }
        mBinding.ok.setOnClickListener {
            // Reads the value of the item the user last tapped.
            onSelectedTime(muteTimes[selectedPosition].value)
            dismiss()
        }
    }

    private fun initAdapter() {
        muteTimes = NimConfigManager.instance.muteTimeList
        mAdapter = MuteTimeAdapter(muteTimes)
        // Confirm stays disabled until a duration is picked
        mBinding.ok.isEnabled = false
        mBinding.rv.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mAdapter
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            selectedPosition = position
            // Sets the flag on exactly one item. For example, tapping position 2 of 4 gives false,
            // false, true, false.
            muteTimes.forEachIndexed { index, muteTime ->
                muteTime.select = index == position
            }
            mBinding.ok.isEnabled = true
            // Redraws every row, so the row that was selected before loses its highlight.
            mAdapter.notifyDataSetChanged()
        }

        mBinding.rv.addItemDecoration(ItemVerticalSpace())
        // Reports on every onCreate, using the room id and name held by NimManager at that moment.
        EventReporter.reportImForbiddenTimePopupPageview(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName
        )
    }
}
