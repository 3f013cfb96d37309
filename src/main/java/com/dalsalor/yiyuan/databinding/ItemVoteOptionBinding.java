/*
 * View binding for item_vote_option: a LinearLayout root with an EditText for the option and an
 * ImageView delete button. inflate creates the layout detached, attaches it only when asked, and
 * hands the root to bind. bind looks up et_option and then btn_delete and throws a
 * NullPointerException naming the first one not found.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the item_vote_option layout that the code reads. */
public final class ItemVoteOptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etOption;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Private, so every instance passes through bind's lookups, and neither view field can be null.
   */
  private ItemVoteOptionBinding(@NonNull LinearLayout rootView, @NonNull EditText etOption, @NonNull ImageView btnDelete) {
    this.rootView = rootView;
    this.etOption = etOption;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while a non-null parent still gives it
    // layout parameters; attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_vote_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoteOptionBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the failing id in it. If et_option is
    // missing, btn_delete is never looked up.
    missingId: {
      id = R.id.et_option;
      EditText etOption = rootView.findViewById(id);
      if (etOption == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even when both children were found.
      return new ItemVoteOptionBinding((LinearLayout) rootView, etOption, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
