/*
 * View binding for item_game_server_content. It finds a title and a content TextView under a
 * LinearLayout root and, unlike a pure view binding, writes a GameServerItemContent into them as
 * soon as setItem is called. There is no deferred pass, so executePendingBindings has nothing to
 * do, and getItem returns the last item set. The factories inflate unattached, optionally add the
 * root to the parent, and then call bind, which throws if either text view is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_game_server_content layout that the code reads. */
public final class ItemGameServerContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  private ItemGameServerContentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @Nullable
  private com.dalsalor.yiyuan.bean.message.GameServerItemContent mItem;

  public void setItem(@Nullable com.dalsalor.yiyuan.bean.message.GameServerItemContent item) {
    this.mItem = item;
    // Shows the line's label and its value.
    tvTitle.setText(item == null ? null : item.getTitle());
    tvContent.setText(item == null ? null : item.getContent());
  }

  @Nullable
  public com.dalsalor.yiyuan.bean.message.GameServerItemContent getItem() {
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
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameServerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout parameters; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_server_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameServerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemGameServerContentBinding((LinearLayout) rootView, tvTitle, tvContent);
    }
    // Reached only through break, with id naming the first view not found; for example, a missing
    // tv_content yields its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
