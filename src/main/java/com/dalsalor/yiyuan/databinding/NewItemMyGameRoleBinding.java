/*
 * Inflates or wraps the new_item_my_game_role row and exposes its role name text, server level
 * text and divider. inflate always goes through bind, so both paths check that all three children
 * exist and fail with the same kind of message when one is missing.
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
import androidx.viewbinding.ViewBindings;

import com.norteria.yiyuan.R;

/**
 * View binding for new_item_my_game_role: the root and the child views its callers use, looked up by id.
 */
public final class NewItemMyGameRoleBinding implements ViewBinding {
  /**
   * Private, unlike the child views; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roleNameText;

  @NonNull
  public final TextView serverLevelText;

  @NonNull
  public final View divider;

  private NewItemMyGameRoleBinding(@NonNull LinearLayout rootView, @NonNull TextView roleNameText, @NonNull TextView serverLevelText, @NonNull View divider) {
    this.rootView = rootView;
    this.roleNameText = roleNameText;
    this.serverLevelText = serverLevelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemMyGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemMyGameRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater build layout parameters for
    // the parent's type; the view is then added by hand below.
    View root = inflater.inflate(R.layout.new_item_my_game_role, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemMyGameRoleBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.role_name_text;
      // ViewBindings.findChildViewById searches the root's descendants, not the root view itself.
      TextView roleNameText = ViewBindings.findChildViewById(rootView, id);
      if (roleNameText == null) {
        break missingId;
      }

      id = R.id.server_level_text;
      TextView serverLevelText = ViewBindings.findChildViewById(rootView, id);
      if (serverLevelText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all three lookups have
      // succeeded.
      return new NewItemMyGameRoleBinding((LinearLayout) rootView, roleNameText, serverLevelText, divider);
    }
    // id holds the first lookup that returned null, so a row missing both texts reports
    // role_name_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
