/*
 * Reuses RebateReviewListFragment with the inherited rebateType set to 4; the instance initializer
 * runs on construction, so the value is in place before setListener.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;

/**
 * 已发放
 */

public class RebateHasGiveListFragment extends RebateReviewListFragment {

    {
        rebateType = 4;
    }

    public static RebateHasGiveListFragment newInstance(RebateListAdapter.OnItemActionListener listener) {
        RebateHasGiveListFragment instance = new RebateHasGiveListFragment();
        instance.setListener(listener);
        return instance;
    }
}
