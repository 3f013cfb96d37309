/*
 * View binding for dialog_vote_date_picker that holds the LinearLayout root, a DateTimePickerView
 * and two TextViews for confirm and cancel. inflate builds the tree and passes it to bind. bind
 * looks the three views up in a fixed order and builds the binding only when all three are found.
 * The first view that is missing ends the search with a NullPointerException naming its id.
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
import top.defaults.view.DateTimePickerView;

/** Holds the views of the dialog_vote_date_picker layout that the code reads. */
public final class DialogVoteDatePickerBinding implements ViewBinding {
  /**
   * The root is public as well as returned by getRoot, so callers can reach it either way.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DateTimePickerView datePicker;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView cancelButton;

  private DialogVoteDatePickerBinding(@NonNull LinearLayout rootView, @NonNull DateTimePickerView datePicker, @NonNull TextView confirmButton, @NonNull TextView cancelButton) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoteDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and attaching happens below. Passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_vote_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoteDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The date picker is looked up first, so its id is the one reported when it and the buttons
      // are all absent.
      id = R.id.date_picker;
      // Assigning to DateTimePickerView casts the result, so a view with this id of another type
      // throws ClassCastException.
      DateTimePickerView datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only after the picker and the confirm button were found. id now names the cancel
      // button.
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root cast requires a LinearLayout.
      return new DialogVoteDatePickerBinding((LinearLayout) rootView, datePicker, confirmButton, cancelButton);
    }
    // id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
