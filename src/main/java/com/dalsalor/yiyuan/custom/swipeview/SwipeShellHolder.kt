/*
 * Shows a stacked card list inside a parent RecyclerView row and moves its cards on, either when
 * the user drags them through an ItemTouchHelper or by an auto-swipe that fakes a touch drag.
 * bindData must run first: it fills the shared card list, wires up the inner adapter, layout
 * manager and swipe helper, and installs the touch listener that pauses and resumes auto-swipe.
 * createAnimator then builds the single ValueAnimator that animateSwipe drives. Each finished
 * swipe calls scheduleAutoSwipe, which posts startSwipeRunnable to run animateSwipe again after
 * delayMillis, while the stopped, autoPlay and animationEnded flags decide whether that loop goes
 * on.
 */
package com.dalsalor.yiyuan.custom.swipeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Point
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsalor.yiyuan.bean.details.RecommendResultBean
import com.dalsalor.yiyuan.bean.details.RecommendResultBean.CardGameListBean
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.databinding.NewCardSwipeShellBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.game.activity.GameInfoActivity
import com.dalsalor.yiyuan.utils.GlideErrorLoadEngine
import com.dalsalor.yiyuan.utils.TaskUtils
import app.core.main.ui.download.tracker.view.ViewTagHelper
import app.core.main.ui.home.card.ClickCallback
import base.common.module.visibility.listener.OnUserClickListener
import tsch.stech.sq.analytics.AppState

class SwipeShellHolder(private var mBind: NewCardSwipeShellBinding) : RecyclerView.ViewHolder(mBind.root) {
    /**
     * Set while auto-swipe is halted; as long as it is true, scheduleAutoSwipe posts nothing, so
     * the loop ends after the current swipe.
     */
    var stopped: Boolean = false
        private set
    /**
     * True once a swipe has finished and the next one is queued; stopAutoSwipe clears it, which is
     * what lets autoSwipeRunnable resume after a release.
     */
    var animationEnded = false
        private set
    /**
     * Only scheduleAutoSwipe with fromClick turns this on and only stopAutoSwipe(true) turns it
     * off, so a plain touch leaves it set.
     */
    var autoPlay = false
        private set
    var delayMillis = 3000L
    /**
     * Horizontal pixel where the faked drag starts, taken from the screen width in createAnimator.
     */
    private var startX = 0
    private var swipeAdapter: SwipeAdapter? = null
    private var currentListener: ClickCallback? = null
    private var itemTouchHelper: ItemTouchHelper? = null

    private var cardGameList: MutableList<CardGameListBean>? = null
    var animator: ValueAnimator? = null
        private set
    private var videoNumTypeIndex = 0

    fun updateDelayMillis() {
        val cardList = cardGameList ?: return
        try {
            // Looks at the second-to-last card: with four cards index 2 is checked, and imgType 1
            // there gives a 10 s pause. A one-card list asks for index -1, which throws and lands
            // in the catch, so the delay is 3000 ms.
            delayMillis = if (cardList.isNotEmpty() && cardList[cardList.size - 2].imgType == 1) {
                10000L
            } else {
                3000L
            }
        } catch (e: Exception) {
            delayMillis = 3000L
        }
    }

    fun bindData(activity: FragmentActivity, recommendResultBean: RecommendResultBean, listener: ClickCallback?) {
        // Cards are numbered 0, 1, 2 and so on in list order on every bind, so a rebound row
        // starts again from 0.
        videoNumTypeIndex = 0
        cardGameList = recommendResultBean.cardGameList
        cardGameList?.forEach {
            it.videoNumTypeId = videoNumTypeIndex++
        }
        mBind.bean = recommendResultBean
        currentListener = listener
        GlideErrorLoadEngine.getInstance().loadImage(itemView.context, recommendResultBean.pic, 22, 1, mBind.newCardGameIv)
        if (swipeAdapter == null) {
            // The adapter and its click lambda are built only on the first bind and reused after
            // that, so the lambda reads mBind.bean to get the row's current data instead of the
            // first bean it captured.
            swipeAdapter =
                SwipeAdapter(activity, recommendResultBean, cardGameList!!) {
                    val bean = mBind.bean ?: recommendResultBean
                    val trackData = buildTrackData(
                        mBind.root,
                        bean.title,
                        bean.keyId,
                        bean.type,
                    )

                    // A gameId that is not a number opens the detail screen with id 0.
                    GameInfoActivity.jump(
                        activity,
                        it.gameId.toIntOrNull() ?: 0,
                        GrowingData.createCardData(
                            bean.keyId.toString(),
                            bean.title,
                            bean.type
                        ),
                        trackData
                    )

                    currentListener?.reportClick(
                        bean.type,
                        bean.keyId,
                        bean.title,
                        "",
                        bean.jumpurl,
                        2,
                        it.gameId.toString(),
                        it.gameName
                    )
                }
        } else if (swipeAdapter!!.cardList !== cardGameList) {
            // The identity check above matters here: clearing the very list being copied before
            // addAll would leave it empty.
            swipeAdapter!!.cardList.clear()
            swipeAdapter!!.cardList.addAll(cardGameList!!)
        }
        mBind.recyclerView.adapter = swipeAdapter
        mBind.recyclerView.layoutManager = OverLayCardLayoutManager(mBind.root.context)

        // Detaches any helper from an earlier bind before deciding again, so a rebound row never
        // has two helpers attached.
        itemTouchHelper?.attachToRecyclerView(null)
        itemTouchHelper = null
        // Swiping needs at least two cards; createAnimator uses the same limit, so a single-card
        // row gets neither drag nor auto-swipe.
        if (cardGameList!!.size > 1) {
            itemTouchHelper = ItemTouchHelper(
                SwipeCallback(
                    mBind.recyclerView,
                    swipeAdapter
                )
            )
            itemTouchHelper!!.attachToRecyclerView(mBind.recyclerView)
        }
        mBind.recyclerView.itemAnimator?.addDuration = 500
        mBind.recyclerView.setUserClickListener(object : OnUserClickListener {
            // A touch pauses auto-swipe but keeps autoPlay, so the matching release can restart
            // it.
            override fun onUserTouch() {
                stopAutoSwipe(false)
            }

            override fun onUserRelease() {
                // Restarts only if auto-play was on before the touch; autoSwipeRunnable then
                // schedules with another 1000 ms delay, about two seconds after release in all.
                if (animator != null && stopped && autoPlay) {
                    delayMillis = 1000L
                    TaskUtils.instance.postDelayedMain(
                        autoSwipeRunnable,
                        delayMillis
                    )
                }
            }

            override fun onUserCancel() {
                // Cancels the running fake drag only while auto-swipe is still live, and always
                // drops a pending resume.
                if (!stopped) {
                    animator?.cancel()
                }
                TaskUtils.instance.removeMainCallback(autoSwipeRunnable)
            }
        })
        swipeAdapter?.notifyDataSetChanged()
    }

    private fun buildTrackData(
        view: View,
        title: String,
        keyId: Int,
        type: Int,
    ): TrackData {
        // Reads the tab name and id tags stored on the row view as nullable strings; the index is
        // fixed at 0.
        val tabTitle = ViewTagHelper.getTag(view, "load_source_1_name") as String?
        val tabId = ViewTagHelper.getTag(view, "load_source_1_id") as String?
        return TrackData.create().withDefaults().withName(title)
            .withId(keyId.toString())
            .withIndex(0)
            .withType(type.toString())
            .withTabTitle(tabTitle)
            .withTabId(tabId)
    }

    /**
     * Marks the swipe as finished and queues the next one. Clicks and idle resumes use 1000 ms
     * instead of the card-based delay, and a click also clears stopped and turns autoPlay on.
     */
    fun scheduleAutoSwipe(anim: ValueAnimator, fromClick: Boolean, fromIdle: Boolean) {
        animationEnded = true
        updateDelayMillis()
        if (fromClick || fromIdle) {
            delayMillis = 1000L
        }
        if (fromClick) {
            stopped = false
            autoPlay = true
        }
        if (!stopped) {
            TaskUtils.instance.postDelayedMain(
                startSwipeRunnable,
                delayMillis
            )
        }
    }

    /**
     * stopped is set before cancel because cancel reaches the onAnimationEnd listener, whose
     * scheduleAutoSwipe must then post nothing. animationEnded is cleared after cancel because
     * that same call sets it to true.
     */
    fun stopAutoSwipe(fromManual: Boolean) {
        stopped = true
        animator?.cancel()
        animationEnded = false
        if (fromManual) {
            autoPlay = false
        }
        TaskUtils.instance.removeMainCallback(startSwipeRunnable)
        TaskUtils.instance.removeMainCallback(autoSwipeRunnable)
    }

    private val autoSwipeRunnable = Runnable {
        val startAnim = animator
        // Resumes only when the last swipe did not end normally, that is, when it was stopped. It
        // clears stopped and schedules through the idle path.
        if (startAnim != null && !animationEnded) {
            stopped = false
            scheduleAutoSwipe(startAnim, false, true)
        }
    }

    private val startSwipeRunnable = Runnable {
        // Does nothing until createAnimator has built the animator.
        animator?.run {
            animateSwipe(this)
        }
    }

    // Fakes a horizontal drag gesture on the card list so the top card gets swiped away.
    fun animateSwipe(startAnim: ValueAnimator) {
        AppState.isAutoSwipe = true
        // Falls back to 750 (450 * 5 / 3) when startX was never set. This only moves the DOWN
        // point, since the animator's range is fixed in createAnimator.
        if (startX < 200) startX = 450 * 5 / 3
        // One MotionEvent is reused for DOWN, every MOVE and the final UP, all at y = 500.
        val event = MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            startX.toFloat(), 500f, 0
        )
        mBind.recyclerView.dispatchTouchEvent(event)
        // Clears the listeners from the previous run so repeated swipes don't pile up updates or
        // end callbacks on the shared animator.
        startAnim.removeAllUpdateListeners()
        startAnim.removeAllListeners()
        startAnim.addUpdateListener { anim ->
            event.setLocation((anim.animatedValue as Int).toFloat(), 500f)
            event.action = MotionEvent.ACTION_MOVE
            mBind.recyclerView.dispatchTouchEvent(event)
        }

        startAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                event.action = MotionEvent.ACTION_UP
                mBind.recyclerView.dispatchTouchEvent(event)
                // Drops any queued start before scheduling a new one, so only one swipe is ever
                // pending.
                TaskUtils.instance.removeMainCallback(
                    startSwipeRunnable
                )
                scheduleAutoSwipe(startAnim, false, false)
            }
        })
        startAnim.start()
    }

    fun createAnimator(activity: FragmentActivity): ValueAnimator? {
        // Returns the cached animator, so the screen width is read only once per holder.
        if (animator != null) return animator
        if (cardGameList == null) return null
        if (cardGameList!!.size <= 1) return null

        val display = activity.windowManager.defaultDisplay
        val outPoint = Point()
        display.getSize(outPoint)
        // Integer division: a 1080 px wide screen gives 1080 / 3 * 2 = 720, so the drag runs from
        // 720 down to 150. A 240 px screen gives 160, which is raised to 300.
        startX = outPoint.x / 3 * 2
        if (startX < 200) startX = 300
        animator = ValueAnimator.ofInt(startX, 150)
        animator!!.duration = 200
        animator!!.interpolator = LinearInterpolator()
        return animator
    }
}
