/*
 * View binding for the sub-account switch dialog. inflate builds the layout detached, adds it to
 * the parent when asked, and then calls bind. bind looks up the close icon, the sub-account list
 * and the cancel and confirm texts, in that order. When all four are found, they are wrapped with
 * the root cast to LinearLayout. The first one missing stops the lookups and is reported by id.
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
 * View binding for dialog_community_switch_sub_account. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class DialogCommunitySwitchSubAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView rvSubAccount;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  public DialogCommunitySwitchSubAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull RecyclerView rvSubAccount, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.close = close;
    this.rvSubAccount = rvSubAccount;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunitySwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunitySwitchSubAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned View is the layout root, then attaches it with
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_community_switch_sub_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunitySwitchSubAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it holds the id not found; for
    // example, a layout without confirm passes three lookups and reports R.id.confirm.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.rv_sub_account;
      RecyclerView rvSubAccount = rootView.findViewById(id);
      if (rvSubAccount == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type fails with
      // ClassCastException.
      return new DialogCommunitySwitchSubAccountBinding((LinearLayout) rootView, close, rvSubAccount, cancel, confirm);
    }
    // Turns the numeric id into its package-qualified name, so the message ends like id/confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
