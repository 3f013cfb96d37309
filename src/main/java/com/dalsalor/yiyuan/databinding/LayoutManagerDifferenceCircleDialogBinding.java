/*
 * View binding for layout_manager_difference_circle_dialog that holds a LinearLayout root and six
 * child views found by id. inflate never lets the inflater attach the view. It adds the root to
 * the parent itself when asked, then calls bind. bind either returns a filled instance or throws,
 * naming the first id it could not find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/** Holds the views of the layout_manager_difference_circle_dialog layout that the code reads. */
public final class LayoutManagerDifferenceCircleDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etCircleName;

  @NonNull
  public final RecyclerView rvCircleName;

  @NonNull
  public final LinearLayout llReason;

  @NonNull
  public final RecyclerView rvReason;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  private LayoutManagerDifferenceCircleDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etCircleName, @NonNull RecyclerView rvCircleName, @NonNull LinearLayout llReason, @NonNull RecyclerView rvReason, @NonNull TextView cancel, @NonNull TextView confirm) {
    this.rootView = rootView;
    this.etCircleName = etCircleName;
    this.rvCircleName = rvCircleName;
    this.llReason = llReason;
    this.rvReason = rvReason;
    this.cancel = cancel;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params without
    // adding the view. The add happens below, and only when requested.
    View root = inflater.inflate(R.layout.layout_manager_difference_circle_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManagerDifferenceCircleDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id. Reaching the return means all six were found.
    missingId: {
      id = R.id.et_circle_name;
      // findViewById searches the root and all of its descendants, so each view may sit at any
      // depth.
      EditText etCircleName = rootView.findViewById(id);
      if (etCircleName == null) {
        break missingId;
      }

      id = R.id.rv_circle_name;
      RecyclerView rvCircleName = rootView.findViewById(id);
      if (rvCircleName == null) {
        break missingId;
      }

      id = R.id.ll_reason;
      LinearLayout llReason = rootView.findViewById(id);
      if (llReason == null) {
        break missingId;
      }

      id = R.id.rv_reason;
      RecyclerView rvReason = rootView.findViewById(id);
      if (rvReason == null) {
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

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new LayoutManagerDifferenceCircleDialogBinding((LinearLayout) rootView, etCircleName, rvCircleName, llReason, rvReason, cancel, confirm);
    }
    // For example, if only rv_reason is absent, id is R.id.rv_reason here and the message names
    // that resource. cancel and confirm are never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
