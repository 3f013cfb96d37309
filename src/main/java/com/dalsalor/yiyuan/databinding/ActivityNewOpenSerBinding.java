/*
 * Declares the abstract data binding for the open-server list screen. It keeps final references to
 * six views of the activity_new_open_ser layout and a bindable OpenServerBean, and leaves
 * setOpenServer to a subclass that turns the bean into view state. Both static factories end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the matching binding
 * object cast to this type.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.details.OpenServerBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.norteria.yiyuan.R;

/**
 * 新版开服表数据绑定基类
 *
 */
public abstract class ActivityNewOpenSerBinding extends ViewDataBinding {

    /**
     * 附加控件
     */
    @NonNull
    public final TextView listTitle;

    /**
     * 空布局
     */
    @NonNull
    public final LinearLayout emptyLayout;

    /**
     * 开服列表控件
     */
    @NonNull
    public final RecyclerView openList;

    /**
     * 开服提醒布局
     */
    @NonNull
    public final LinearLayout remarkLayout;

    /**
     * 标题控件
     */
    @NonNull
    public final TitleLayout titleLayout;

    /**
     * 开服提醒提示文本控件
     */
    @NonNull
    public final TextView noOpenRemarkText;


    /**
     * 开服表视图数据
     */
    @Bindable
    public OpenServerBean openServer;

    /**
     * Subclasses must pass the views in exactly this parameter order; two TextViews and two
     * LinearLayouts share types, so a swapped argument still compiles but wires the wrong view
     * into a field.
     */
    public ActivityNewOpenSerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView listTitle, LinearLayout emptyLayout, RecyclerView openList, LinearLayout remarkLayout, TitleLayout titleLayout, TextView noOpenRemarkText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listTitle = listTitle;
        this.emptyLayout = emptyLayout;
        this.openList = openList;
        this.remarkLayout = remarkLayout;
        this.titleLayout = titleLayout;
        this.noOpenRemarkText = noOpenRemarkText;
    }

    @NonNull
    public static ActivityNewOpenSerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 开服表视图数据
     */
    public abstract void setOpenServer(@Nullable OpenServerBean openServer);

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself; the cast holds only if the layout maps to this binding class.
     */
    @Deprecated
    @NonNull
    public static ActivityNewOpenSerBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityNewOpenSerBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_new_open_ser,
                null,
                false,
                bindingComponent);
    }
}
