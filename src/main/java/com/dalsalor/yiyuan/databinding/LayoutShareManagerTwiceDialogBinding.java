/*
 * Declares the data-binding type for the two-action share dialog. It keeps the bound
 * MangerTwiceBean along with the reason list, cancel, confirm and second-title views. setData is
 * left to the subclass, which stores the bean and schedules a rebind. The static inflaters create
 * the layout without a parent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.share.MangerTwiceBean;
import com.norteria.yiyuan.R;

public abstract class LayoutShareManagerTwiceDialogBinding extends ViewDataBinding {

    /**
     * The last bean passed to setData, read back by getData; may be null.
     */
    @Bindable
    public MangerTwiceBean mData;
    @NonNull

    public final TextView cancelButton;
    @NonNull

    public final TextView confirmButton;
    @NonNull

    public final RecyclerView reasonList;
    @NonNull

    public final TextView secondTitleView;

    public LayoutShareManagerTwiceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView reasonList, TextView cancelButton, TextView confirmButton, TextView secondTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reasonList = reasonList;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.secondTitleView = secondTitleView;
    }

    @Deprecated
    @NonNull
    public static LayoutShareManagerTwiceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the root view to a
        // container itself.
        return ViewDataBinding.<LayoutShareManagerTwiceDialogBinding>inflateInternal(inflater, R.layout.layout_share_manager_twice_dialog, null, false, component);
    }

    @NonNull
    public static LayoutShareManagerTwiceDialogBinding inflateDefault(@NonNull LayoutInflater inflater) {
        // Uses the binding component set as the default in DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable MangerTwiceBean data);

  @Nullable
  public MangerTwiceBean getData() {
    return mData;
  }
}
