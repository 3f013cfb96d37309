/*
 * Reuses RebateReviewListFragment with the inherited rebateType set to 0; newInstance attaches the
 * item listener before the fragment is returned.
 */
package com.dalsalor.yiyuan.main.welfare.fragment;

import com.dalsalor.yiyuan.main.welfare.adapter.RebateListAdapter;

/**
 * 全部
 */

public class RebateAllListFragment extends RebateReviewListFragment {

    {
        rebateType = 0;
    }

    public static RebateAllListFragment newInstance(RebateListAdapter.OnItemActionListener listener) {
        RebateAllListFragment instance = new RebateAllListFragment();
        instance.setListener(listener);
        return instance;
    }
}
