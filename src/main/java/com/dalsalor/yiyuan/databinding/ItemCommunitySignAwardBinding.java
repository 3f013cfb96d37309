/*
 * Holds typed references to the item_community_sign_award layout: an award icon, a received-tips
 * image, the award text and a copy text inside a ConstraintLayout root. inflate builds the tree
 * detached, attaches it when asked, and passes it to bind. bind looks up the four children in
 * order and throws with the name of the first one missing.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

public final class ItemCommunitySignAwardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwardIcon;

  @NonNull
  public final TextView awardContent;

  @NonNull
  public final AppCompatTextView tvCopy;

  /**
   * Found under the id iv_received_tips, though the field name drops the iv prefix.
   */
  @NonNull
  public final ImageView receivedTips;

  /**
   * Parameter order differs from field order: receivedTips comes third. bind passes its arguments
   * in that same order, so a reorder here must be matched there.
   */
  public ItemCommunitySignAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwardIcon, @NonNull ImageView receivedTips,
      @NonNull TextView awardContent, @NonNull AppCompatTextView tvCopy) {
    this.rootView = rootView;
    this.ivAwardIcon = ivAwardIcon;
    this.awardContent = awardContent;
    this.tvCopy = tvCopy;
    this.receivedTips = receivedTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitySignAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_community_sign_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitySignAwardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_award_icon;
      ImageView ivAwardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardIcon == null) {
        break missingId;
      }

      id = R.id.iv_received_tips;
      ImageView receivedTips = ViewBindings.findChildViewById(rootView, id);
      if (receivedTips == null) {
        break missingId;
      }

      id = R.id.tv_award_content;
      TextView awardContent = ViewBindings.findChildViewById(rootView, id);
      if (awardContent == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      // The root cast is unchecked: a root that is not a ConstraintLayout throws
      // ClassCastException even when all four children were found.
      return new ItemCommunitySignAwardBinding((ConstraintLayout) rootView, ivAwardIcon, receivedTips,
          awardContent, tvCopy);
    }
    // Reached only through a break, with id set to the first absent child. For example, if the
    // icon and tips images exist but the award text does not, the message names tv_award_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
