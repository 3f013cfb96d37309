/*
 * Shows a tip dialog for a reserved game with a single OK button, which only dismisses it. When
 * the dialog is created, it records an analytics event that carries the game name from
 * calendarBean.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dalsalor.yiyuan.bean.calendar.CalendarBean
import com.dalsalor.yiyuan.databinding.DialogReserveCalendarTipBinding
import com.norteria.yiyuan.R
import tsch.stech.sq.analytics.EventReporter

class ReserveGameCalendarTipDialog(val activity: AppCompatActivity, var calendarBean: CalendarBean) : Dialog(activity, R.style.customDialog_1) {

    /**
     * The binding is lazy, so the layout is inflated on first use in onCreate rather than when the
     * dialog is constructed.
     */
    private val binding by lazy {
        DialogReserveCalendarTipBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListeners()
        EventReporter.reportReserveTipShown(calendarBean.gameName)
    }

    private fun initListeners() {
        binding.okButton.setOnClickListener { onOkClick() }
    }

    private fun onOkClick() {
        dismiss()
    }
}
