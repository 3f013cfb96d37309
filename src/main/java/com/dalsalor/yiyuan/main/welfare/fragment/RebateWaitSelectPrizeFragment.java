/*
 * Lists the user's rebate applications for one filter code, a page at a time, with
 * pull-to-refresh, load-more on scroll and a detail screen on tap. onCreateView builds the
 * binding, initViewProperty makes the presenter and binds this fragment as its view, and initData
 * sets up the refresh layout, adapter and listeners. Requests send rebateType and currentPage to
 * presenter.loadRebateList, and the presenter answers through onDataLoaded, which replaces the
 * rows, onMoreDataLoaded, which appends, or showErrorMessage. currentPage and totalPages carry
 * paging state between the listener and these callbacks, and each replacing load posts its total
 * count under the EventBus tag "fresh_red_buff".
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.base.BaseFragment;
import com.dalsalor.yiyuan.bean.welfare.RebateListResult;
import com.dalsalor.yiyuan.databinding.FragmentRebateAllListBinding;
import com.dalsalor.yiyuan.main.welfare.activity.ApplyWelfareDetailActivity;
import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.norteria.yiyuan.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import app.client.core.ui.welfare.presenter.UserApplyPagePresenter;
import app.core.mvp.user.apply.view.UserApplyPageView;

/**
 * description:返利申请-待选奖
 */

public class RebateWaitSelectPrizeFragment extends BaseFragment implements UserApplyPageView {

    /**
     * Created in onCreateView; initData and the callbacks rely on it being set.
     */
    public FragmentRebateAllListBinding binding;
    public RebateListAdapter adapter;
    public UserApplyPagePresenter presenter;
    /**
     * Empty list the adapter starts with; taps read rows from the adapter instead.
     */
    public List<RebateListResult.DataPageBean.ResultBean> dataList;
    /**
     * Page count from the latest replacing load; while it is 0, load-more ends at once.
     */
    public int totalPages;
    /**
     * 1-based page last asked for: 1 after refresh or resume, +1 per load-more, -1 when a
     * load-more fails.
     */
    public int currentPage = 1;
    /**
     * Filter code sent with each request; it is what separates this list from the other list
     * fragments.
     */
    public int rebateType = 2;
    /**
     * Given to the adapter in initData, so newInstance sets it before the view is built.
     */
    public RebateListAdapter.OnItemActionListener listener;

    public static RebateWaitSelectPrizeFragment newInstance(RebateListAdapter.OnItemActionListener listener) {
        RebateWaitSelectPrizeFragment instance = new RebateWaitSelectPrizeFragment();
        instance.setListener(listener);
        return instance;
    }

    @Override
    public void initData() {
        dataList = new ArrayList<>();
        binding.refreshLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.white));
        binding.refreshLayout.setColorSchemeResources(R.color.appColor);
        // Spinner end offset of 24dp converted to pixels, e.g. 72 px on a density 3.0 screen.
        binding.refreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads from page 1, and the reply replaces the current rows.
                currentPage = 1;
                presenter.loadRebateList(rebateType, currentPage);
            }
        });

        adapter = new RebateListAdapter(getActivity(), dataList, listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ApplyWelfareDetailActivity.class);
                // Takes the tapped row from this fragment's adapter and sends its applyResultId as
                // the "id" extra.
                intent.putExtra("id", RebateWaitSelectPrizeFragment.this.adapter.getData().get(position).getApplyResultId());
                getActivity().startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.rebate_empty_view);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {//load more
            @Override
            public void onLoadMore() {
                // If totalPages is 2, currentPage 1 requests page 2; at currentPage 2 the
                // load-more footer shows the end.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    presenter.loadRebateList(rebateType, currentPage);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });

    }

    @Override
    public void initViewProperty() {
        // Must exist before onResume, which issues the first request through it.
        presenter = new UserApplyPagePresenter();
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Left unattached because the fragment manager places the root in the container.
        binding = FragmentRebateAllListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume, such as after the detail screen closes, reloads page 1 so the list
        // reflects changes made there.
        currentPage = 1;
        presenter.loadRebateList(rebateType, currentPage);
    }

    @Override
    public void showErrorMsg(Object queryResultBean) {
    }

    @Override
    public void onDataLoaded(RebateListResult queryResultBean) {

        // Stops the pull spinner once the replacing page arrives.
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }

        dataList = queryResultBean.getDataPage().getResult();
        // Refreshed on each replacing load so the load-more limit matches the latest total.
        totalPages = queryResultBean.getDataPage().getTotalPages();
        adapter.setList(queryResultBean.getDataPage().getResult());
        // Sends the overall record count as an Integer under the tag "fresh_red_buff", separate
        // from the "fresh_red" tag posted by the review list.
        EventBus.getDefault().post(Integer.valueOf(queryResultBean.getDataPage().getTotalCount()), "fresh_red_buff");
        adapter.getLoadMoreModule();

    }

    @Override
    public void onMoreDataLoaded(RebateListResult queryResultBean) {
        adapter.addData(queryResultBean.getDataPage().getResult());
        // Ends the load-more state so the next scroll to the bottom can fire onLoadMore again.
        adapter.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void showErrorMessage(String msg) {
        if (binding.refreshLayout != null) {
            binding.refreshLayout.setRefreshing(false);
        }
        // Above page 1 the failure came from load-more, so the page index steps back, e.g. a
        // failed page 3 returns it to 2 and a retry asks for 3 again; a failed first load only
        // stops the spinner.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
            adapter.getLoadMoreModule().loadMoreFail();
        }

    }

    public void setListener(RebateListAdapter.OnItemActionListener listener) {
        this.listener = listener;
    }


}
