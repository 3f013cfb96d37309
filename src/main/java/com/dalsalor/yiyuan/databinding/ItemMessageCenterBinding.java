/*
 * View binding for item_message_center that also renders a MessageCenterBean. bind requires five
 * views by id and builds the holder from them. setItem stores the bean and at once writes the
 * name, content and time, and it turns the bean's redpoint count into a capped badge. A null item
 * blanks the texts and hides the badge, and executePendingBindings has nothing to flush.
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
import com.norteria.yiyuan.R;

/** Holds the views of the item_message_center layout that the code reads. */
public final class ItemMessageCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvRedPoint;

  private ItemMessageCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvRedPoint) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvRedPoint = tvRedPoint;
  }

  /**
   * Kept only for getItem; the views are already updated by the time it is assigned.
   */
  @Nullable
  private com.dalsalor.yiyuan.bean.message.MessageCenterBean mItem;

  public void setItem(@Nullable com.dalsalor.yiyuan.bean.message.MessageCenterBean item) {
    this.mItem = item;
    // Shows the category's name, its latest message and time, and the unread count when there is one.
    tvName.setText(item == null ? null : item.getName());
    tvContent.setText(item == null ? null : item.getContent());
    tvTime.setText(item == null ? null : item.getTime());
    // A null item counts as 0 unread, which hides the badge two lines below.
    int unread = item == null ? 0 : item.getRedpoint();
    // The badge text is capped at 99: 150 shows "99+", 99 shows "99" and 7 shows "7"; a negative
    // count is printed as it is but hidden by the next line.
    tvRedPoint.setText(unread > 99 ? "99+" : String.valueOf(unread));
    // Only a positive count shows the badge; a count of 0 still sets the text "0" but leaves the
    // badge hidden.
    tvRedPoint.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
  }

  /** Kept for callers that flush pending bindings; the item is shown as soon as it is set. */
  public void executePendingBindings() {
  }

  @Nullable
  public com.dalsalor.yiyuan.bean.message.MessageCenterBean getItem() {
    return mItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and after a break id names the first view that was not found.
    // For example, a missing tv_time leaves id as R.id.tv_time, and tv_red_point is never looked
    // up.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_red_point;
      TextView tvRedPoint = rootView.findViewById(id);
      if (tvRedPoint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemMessageCenterBinding((LinearLayout) rootView, ivIcon, tvName, tvContent, tvTime, tvRedPoint);
    }
    // getResourceName turns the failing id into its resource name; it throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
