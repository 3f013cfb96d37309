/*
 * Holds the role-name and server-name TextViews of item_game_sub_account under its LinearLayout
 * root. The factories inflate unattached, add the root to the parent only when asked, and hand it
 * to bind, which looks up tv_role_name and then tv_server_name.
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

/**
 * View binding for item_game_sub_account. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemGameSubAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRoleName;

  @NonNull
  public final TextView tvServerName;

  public ItemGameSubAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRoleName, @NonNull TextView tvServerName) {
    this.rootView = rootView;
    this.tvRoleName = tvRoleName;
    this.tvServerName = tvServerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ItemGameSubAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_role_name;
      TextView tvRoleName = rootView.findViewById(id);
      if (tvRoleName == null) {
        break missingId;
      }

      id = R.id.tv_server_name;
      TextView tvServerName = rootView.findViewById(id);
      if (tvServerName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemGameSubAccountBinding((LinearLayout) rootView, tvRoleName, tvServerName);
    }
    // Builds the message from the id of the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
