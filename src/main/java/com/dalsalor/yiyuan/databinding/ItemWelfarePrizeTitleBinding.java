/*
 * Gives typed access to a welfare prize title row made of two LinearLayout columns and four title
 * text views. There are no data variables, so callers set the titles directly. The three-argument
 * inflate supplies DataBindingUtil's default component to the deprecated four-argument version,
 * which inflates R.layout.item_welfare_prize_title.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

public abstract class ItemWelfarePrizeTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstColumn;

  @NonNull
  public final LinearLayout secondColumn;

  @NonNull
  public final TextView firstTitle;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final TextView fourthTitle;

  public ItemWelfarePrizeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstColumn, LinearLayout secondColumn,
      TextView firstTitle, TextView secondTitle, TextView thirdTitle, TextView fourthTitle) {
    // Each of the six views is assigned exactly once from the constructor arguments, after the
    // base binding has recorded the root.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstColumn = firstColumn;
    this.secondColumn = secondColumn;
    this.firstTitle = firstTitle;
    this.secondTitle = secondTitle;
    this.thirdTitle = thirdTitle;
    this.fourthTitle = fourthTitle;
  }

  @NonNull
  public static ItemWelfarePrizeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component passed on is null when no default was registered, which the four-argument
    // overload allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfarePrizeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even with attachToRoot true, which adds the inflated view to root, the result is this
    // binding, not root.
    return ViewDataBinding.<ItemWelfarePrizeTitleBinding>inflateInternal(inflater, R.layout.item_welfare_prize_title, root, attachToRoot, component);
  }
}
