/*
 * Declares the views of activity_message_interactive that a data-binding subclass fills in: a back
 * area and icon, a swipe refresh container holding a swipe recycler view, and three text views.
 * The constructor passes the binding component, the root and the observable-field count to
 * ViewDataBinding, then stores each view. The static inflate and bind methods go through
 * ViewDataBinding and DataBindingUtil with the default component, which pick the binding class for
 * the layout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norteria.yiyuan.R;

/** The fields of the activity_message_interactive layout; ActivityMessageInteractiveBindingImpl binds them. */
public abstract class ActivityMessageInteractiveBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout backImage;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final com.yanzhenjie.recyclerview.SwipeRecyclerView rv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContent;

  @NonNull
  public final android.widget.TextView tvNewFan;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView vRedCount;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; it goes straight to
   * the superclass.
   */
  protected ActivityMessageInteractiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout backImage,
      android.widget.ImageView ivBack,
      com.yanzhenjie.recyclerview.SwipeRecyclerView rv,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeContent,
      android.widget.TextView tvNewFan,
      android.widget.TextView tvTitle,
      android.widget.TextView vRedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.ivBack = ivBack;
    this.rv = rv;
    this.swipeContent = swipeContent;
    this.tvNewFan = tvNewFan;
    this.tvTitle = tvTitle;
    this.vRedCount = vRedCount;
  }

  @NonNull
  public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the inflated view is added to root.
    return ViewDataBinding.<ActivityMessageInteractiveBinding>inflateInternal(inflater, R.layout.activity_message_interactive, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityMessageInteractiveBinding>inflateInternal(inflater, R.layout.activity_message_interactive, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMessageInteractiveBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_message_interactive; the layout ID is
    // passed so the matching binding is chosen.
    return (ActivityMessageInteractiveBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_interactive);
  }
}
