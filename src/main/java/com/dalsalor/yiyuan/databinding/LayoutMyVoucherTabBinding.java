/*
 * Abstract data-binding base for the voucher tab layout, exposing two bindable values: a content
 * string and a visible flag. The static inflate methods return the concrete binding through
 * ViewDataBinding.inflateInternal, and the getters read the stored fields directly.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class LayoutMyVoucherTabBinding extends ViewDataBinding {
    /**
     * Setters are abstract, so the concrete binding returned by inflate supplies them; both accept
     * null.
     */
    public abstract void setContent(@Nullable String content);
    public abstract void setVisible(@Nullable Boolean visible);

    public LayoutMyVoucherTabBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    @Bindable
    public String content;
    @Bindable
    public Boolean visible;
    @NonNull
    public static LayoutMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutMyVoucherTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach and casts the result to this type.
        return ViewDataBinding.<LayoutMyVoucherTabBinding>inflateInternal(inflater, R.layout.layout_my_voucher_tab, null, false, component);
    }

  @Nullable
  public String getContent() {
    return content;
  }

  @Nullable
  public Boolean getVisible() {
    return visible;
  }
}
