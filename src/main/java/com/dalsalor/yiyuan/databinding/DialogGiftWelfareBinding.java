/*
 * Inflates or binds the gift-welfare dialog layout and holds its root LinearLayout together with
 * the close icon, the gift RecyclerView and the title text. Both inflate overloads pass the new
 * root to bind, which looks up the three child views by id in a fixed order and builds the binding
 * only once all of them are found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for dialog_gift_welfare. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class DialogGiftWelfareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final TextView tvTitle;

  public DialogGiftWelfareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull RecyclerView rvGift, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvGift = rvGift;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating against a null parent without attaching, so the root's XML
    // layout params get no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftWelfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because true would return the parent rather than the
    // layout's root and bind would search the wrong view. When attachToParent is true, parent must
    // be non-null, because the view is added to it after inflation.
    View root = inflater.inflate(R.layout.dialog_gift_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftWelfareBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id just tried. The
    // exception therefore names the first missing view in the order ivClose, rvGift, tvTitle, and
    // any later ids are never searched.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogGiftWelfareBinding((LinearLayout) rootView, ivClose, rvGift, tvTitle);
    }
    // getResourceName turns the int id back into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
