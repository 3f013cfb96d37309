/*
 * Holds the view references for a titled head section: a RightSlipRecyclerView game list and two
 * tip rows with icons. It also holds one bindable title string. Inflation goes through
 * inflateInternal with R.layout.layout_discover_head_item. setTitle is abstract;
 * LayoutDiscoverHeadItemBindingImpl implements it by marking the title dirty and scheduling a
 * rebind that writes the title into tvTitle.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.custom.recycleview.RightSlipRecyclerView;
import com.norteria.yiyuan.R;

public abstract class LayoutDiscoverHeadItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGotoTypePager;
    @NonNull
    public final ImageView ivJumpOtherPager;
    @NonNull
    public final LinearLayout jumpOtherTips;
    @NonNull
    public final RightSlipRecyclerView rvGameList;
    @NonNull
    public final TextView tvGotoTips;
    @NonNull
    public final TextView tvJumpTips;
    @NonNull
    public final TextView tvTitle;
    /**
     * Null until setTitle runs; getTitle returns this field as it stands.
     */
    @Bindable
    public String mTitle;

    /**
     * tvTitle is the last parameter. LayoutDiscoverHeadItemBindingImpl supplies it from slot 1 of
     * its bindings array, and the other views from slots 2 to 7.
     */
    public LayoutDiscoverHeadItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGotoTypePager,
            ImageView ivJumpOtherPager, LinearLayout jumpOtherTips, RightSlipRecyclerView rvGameList, TextView tvGotoTips, TextView tvJumpTips,
            TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGotoTypePager = ivGotoTypePager;
        this.ivJumpOtherPager = ivJumpOtherPager;
        this.jumpOtherTips = jumpOtherTips;
        this.rvGameList = rvGameList;
        this.tvGotoTips = tvGotoTips;
        this.tvJumpTips = tvJumpTips;
        this.tvTitle = tvTitle;
    }

    public abstract void setTitle(@Nullable String title);

    @NonNull
    public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and the deprecated overload accepts it either way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutDiscoverHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<LayoutDiscoverHeadItemBinding>inflateInternal(inflater, R.layout.layout_discover_head_item, root, attachToRoot,
                bindingComponent);
    }

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
