/*
 * Keeps one list per status in pages, in the same order as TAB_NAMES and STATUSES, and the
 * ViewPager2 shows each list through PageAdapter and VoucherRows. Tab and pager selections mirror
 * each other. Each page selection calls loadPage, which requests that status once; showPage fills
 * the list and rebinds the page. A static backCallback, set by h5GameJump, takes over one back
 * press.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.common.callback.ActionCallback
import com.dalsalor.yiyuan.base.BaseActivity
import com.dalsalor.yiyuan.base.BasePresenter
import com.dalsalor.yiyuan.bean.voucher.UserVoucherBean
import com.dalsalor.yiyuan.bean.voucher.VoucherBase
import com.dalsalor.yiyuan.custom.tabs.TabLayout
import com.dalsalor.yiyuan.databinding.ActMyvoucherListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tsch.stech.qtech.util.LoginHelper

/**
 * The user's own vouchers (voucher/getmyvoucher), one tab per status: usable, used, expired.
 * Each page asks for its status when first shown.
 */
class MyVoucherActivity : BaseActivity() {

    lateinit var binding: ActMyvoucherListBinding
    /**
     * One empty list per status, in the same order, so index 1 means status 4 and the tab "已使用".
     */
    val pages = STATUSES.map { ArrayList<VoucherBase>() }
    /**
     * True from the start of a request; failures reset it so that selecting the page again
     * retries.
     */
    private val loaded = BooleanArray(STATUSES.size)
    /**
     * Held so that onDestroy can dispose pending requests, and their callbacks never touch a
     * destroyed activity.
     */
    private val requests = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActMyvoucherListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.voucherTitle.setTitleText(TITLE)
        binding.voucherTitle.initView()
        TAB_NAMES.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        binding.viewPager.adapter = PageAdapter()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.TabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The position comes from the tab layout's selection rather than from the tab
                // argument.
                binding.viewPager.currentItem = binding.tabLayout.getSelectedTabPosition()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The tab is selected only when it differs, so the tab listener setting the pager
                // does not loop back here.
                if (binding.tabLayout.getSelectedTabPosition() != position) binding.tabLayout.getTabAt(position)?.select()
                // Guarded by loaded, so repeated swipes do not send the request again.
                loadPage(position)
            }
        })
        // Loads the first tab at once; if the pager also reports page 0, the flag turns that
        // second call away.
        loadPage(0)
    }

    override fun initViewProperty() {
    }

    override fun initData() {
    }

    /** Asks for the vouchers of the page's status once. */
    fun loadPage(position: Int) {
        if (loaded[position]) return
        // Set before the request, so a second selection while the request is in flight does not
        // send another.
        loaded[position] = true
        requests.add(
            applicationContext.httpServer
                .getMyVoucher(BasePresenter.buildParams(mapOf("status" to STATUSES[position])))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showPage(position, it) }, {
                    // On a network error the flag is cleared, so selecting the page again retries.
                    loaded[position] = false
                    showErrorMsg(it.message)
                })
        )
    }

    fun showPage(position: Int, bean: UserVoucherBean) {
        // A reply with a non-zero code counts as a failure, like a network error: the flag is
        // cleared and the message is shown.
        if (bean.code != 0) {
            loaded[position] = false
            showErrorMsg(bean.message)
            return
        }
        // The list is replaced, not appended to; a null dataList gives an empty page.
        pages[position].clear()
        pages[position].addAll(bean.dataList ?: emptyList())
        // Rebinding the page gives it a new VoucherRows over the same list.
        binding.viewPager.adapter?.notifyItemChanged(position)
    }

    override fun onBackPressed() {
        val callback = backCallback
        // The callback is used up: it runs once, is cleared, and the activity stays open, so the
        // next back press closes it.
        if (callback != null) {
            callback.onAction()
            backCallback = null
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        requests.dispose()
        // Cleared only when finishing, not when the activity is recreated for a configuration
        // change, so the callback survives rotation.
        if (isFinishing) backCallback = null
        super.onDestroy()
    }

    /** One list per status. */
    inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            // ViewPager2 needs pages that fill it.
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            return object : RecyclerView.ViewHolder(list) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = VoucherRows(pages[position])
        }

        override fun getItemCount(): Int = STATUSES.size
    }

    /** A voucher row: name, amount off and threshold, validity and status. */
    class VoucherRows(private val items: List<VoucherBase>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val text = TextView(parent.context)
            // The padding is in raw pixels.
            text.setPadding(32, 24, 32, 24)
            return object : RecyclerView.ViewHolder(text) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Example of the text: the name, ￥ with the amount off and the threshold, then a new
            // line with the validity and the status text from VoucherBase's methods.
            val voucher = items[position]
            (holder.itemView as TextView).text =
                "${voucher.name}  ￥${voucher.minusMoneyString} ${voucher.arriveMoneyString}\n${voucher.OutTime()}  ${voucher.showVoucherStatus()}"
        }

        override fun getItemCount(): Int = items.size
    }

    companion object {
        const val TITLE = "我的代金券"
        val TAB_NAMES = listOf("未使用", "已使用", "已过期")
        /** The voucher status each tab asks for (VoucherBase.currentStatus). */
        val STATUSES = listOf(1, 4, 5)

        /** Set by an H5 game: takes over the back action once. */
        @JvmStatic
        var backCallback: ActionCallback? = null

        @JvmStatic
        fun jump(context: Context) {
            // Clears any callback left over from an earlier h5GameJump.
            backCallback = null
            start(context)
        }

        @JvmStatic
        fun h5GameJump(activity: Activity, callback: ActionCallback?) {
            backCallback = callback
            start(activity)
        }

        private fun start(context: Context) {
            // When requireLogin returns false, nothing is started.
            if (!LoginHelper.requireLogin(context)) return
            val intent = Intent(context, MyVoucherActivity::class.java)
            // A context that is not an Activity needs NEW_TASK to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
