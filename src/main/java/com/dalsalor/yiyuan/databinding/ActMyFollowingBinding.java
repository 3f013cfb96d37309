/*
 * Holds typed references to the seven views of act_my_following that the screen uses: a back
 * button, a search field with clear and search buttons, the list, a submit button and an
 * empty-state group. inflate builds the tree detached from any parent, adds it by hand when asked,
 * and passes it to bind. bind looks up each id in a fixed order and returns a binding only when
 * all seven are found. Otherwise it throws, naming the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the act_my_following layout that the code reads. */
public final class ActMyFollowingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout vgEmpty;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ActMyFollowingBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull EditText etSearch, @NonNull ImageView btnClear, @NonNull TextView btnSearch, @NonNull RecyclerView recyclerView, @NonNull TextView btnSubmit, @NonNull LinearLayout vgEmpty) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.recyclerView = recyclerView;
    this.btnSubmit = btnSubmit;
    this.vgEmpty = vgEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view below, so parent only supplies layout params;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_following, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyFollowingBinding bind(@NonNull View rootView) {
    // Not initialised here; the first statement in the block assigns it, so it is always set
    // before the message after the block reads it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one in this
      // order is reported.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      ImageView btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findViewById searches the whole tree under rootView, so these views may sit at any depth
      // in the layout.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.vg_empty;
      LinearLayout vgEmpty = rootView.findViewById(id);
      if (vgEmpty == null) {
        break missingId;
      }

      // Casting the root assumes the top element of act_my_following is a LinearLayout.
      return new ActMyFollowingBinding((LinearLayout) rootView, btnBack, etSearch, btnClear, btnSearch, recyclerView, btnSubmit, vgEmpty);
    }
    // getResourceName returns the full package:type/entry form, so a missing clear button is
    // reported by its id entry name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
