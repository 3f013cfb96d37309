/*
 * Resolves the RecyclerView and confirm TextView of fragment_select_game_account under a
 * LinearLayout root. inflate optionally attaches and then binds. bind checks the list before the
 * button and throws on whichever is missing first, so a returned binding has both.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.norteria.yiyuan.R;

/** View binding for fragment_select_game_account: the views the screen reads. */
public final class FragmentSelectGameAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView confirmButton;

  /**
   * No checks happen here; only bind guarantees the views are non-null.
   */
  public FragmentSelectGameAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectGameAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectGameAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_game_account, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it; the
      // root is added after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectGameAccountBinding bind(@NonNull View rootView) {
    // The initial 0 never reaches getResourceName, because each break follows an assignment; for
    // example, a missing confirm_button leaves id at R.id.confirm_button.
    int id = 0;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentSelectGameAccountBinding((LinearLayout) rootView, recyclerView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
