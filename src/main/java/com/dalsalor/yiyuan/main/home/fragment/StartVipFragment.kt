/*
 * Shows a VIP entry card whose look follows the current user's data, with a red-dot badge that
 * follows the view model's point data. onCreateView inflates the binding, sends clicks on the root
 * to onVipEntryClick, and observes the user LiveData (into showVipInfo) and the point data (into
 * updateRedPoint) for the life of the view. fetchRedPoint asks the view model for the badge only
 * while the login is valid. It runs on lazyLoad and again when a login result event arrives. A
 * click requires login, marks the badge read if it is showing, then opens a web page with tracking
 * data.
 */
package com.dalsalor.yiyuan.main.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalsalor.yiyuan.base.BTBaseFragment
import com.dalsalor.yiyuan.bean.main.RedPointBean
import com.dalsalor.yiyuan.bean.userinfo.UserData
import com.dalsalor.yiyuan.databinding.FragmentStartVipBinding
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.main.home.viewmodel.InitMainViewModel
import com.dalsalor.yiyuan.main.web.WebActivity
import com.dalsalor.yiyuan.manager.UserManager
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.sq.analytics.EventReporter
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class StartVipFragment : BTBaseFragment() {
    /**
     * Null until onCreateView runs. Every access uses ?. so calls made before inflation do
     * nothing.
     */
    var binding: FragmentStartVipBinding? = null
    /**
     * Filled lazily by getViewModel, so read it through that method rather than directly.
     */
    private var viewModel: InitMainViewModel? = null

    //小红点显示
    fun updateRedPoint(pointBean: RedPointBean.PointBean?) {
        // A null bean hides the badge. Any non-null bean shows it with its message, even an empty
        // one.
        if (null != pointBean) {
            binding?.tvRedPoint?.visibility = View.VISIBLE
            binding?.tvRedPoint?.text = pointBean.pointMsg
        } else {
            binding?.tvRedPoint?.visibility = View.GONE
        }
    }

    fun onVipEntryClick(view: View) {
        EventReporter.reportVipButtonClick()
        // Returns here when requireLogin gives false, so a logged-out user gets neither the badge
        // read nor the page jump. The click report above is still sent.
        if (!LoginHelper.requireLogin(requireContext())) {
            return
        }
        // The badge's visibility is the only record kept here of an unread point, so the read call
        // is made only while the badge is shown.
        val isReadVip = binding?.tvRedPoint?.visibility == View.VISIBLE
        if (isReadVip) {
            getViewModel()?.readRedPoint(12)
        }

        val url = "https://share.app.example/vip/user/home"

        // createTrackData tags the page with this fragment's simple class name, used for both
        // values.
        WebActivity.jump(requireContext(), url, createTrackData())

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentStartVipBinding.inflate(inflater, container, false)
        binding?.let { dbBinding ->
            dbBinding.root.setOnClickListener {
                onVipEntryClick(it)
            }
        }
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and added again on the next onCreateView.
        UserManager.getInstance().getUserLiveData().observe(viewLifecycleOwner) {
            showVipInfo(it)
        }
        // Each view observes the point data; the observer goes with the view.
        getViewModel()?.getPointData()?.observe(viewLifecycleOwner) {
            updateRedPoint(it)
        }
        return binding?.root
    }

    fun showVipInfo(userInfo: UserData?) {
        // The level-based style needs both a user and a binding. A null user falls to the else
        // branch, which shows the logged-out look.
        if (userInfo != null && null != binding) {
            binding?.apply {
                tvGrowthValue.text = "成长值：" + userInfo.score
                Glide.with(requireContext())
                    .load(userInfo.vipImage)
                    .into(ivVip)
                // level is a string, and toIntOrNull gives null for non-numeric text. Null, like
                // any number other than 0, 1 or 2, gets the black-gold style. For example, "2"
                // picks the diamond resources, while both "abc" and "5" pick black-gold.
                when (userInfo.level.toIntOrNull()) {
                    0 -> {
                        ivMore.setImageResource(R.drawable.more_silver)
                        vipLayout.setBackgroundResource(R.drawable.bg_slive)
                        tvGrowthValue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_6B7BA9
                            )
                        )
                    }
                    1 -> {
                        ivMore.setImageResource(R.drawable.more_gold)
                        vipLayout.setBackgroundResource(R.drawable.bg_gold)
                        tvGrowthValue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_D1AB77
                            )
                        )
                    }
                    2 -> {
                        ivMore.setImageResource(R.drawable.more_dimond)
                        vipLayout.setBackgroundResource(R.drawable.bg_dimond)
                        tvGrowthValue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_9193BE
                            )
                        )
                    }
                    else -> {
                        ivMore.setImageResource(R.drawable.more_black_gold)
                        vipLayout.setBackgroundResource(R.drawable.bg_black_gold)
                        tvGrowthValue.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_C6BCA7
                            )
                        )
                    }
                }

            }

        } else {
            // Logged-out look: the same silver background and text color as level 0, with a fixed
            // prompt and the bundled title image in place of the user's VIP image.
            binding?.let { dbBinding ->
                dbBinding.apply {
                    tvGrowthValue.text = "成长值：登录后查看"
                    ivMore.setImageResource(R.drawable.more_silver)
                    vipLayout.setBackgroundResource(R.drawable.bg_slive)
                    tvGrowthValue.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_6B7BA9
                        )
                    )
                    Glide.with(requireContext())
                        .load(R.drawable.title_vip)
                        .into(ivVip)
                }


            }
        }


    }

    /**
     * 隐藏小红点
     */
    fun hideRedPoint() {
        // Hides only the view. The view model's point data is left as it is, so a later emission
        // can show the badge again.
        binding?.let { dBinding ->
            dBinding.tvRedPoint.visibility = View.GONE
        }
    }


    /**
     * Runs on the main thread for events posted with this tag. The user data is not read; only the
     * badge is fetched again.
     */
    @Subscriber(tag = "login_result_data", mode = ThreadMode.MAIN)
    private fun loginSuccess(loginData: UserData) {
        fetchRedPoint()
    }

    fun fetchRedPoint() {
        // Without a valid login no request is made, and the badge keeps whatever state it had.
        if (LoginHelper.checkLoginValid()) {
            getViewModel()?.showAppRedPoint(12)
        }
    }

    /**
     * Fetches the badge again each time the base class calls lazyLoad.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        fetchRedPoint()
    }

    fun createTrackData(): TrackData {
        return TrackData.create(StartVipFragment::class.java.simpleName, StartVipFragment::class.java.simpleName)
    }

    private fun getViewModel(): InitMainViewModel? {
        // The view model is created once; onCreateView observes its point data for each view.
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(InitMainViewModel::class.java)
        }
        return viewModel
    }

    companion object {
        fun newInstance(): StartVipFragment {
            return StartVipFragment()
        }
    }


}
