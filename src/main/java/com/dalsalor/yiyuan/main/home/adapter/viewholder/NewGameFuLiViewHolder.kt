/*
 * Shows a paged card inside a RecyclerView row in one of two modes fixed per holder by isReport:
 * subject pages through NewGameExpressAdapter or game pages through XYFLAdapter. The first bind
 * copies the bean's list into a field and builds the adapter around that copy. Later binds refill
 * the same list and notify, so the adapter keeps its reference. Each bind also sets the optional
 * header and replaces the page listener. That listener posts the selected index on EventBus,
 * shifts the pager margins at the ends and reports subject exposure.
 */
package com.dalsalor.yiyuan.main.home.adapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.custom.CatchViewPage
import com.dalsalor.yiyuan.main.home.adapter.NewGameExpressAdapter
import com.dalsalor.yiyuan.main.home.adapter.XYFLAdapter
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus
import app.core.main.ui.home.card.ClickCallback
import tsch.stech.qtech.util.DimenUtils
import app.core.common.util.ext.StringUtils2
import app.core.common.util.ext.TextSpans
import tsch.stech.sq.analytics.EventReporter

/**
 * 新游福利 / 新游快报卡片的 ViewPager
 */
class NewGameFuLiViewHolder(view: View, isReport: Boolean) : RecyclerView.ViewHolder(view) {

    var subjectList: ArrayList<RecommendResultBean.CardSubjectListBean>? = null
    private var gameList: ArrayList<RecommendResultBean.CardGameListBean>? = null

    private var expressAdapter: NewGameExpressAdapter? = null
    private var xyflAdapter: XYFLAdapter? = null

    private var viewPager: CatchViewPage = view.findViewById(R.id.viewPager)

    private var xyflTitle: TextView = view.findViewById(R.id.xyfl_title)
    private var llTitle: LinearLayout = view.findViewById(R.id.ll_title)
    private var isReport: Boolean = isReport
    fun bindPager(
        position: Int,
        data: RecommendResultBean,
        callback: ClickCallback?
    ) {
        // In subject mode a null or empty subject list returns before the pager is touched,
        // leaving whatever the previous binding set.
        if (isReport && data.cardSubjectList == null) {
            return
        }
        if (isReport && data.cardSubjectList.size == 0) {
            return
        }
        val context = itemView.context
        viewPager.setPageMargin(DimenUtils.dpToPx(10, context))
        // The pager id is derived from the row position, offset by one so position 0 gets id 1.
        viewPager.setId(position + 1)
        viewPager.setOffscreenPageLimit(3)

        // A null adapter marks the first binding of this holder; the branch taken here creates the
        // list and adapter that the else branch later dereferences with !!.
        if (viewPager.getAdapter() == null) {
            if (!isReport) {
                gameList = ArrayList(data.cardGameList)
                xyflAdapter = XYFLAdapter(
                    context, gameList, data.keyId, data.title, data.type, callback
                )
                viewPager.setAdapter(xyflAdapter)
            } else {
                subjectList = ArrayList(data.cardSubjectList)
                expressAdapter = NewGameExpressAdapter(
                    context, subjectList!!, data.keyId, data.title, callback, data
                )
                viewPager.setAdapter(expressAdapter)
            }
        } else {
            if (!isReport) {
                gameList!!.clear()
                gameList!!.addAll(data.cardGameList)
                xyflAdapter!!.notifyDataSetChanged()
            } else {
                subjectList!!.clear()
                subjectList!!.addAll(data.cardSubjectList)
                expressAdapter!!.notifyDataSetChanged()
            }
        }

        // lastIndex is the index of the last page. For example, 4 pages give 3.
        val lastIndex = (if (isReport) subjectList else gameList)!!.size - 1
        // The params object is captured here and mutated by the listener on each page change
        // before being set back on the pager.
        val pagerParams = viewPager.getLayoutParams() as LinearLayout.LayoutParams

        if (StringUtils2.isNotEmpty(data.title)) {
            llTitle.setVisibility(View.VISIBLE)
            with(TextSpans) { xyflTitle.setFakeBold(true) }
            xyflTitle.setText(data.title)
        } else {
            llTitle.setVisibility(View.GONE)
        }
        // Clearing first keeps a recycled holder from firing listeners that captured an earlier
        // bean and lastIndex.
        viewPager.clearOnPageChangeListeners()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                EventBus.getDefault().post(
                    position, "content_card_pager_select_index"
                )
                // With 4 pages lastIndex is 3: page 3 gets margins 35/23 dp, page 0 gets 23/35 dp,
                // and pages 1 and 2 get 29/29 dp. A single page skips this, so its margins stay as
                // they were.
                if (lastIndex != 0) {
                    if (position == lastIndex) {
                        pagerParams.leftMargin = DimenUtils.dpToPx(35, context)
                        pagerParams.rightMargin = DimenUtils.dpToPx(23, context)
                    } else if (position == 0) {
                        pagerParams.leftMargin = DimenUtils.dpToPx(23, context)
                        pagerParams.rightMargin = DimenUtils.dpToPx(35, context)
                    } else {
                        pagerParams.leftMargin = DimenUtils.dpToPx(29, context)
                        pagerParams.rightMargin = DimenUtils.dpToPx(29, context)
                    }
                }
                viewPager.setLayoutParams(pagerParams)

                // Exposure is reported only for subject entries whose index lies inside the bean's
                // subject list; in game mode this list may be null and the listener stops here.
                if (data.cardSubjectList == null) return
                if (position < data.cardSubjectList.size) {
                    val itemBean: RecommendResultBean.CardSubjectListBean? =
                        data.cardSubjectList.get(position)
                    itemBean?.let {
                        EventReporter.reportHomeTopicExposure(
                            data.title, data.keyId, data.jumpurl, itemBean.title
                        )
                    }
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
