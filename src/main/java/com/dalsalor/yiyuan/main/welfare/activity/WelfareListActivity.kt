/*
 * Loads the welfare list for the game id in the intent with one RxJava request, flattens the reply
 * into header and welfare rows in data, and refreshes the adapter. The request's Disposable is
 * kept, so a reload or the activity's destruction cancels it. The static backCallback lets a
 * caller that opened the screen through h5Jump take over the first back press. jump clears the
 * callback, and it is dropped once used or when the activity finishes.
 */
package com.dalsalor.yiyuan.main.welfare.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.callback.ActionCallback
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.welfare.GameWelfareResult
import com.dalsalor.yiyuan.databinding.ActivityWelfareListBinding
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareListAdapter
import com.norteria.yiyuan.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * A game's welfare activities (activityWelfareYiYuanList), grouped by welfare type under a header
 * each; a row opens the welfare detail.
 */
class WelfareListActivity : BaseActivity() {

    lateinit var binding: ActivityWelfareListBinding
    var gameId = 0
    var gameName = ""
    /**
     * Mixes WelfareTypeBean headers with the welfare items, so the adapter gets a list of Any; the
     * adapter holds this same list object.
     */
    val data = ArrayList<Any>()
    lateinit var adapter: WelfareListAdapter
    private var request: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelfareListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        gameId = intent.getIntExtra(GAME_ID, 0)
        gameName = intent.getStringExtra(GAME_NAME) ?: ""
        binding.tvTitle.text = if (gameName.isEmpty()) getString(R.string.welfare_list_title) else gameName
        adapter = WelfareListAdapter(data, this, gameId, gameName)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        loadList()
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    fun loadList() {
        // Cancels a request still running, so two replies cannot both write the list.
        request?.dispose()
        request = applicationContext.httpServer
            .getActivityWelfareList(BasePresenter.buildParams(mapOf("gameId" to gameId)))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showList(it) }, { showErrorMsg(it.message) })
    }

    /** Rows of one welfare type follow that type's header, in the order the types first appear. */
    fun showList(result: GameWelfareResult) {
        // A non-zero code is an error reply; the rows already shown stay on screen.
        if (result.code != 0) {
            showErrorMsg(result.message)
            return
        }
        // Example: items of types 2, 1, 2 give header 2, the first and third item, then header 1
        // and the second item, because groupBy keeps keys in first-seen order.
        data.clear()
        (result.dataList ?: emptyList()).groupBy { it.welfareType }.forEach { (type, items) ->
            data.add(WelfareListAdapter.WelfareTypeBean(WelfareListAdapter.getTypeName(type)))
            data.addAll(items)
        }
        // A full refresh, because rows can be added and removed in the same update.
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Read into a local, so the null check holds for this call even though the property is
        // mutable and static.
        val callback = backCallback
        if (callback != null) {
            callback.onAction()
            // Cleared after use, so the next back press closes the screen normally.
            backCallback = null
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        request?.dispose()
        // Only when finishing: a recreation, such as on rotation, keeps the callback for the new
        // instance.
        if (isFinishing) backCallback = null
        super.onDestroy()
    }

    companion object {
        const val GAME_ID = "gameId"
        const val GAME_NAME = "gameName"

        /** Set by an H5 game: takes over the back action once. */
        @JvmStatic
        var backCallback: ActionCallback? = null

        @JvmStatic
        fun jump(activity: Activity, gameId: Int, gameName: String?) {
            // Clears any callback left from an earlier h5Jump, so a plain open handles back
            // normally.
            backCallback = null
            start(activity, gameId, gameName)
        }

        @JvmStatic
        fun h5Jump(activity: Activity, gameId: Int, gameName: String?, callback: ActionCallback?) {
            // The callback is static, so it is set before the start and the new instance reads it
            // on its first back press.
            backCallback = callback
            start(activity, gameId, gameName)
        }

        private fun start(activity: Activity, gameId: Int, gameName: String?) {
            val intent = Intent(activity, WelfareListActivity::class.java)
            intent.putExtra(GAME_ID, gameId)
            intent.putExtra(GAME_NAME, gameName ?: "")
            activity.startActivity(intent)
        }
    }
}
