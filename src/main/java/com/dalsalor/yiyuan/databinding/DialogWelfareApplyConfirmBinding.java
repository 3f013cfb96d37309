/*
 * Holds the views of the dialog_welfare_apply_confirm layout: account, server and role texts, a
 * group with old server and role texts, and cancel and confirm views. inflate builds the tree and
 * passes its root to bind. bind fetches eight views by id in field order and builds the binding
 * only when all are found. The binding keeps no other state; callers set texts and listeners on
 * the public fields after binding.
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
 * View binding for dialog_welfare_apply_confirm. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class DialogWelfareApplyConfirmBinding implements ViewBinding {
  /**
   * Public here as well as through getRoot; both give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView serverName;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final LinearLayout groupOldRole;

  @NonNull
  public final TextView oldServerName;

  @NonNull
  public final TextView oldRoleName;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  /**
   * Public, so code can pass views directly. Nothing here checks the arguments for null, so only
   * bind guarantees non-null fields.
   */
  public DialogWelfareApplyConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView accountName, @NonNull TextView serverName, @NonNull TextView roleName, @NonNull LinearLayout groupOldRole, @NonNull TextView oldServerName, @NonNull TextView oldRoleName, @NonNull TextView cancelButton, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.serverName = serverName;
    this.roleName = roleName;
    this.groupOldRole = groupOldRole;
    this.oldServerName = oldServerName;
    this.oldRoleName = oldRoleName;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareApplyConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareApplyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first. Attaching, when asked, is a separate addView on a parent that must
    // then be non-null.
    View root = inflater.inflate(R.layout.dialog_welfare_apply_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareApplyConfirmBinding bind(@NonNull View rootView) {
    // Tracks the id in progress so the message below names the first missing view.
    int id;
    missingId: {
      id = R.id.account_name;
      TextView accountName = rootView.findViewById(id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.server_name;
      TextView serverName = rootView.findViewById(id);
      if (serverName == null) {
        break missingId;
      }

      id = R.id.role_name;
      TextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.group_old_role;
      LinearLayout groupOldRole = rootView.findViewById(id);
      if (groupOldRole == null) {
        break missingId;
      }

      id = R.id.old_server_name;
      TextView oldServerName = rootView.findViewById(id);
      if (oldServerName == null) {
        break missingId;
      }

      id = R.id.old_role_name;
      TextView oldRoleName = rootView.findViewById(id);
      if (oldRoleName == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Argument order must match the constructor, and the root cast needs a LinearLayout.
      return new DialogWelfareApplyConfirmBinding((LinearLayout) rootView, accountName, serverName, roleName, groupOldRole, oldServerName, oldRoleName, cancelButton, confirmButton);
    }
    // Example: if cancel_button is missing, the six lookups before it succeed and id ends as
    // cancel_button. The message carries that id's resource name, and confirm_button is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
