/*
 * Abstract data binding for the no-more-search footer that holds a single text view and two
 * bindable values, a visibility flag and a text string. The setters are left to the subclass, the
 * getters return the stored fields, and inflate resolves layout_no_more_search_bottom through
 * inflateInternal.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class LayoutNoMoreSearchBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public boolean mVisible;

  @Bindable
  public String mText;

  public LayoutNoMoreSearchBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setText(@Nullable String text);

  @NonNull
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNoMoreSearchBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNoMoreSearchBottomBinding>inflateInternal(inflater, R.layout.layout_no_more_search_bottom, root, attachToRoot, component);
  }

  public boolean getVisible() {
    // Returns the flag as last stored, not the view's current visibility.
    return mVisible;
  }

  @Nullable
  public String getText() {
    return mText;
  }
}
