package com.dalsalor.yiyuan.main.home.viewmodel

import com.dalsalor.yiyuan.bean.MyInterestCircleBean
import com.netease.nimlib.sdk.msg.model.RecentContact
import java.util.concurrent.ConcurrentHashMap

// Orders circles by the time of their recent contact, newest first
class MyCircleListComparator(

    private val id2RecentContact: ConcurrentHashMap<String, RecentContact>

) : (MyInterestCircleBean, MyInterestCircleBean) -> Int {
    override fun invoke(a: MyInterestCircleBean, b: MyInterestCircleBean): Int {
        // A circle with no recent contact sorts after any circle that has one.
        val recentA = id2RecentContact[a.circleTid]

        val recentB = id2RecentContact[b.circleTid]
        if (recentA == null || recentB == null) return (recentA == null).compareTo(recentB == null)

        // Negated for newest first: times 200 and 100 give -1, so the 200 circle sorts ahead.
        return -recentA.time.compareTo(recentB.time)
    }
}
