/*
 * Reuses RebateReviewListFragment with the inherited rebateType set to 6 in an instance
 * initializer, which runs before newInstance calls setListener on the new object.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;

/**
 * 追加发放
 */

public class RebateAppendListFragmentFragment extends RebateReviewListFragment {

    {
        rebateType = 6;
    }

    public static RebateAppendListFragmentFragment newInstance(RebateListAdapter.OnItemActionListener listener) {
        RebateAppendListFragmentFragment instance = new RebateAppendListFragmentFragment();
        instance.setListener(listener);
        return instance;
    }
}
