/*
 * Inflates or wraps the recharge game-list dialog layout and exposes its cancel text, close icon
 * and game list as fields. bind looks the three children up by id in a fixed order and throws on
 * the first one absent, so a returned binding never holds a null view.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dialog_recharge_game_list.
 */
public final class DialogRechargeGameListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvGameList;

  private DialogRechargeGameListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull ImageView ivClose, @NonNull RecyclerView rvGameList) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.ivClose = ivClose;
    this.rvGameList = rvGameList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout parameters come from parent but the root is not attached twice;
    // attaching happens below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_recharge_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeGameListBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. If tv_cancel and iv_close are found but rv_game_list
    // is not, the break leaves id at rv_game_list.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      return new DialogRechargeGameListBinding((LinearLayout) rootView, tvCancel, ivClose, rvGameList);
    }
    // Resolves the numeric id to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
