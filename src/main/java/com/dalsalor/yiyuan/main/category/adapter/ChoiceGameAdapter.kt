package com.dalsalor.yiyuan.main.category.adapter

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dalsalor.yiyuan.bean.details.RecommendListResult
import com.dalsalor.yiyuan.main.home.adapter.RecommendListAdapter

/**
 * The editor's-choice tab of Classify: the same recommend cards as the home feed, from the chosen
 * cards list, with the feed's load-more footer. There is no banner, so no banner helper or card
 * listener is given.
 */
class ChoiceGameAdapter(val context: Context?, activity: FragmentActivity) :
    RecommendListAdapter(activity, null, null, null) {

    /** Page 1 replaces the cards; a later page is appended. */
    fun setData(result: RecommendListResult, isFirstPage: Boolean) {
        setRecommendList(result, isFirstPage)
    }

    /** 1 while the next page loads, 2 once there is none. */
    fun setLoadMoreState(state: Int) {
        setMoreStatus(state)
    }
}
