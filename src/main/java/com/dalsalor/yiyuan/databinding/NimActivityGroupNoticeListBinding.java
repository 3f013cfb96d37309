/*
 * Abstract data binding for the group notice list screen that holds the title layout,
 * swipe-refresh container and notice list. It declares no bindable variables, so it only supplies
 * view references. inflate delegates to ViewDataBinding with the default component and attaches to
 * no parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

public abstract class NimActivityGroupNoticeListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView noticeList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TitleLayout titleLayout;
    /**
     * Only stores the three views the subclass resolved and passes the local field count on to the
     * base.
     */
    public NimActivityGroupNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView noticeList, SwipeRefreshLayout refreshLayout,
                                             TitleLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noticeList = noticeList;
        this.refreshLayout = refreshLayout;
        this.titleLayout = titleLayout;
    }

    @NonNull
    public static NimActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NimActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        return ViewDataBinding.<NimActivityGroupNoticeListBinding>inflateInternal(inflater, R.layout.nim_activity_group_notice_list, null, false, component);
    }
}
