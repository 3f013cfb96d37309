/*
 * Base data binding for the hook-game list dialog, exposing fourteen views through public final
 * fields. They form two sets of similar types. The first set has a ConstraintLayout, a
 * RecyclerView, two TextViews, an ImageView and an EmptyView. The second has the same kinds plus
 * an EditText and a LinearLayout. A subclass supplies all of them through the single protected
 * constructor. The inflate and bind overloads reach ViewDataBinding with layout
 * dialog_cloud_on_hook_game_list, using the default component when none is given.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.common.view.EmptyView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_cloud_on_hook_game_list.
 */
public abstract class DialogCloudOnHookGameListBinding extends ViewDataBinding {
  /**
   * The fully qualified types in the first set name the same classes as the imported types in the
   * second set.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.ImageView clearButton;

  @NonNull
  public final android.widget.TextView searchButton;

  @NonNull
  public final com.dalsalor.common.view.EmptyView emptyView;

  @NonNull
  public final ConstraintLayout clCloudBrironorRoot;

  @NonNull
  public final ImageView del;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView view6;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvSearch;

  /**
   * The parameter list puts the second set first and contentLayout's set last, while the body
   * assigns them in the other order. A subclass must pass views in parameter order. Because many
   * slots share a type, a swap such as tvClose with tvSearch still compiles and binds the wrong
   * view.
   */
  protected DialogCloudOnHookGameListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCloudBrironorRoot, ImageView del, EmptyView empty, LinearLayout llSearch, RecyclerView view6, EditText search, TextView tvClose, TextView tvSearch, androidx.constraintlayout.widget.ConstraintLayout contentLayout, androidx.recyclerview.widget.RecyclerView rv, android.widget.TextView closeButton, android.widget.ImageView clearButton, android.widget.TextView searchButton, com.dalsalor.common.view.EmptyView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.rv = rv;
    this.closeButton = closeButton;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.emptyView = emptyView;
    this.clCloudBrironorRoot = clCloudBrironorRoot;
    this.del = del;
    this.empty = empty;
    this.llSearch = llSearch;
    this.view6 = view6;
    this.search = search;
    this.tvClose = tvClose;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component so a single overload does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. It adds the view to root only
    // when attachToRoot is true.
    return ViewDataBinding.<DialogCloudOnHookGameListBinding>inflateInternal(inflater, R.layout.dialog_cloud_on_hook_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudOnHookGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<DialogCloudOnHookGameListBinding>inflateInternal(inflater, R.layout.dialog_cloud_on_hook_game_list, null, false, component);
  }

  public static DialogCloudOnHookGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCloudOnHookGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout.
    return (DialogCloudOnHookGameListBinding) bind(component, view, R.layout.dialog_cloud_on_hook_game_list);
  }
}
