/*
 * View binding for item_interactive_new. bind looks up six required child views by id, and only
 * when all of them exist does it wrap them with the root in one holder of final fields. The
 * inflate overloads build the view tree and then go through bind, so every instance passes the
 * same checks. An untyped item can be stored and read back, but setting it changes no view.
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
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.UserTitleRecycleView;
import com.norteria.yiyuan.R;

/** Holds the views of the item_interactive_new layout that the code reads. */
public final class ItemInteractiveNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final UserTitleRecycleView rvUserTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final LinearLayout layoutAction;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemInteractiveNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull UserTitleRecycleView rvUserTitle, @NonNull TextView tvContent, @NonNull TextView tvOriginal, @NonNull TextView tvReply, @NonNull LinearLayout layoutAction) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rvUserTitle = rvUserTitle;
    this.tvContent = tvContent;
    this.tvOriginal = tvOriginal;
    this.tvReply = tvReply;
    this.layoutAction = layoutAction;
  }

  /**
   * Typed as Object, so callers must cast what getItem returns.
   */
  @Nullable
  private java.lang.Object mItem;

  public void setItem(@Nullable java.lang.Object item) {
    this.mItem = item;
  }

  @Nullable
  public java.lang.Object getItem() {
    return mItem;
  }

  /** The variables are stored as set; nothing is pending. */
  public void executePendingBindings() {
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInteractiveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInteractiveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout params; the view is attached on
    // the next line when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_interactive_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInteractiveNewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still naming the view that was
    // not found; only the path where all six are found reaches the return.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_user_title;
      UserTitleRecycleView rvUserTitle = rootView.findViewById(id);
      if (rvUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = rootView.findViewById(id);
      if (layoutAction == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemInteractiveNewBinding((LinearLayout) rootView, ivAvatar, rvUserTitle, tvContent, tvOriginal, tvReply, layoutAction);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException makes a layout that lacks a required id fail at bind time rather
    // than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
