/*
 * View binding for the game gift list dialog. inflate builds the layout detached, adds it to a
 * parent when asked, and then calls bind. bind looks up nine views by id: the title, the close
 * icon, the tip row with its tip and switch texts, the show-received and quick-receive texts, a
 * LoadingView and the gift list. It searches in that order, and the first missing view ends the
 * lookups with a NullPointerException naming its id. On success the views are wrapped with the
 * root cast to LinearLayout.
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
import com.dalsalor.yiyuan.custom.LoadingView;
import com.norteria.yiyuan.R;

/**
 * View binding for dialog_game_gift_list. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class DialogGameGiftListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * tvTips and tvSwitch are looked up from the root, not from this layout, so binding them does
   * not depend on which parent holds them.
   */
  @NonNull
  public final LinearLayout tipLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvShowReceived;

  @NonNull
  public final TextView tvQuickReceive;

  /**
   * A project view type; bind assigns whatever view has R.id.loadingView to this type.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rvGift;

  public DialogGameGiftListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull LinearLayout tipLayout, @NonNull TextView tvTips, @NonNull TextView tvSwitch, @NonNull TextView tvShowReceived, @NonNull TextView tvQuickReceive, @NonNull LoadingView loadingView, @NonNull RecyclerView rvGift) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.tipLayout = tipLayout;
    this.tvTips = tvTips;
    this.tvSwitch = tvSwitch;
    this.tvShowReceived = tvShowReceived;
    this.tvQuickReceive = tvQuickReceive;
    this.loadingView = loadingView;
    this.rvGift = rvGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameGiftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root, then attaches it with
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameGiftListBinding bind(@NonNull View rootView) {
    int id;
    // These ids are camelCase and match the field names one to one; each lookup sets id first, so
    // a break reports the view that was missing.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvSwitch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tvShowReceived;
      TextView tvShowReceived = rootView.findViewById(id);
      if (tvShowReceived == null) {
        break missingId;
      }

      id = R.id.tvQuickReceive;
      TextView tvQuickReceive = rootView.findViewById(id);
      if (tvQuickReceive == null) {
        break missingId;
      }

      // A layout that puts a different view class under loadingView fails here with
      // ClassCastException rather than the missing-id exception.
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = rootView.findViewById(id);
      if (rvGift == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails with
      // ClassCastException.
      return new DialogGameGiftListBinding((LinearLayout) rootView, tvTitle, ivClose, tipLayout, tvTips, tvSwitch, tvShowReceived, tvQuickReceive, loadingView, rvGift);
    }
    // For a missing rvGift, the message is "Missing required view with ID: " followed by the
    // package-qualified name ending in id/rvGift.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
