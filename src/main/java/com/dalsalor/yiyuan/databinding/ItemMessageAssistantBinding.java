/*
 * View binding for item_message_assistant that also fills its views from a NewMessageDetailBean.
 * bind requires five views by id, and the last of them is a plain View used as an unread dot.
 * setItem stores the bean and, in the same call, writes the title, content, time and tip text and
 * sets whether the tip and the dot are visible. Because the views change inside setItem,
 * executePendingBindings has nothing to flush. A null item clears the three texts and hides both
 * the tip and the dot.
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

/** Holds the views of the item_message_assistant layout that the code reads. */
public final class ItemMessageAssistantBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final View redPoint;

  private ItemMessageAssistantBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTips, @NonNull View redPoint) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.redPoint = redPoint;
  }

  /**
   * Kept only for getItem; the views are already updated by the time it is assigned.
   */
  @Nullable
  private com.dalsalor.yiyuan.bean.message.NewMessageDetailBean mItem;

  public void setItem(@Nullable com.dalsalor.yiyuan.bean.message.NewMessageDetailBean item) {
    this.mItem = item;
    // Shows the message's title, text and time, its tip when it has one, and the dot while unread.
    tvTitle.setText(item == null ? null : item.getTitle());
    // Each text falls back to null for a null item, so reusing a row with null clears the previous
    // message.
    tvContent.setText(item == null ? null : item.getContent());
    tvTime.setText(item == null ? null : item.getCreateTime());
    // The tip is read once into a local, so the text and the visibility test see the same value.
    String tips = item == null ? null : item.getMessageTips();
    tvTips.setText(tips);
    // Examples: null or "" hides the tip view, and "x" shows it; the text is set on the line above
    // in every case.
    tvTips.setVisibility(tips == null || tips.isEmpty() ? View.GONE : View.VISIBLE);
    // The dot is visible only for a non-null item whose read status is exactly 0; any other value,
    // for example 1, hides it.
    redPoint.setVisibility(item != null && item.getReadStatus() == 0 ? View.VISIBLE : View.GONE);
  }

  @Nullable
  public com.dalsalor.yiyuan.bean.message.NewMessageDetailBean getItem() {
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
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_message_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAssistantBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and after a break id names the first view that was not
    // found; only when all five are found is the holder returned.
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

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.red_point;
      // Looked up as a plain View, so any view type with this id satisfies the check.
      View redPoint = rootView.findViewById(id);
      if (redPoint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemMessageAssistantBinding((LinearLayout) rootView, tvTitle, tvContent, tvTime, tvTips, redPoint);
    }
    // getResourceName turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
