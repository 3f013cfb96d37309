/*
 * Abstract data binding for act_my_group that exposes six views and two layout variables, an image
 * URL and a MyGroupViewModel. The concrete subclass, created by inflateInternal or bind for this
 * layout id, implements the setters for both variables. The getters return the values held in
 * mImageUrl and mViewModel. bindViewModel and showPic simply forward to setViewModel and
 * setImageUrl, so they behave exactly like those setters.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.dalsalor.yiyuan.main.user.viewmodel.MyGroupViewModel;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for act_my_group.
 */
public abstract class ActMyGroupBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardIv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView tvTip;

  /**
   * Read back by getImageUrl; it stays null until a value is stored.
   */
  @Nullable
  protected String mImageUrl;

  /**
   * Read back by getViewModel; it stays null until a view model is stored.
   */
  @Nullable
  protected MyGroupViewModel mViewModel;

  protected ActMyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardIv, ImageView imageView, RecyclerView recyclerView, TitleLayout titleLayout, TextView emptyText, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIv = cardIv;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.emptyText = emptyText;
    this.tvTip = tvTip;
  }

  /**
   * Left to the concrete binding, which decides how the URL reaches the views and when they
   * refresh.
   */
  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setViewModel(@Nullable MyGroupViewModel viewModel);

  /** The screen hands its view model to the layout under this name. */
  public void bindViewModel(@Nullable MyGroupViewModel viewModel) {
    setViewModel(viewModel);
  }

  /** The picture above the group list; the layout loads it from imageUrl. */
  public void showPic(@Nullable String pic) {
    setImageUrl(pic);
  }

  @Nullable
  public MyGroupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the component registered through DataBindingUtil as the default, which is null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.act_my_group and returns its binding, adding the view to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ActMyGroupBinding>inflateInternal(inflater, R.layout.act_my_group, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActMyGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller attaches
    // the view itself.
    return ViewDataBinding.<ActMyGroupBinding>inflateInternal(inflater, R.layout.act_my_group, null, false, component);
  }

  public static ActMyGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from act_my_group, since the binding class is
    // chosen by this layout id.
    return (ActMyGroupBinding) bind(component, view, R.layout.act_my_group);
  }
}
