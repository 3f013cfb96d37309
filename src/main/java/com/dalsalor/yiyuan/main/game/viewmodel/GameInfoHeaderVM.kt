/*
 * Publishes a header view's height as LiveData. observeHeader makes this ViewModel the view's
 * layout listener and keeps the view, and onCleared unregisters it and drops the reference.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 监听头部布局的高度变化
 */
class GameInfoHeaderVM(application: Application) : AndroidViewModel(application), View.OnLayoutChangeListener {

    var headerView: View? = null

    private val headerHeight = MutableLiveData<Int>()

    fun getHeight(): LiveData<Int> = headerHeight

    override fun onCleared() {
        super.onCleared()
        headerView?.removeOnLayoutChangeListener(this)
        headerView = null
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Height is derived from the new bounds, for example top 0 and bottom 480 gives 480.
        headerHeight.value = bottom - top
    }


    fun observeHeader(header: View) {
        header.addOnLayoutChangeListener(this)
        headerView = header
    }
}
