/*
 * Shows the detail list for one balance voucher. start puts the voucher and detail ids into the
 * intent as strings. loadData reads them back and asks the view model to load, both when the
 * screen starts and on each pull-to-refresh. Each list the view model emits stops the refresh
 * spinner, shows or hides the empty view and goes to the adapter.
 */
package com.dalsalor.yiyuan.main.user.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.viewModels

import com.dalsalor.yiyuan.base.BaseBindingActivity
import com.dalsalor.yiyuan.databinding.ActBalanceVoucherDetailBinding
import com.dalsalor.yiyuan.main.user.adapter.BalanceVoucherDetailAdapter
import com.dalsalor.yiyuan.main.user.viewmodel.BalanceVoucherDetailViewModel
import com.growingio.android.sdk.autoburry.VdsAgent

class BalanceVoucherDetailActivity : BaseBindingActivity<ActBalanceVoucherDetailBinding>() {

    private val adapter by lazy { BalanceVoucherDetailAdapter() }

    private val viewModel: BalanceVoucherDetailViewModel by viewModels()

    override fun createBinding(): ActBalanceVoucherDetailBinding {
        return ActBalanceVoucherDetailBinding.inflate(layoutInflater)
    }

    override fun initViewProperty() {
        binding.recyclerView.adapter = adapter

        // A refresh reloads with the same intent ids; the observer in initData clears the spinner
        // when the data arrives.
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    override fun initData() {
        loadData()

        // An empty list still ends the refresh and is submitted, but it also makes emptyView
        // visible instead of hiding it.
        viewModel.data.observe(this) { list ->
            binding.refreshLayout.isRefreshing = false

            val visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            binding.emptyView.visibility = visibility
            VdsAgent.onSetViewVisibility(binding.emptyView, visibility)

            adapter.submitList(list)
        }
    }

    /**
     * 加载代金券详情
     */
    private fun loadData() {
        // If an extra is missing, an empty string is used and passed to the view model as it is.
        val voucherId = intent.getStringExtra(VOUCHER_ID) ?: ""
        val detailId = intent.getStringExtra(DETAIL_ID) ?: ""

        viewModel.load(voucherId, detailId)
    }

    companion object {

        const val VOUCHER_ID = "voucherId"
        const val DETAIL_ID = "detailId"

        /**
         * The ids are stored as strings because loadData reads them back with getStringExtra.
         */
        fun start(context: Context, voucherId: Int, detailId: Int) {
            val intent = Intent(context, BalanceVoucherDetailActivity::class.java)
            intent.putExtra(VOUCHER_ID, voucherId.toString())
            intent.putExtra(DETAIL_ID, detailId.toString())
            context.startActivity(intent)
        }
    }
}
