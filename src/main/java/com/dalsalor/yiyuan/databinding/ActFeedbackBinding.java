/*
 * Holds typed references to the twelve views of the act_feedback layout: the root FrameLayout plus
 * eleven child views looked up by id. inflate builds the view tree and passes it to bind. bind
 * finds each child in a fixed order and constructs the binding only after all eleven lookups
 * succeed. Callers then reach the views through the final fields and the whole tree through
 * getRoot; the binding keeps no other state.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for act_feedback: the views the screen reads. */
public final class ActFeedbackBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView closeResultButton;

  @NonNull
  public final TextView closeVoucherButton;

  @NonNull
  public final TextView voucherValue;

  @NonNull
  public final TextView voucherUnit;

  @NonNull
  public final TextView voucherDesc;

  @NonNull
  public final TextView voucherValidity;

  @NonNull
  public final TextView suggestDesc;

  @NonNull
  public final TextView suggestDescResult;

  /**
   * Stores the views exactly as given. bind only calls this after checking every child for null,
   * so any other caller must hold to that itself.
   */
  public ActFeedbackBinding(@NonNull FrameLayout rootView, @NonNull TextView submitButton, @NonNull EditText contentEdit, @NonNull TextView cancelButton, @NonNull TextView closeResultButton, @NonNull TextView closeVoucherButton, @NonNull TextView voucherValue, @NonNull TextView voucherUnit, @NonNull TextView voucherDesc, @NonNull TextView voucherValidity, @NonNull TextView suggestDesc, @NonNull TextView suggestDescResult) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contentEdit = contentEdit;
    this.cancelButton = cancelButton;
    this.closeResultButton = closeResultButton;
    this.closeVoucherButton = closeVoucherButton;
    this.voucherValue = voucherValue;
    this.voucherUnit = voucherUnit;
    this.voucherDesc = voucherDesc;
    this.voucherValidity = voucherValidity;
    this.suggestDesc = suggestDesc;
    this.suggestDescResult = suggestDescResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's layout params apply without attaching; the
    // view is attached below only when asked. With attachToParent true and a null parent,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This can still throw if the inflated tree lacks one of the required ids.
    return bind(root);
  }

  @NonNull
  public static ActFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so after a break this variable names the view that was
    // not found.
    int id = 0;
    // Any break out of this labeled block skips the constructor call and falls through to the
    // throw below.
    missingId: {
      id = R.id.submit_button;
      TextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.content_edit;
      EditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_result_button;
      TextView closeResultButton = rootView.findViewById(id);
      if (closeResultButton == null) {
        break missingId;
      }

      id = R.id.close_voucher_button;
      TextView closeVoucherButton = rootView.findViewById(id);
      if (closeVoucherButton == null) {
        break missingId;
      }

      id = R.id.voucher_value;
      TextView voucherValue = rootView.findViewById(id);
      if (voucherValue == null) {
        break missingId;
      }

      id = R.id.voucher_unit;
      TextView voucherUnit = rootView.findViewById(id);
      if (voucherUnit == null) {
        break missingId;
      }

      id = R.id.voucher_desc;
      TextView voucherDesc = rootView.findViewById(id);
      if (voucherDesc == null) {
        break missingId;
      }

      id = R.id.voucher_validity;
      TextView voucherValidity = rootView.findViewById(id);
      if (voucherValidity == null) {
        break missingId;
      }

      id = R.id.suggest_desc;
      TextView suggestDesc = rootView.findViewById(id);
      if (suggestDesc == null) {
        break missingId;
      }

      id = R.id.suggest_desc_result;
      TextView suggestDescResult = rootView.findViewById(id);
      if (suggestDescResult == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root passed in is not a FrameLayout.
      return new ActFeedbackBinding((FrameLayout) rootView, submitButton, contentEdit, cancelButton, closeResultButton, closeVoucherButton, voucherValue, voucherUnit, voucherDesc, voucherValidity, suggestDesc, suggestDescResult);
    }
    // Example: if content_edit is absent, the block breaks with id still equal to
    // R.id.content_edit, and the message ends with that id's full resource name. Lookups after the
    // first missing one are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
