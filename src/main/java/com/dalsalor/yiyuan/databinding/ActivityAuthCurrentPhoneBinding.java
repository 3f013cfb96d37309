/*
 * Holds the views of activity_auth_current_phone under a LinearLayout root: a phone TextView, a
 * code EditText, and two TextViews, tvSend and tvOk. inflate builds the layout and hands it to
 * bind. bind requires all four ids, checks them in that order, and throws naming the first one
 * that is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for activity_auth_current_phone: the views the screen reads. */
public final class ActivityAuthCurrentPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  /**
   * The holder only supplies the EditText; reading or checking the entered code is left to the
   * caller.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvOk;

  public ActivityAuthCurrentPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPhone,
      @NonNull EditText etCode,
      @NonNull TextView tvSend,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
    this.etCode = etCode;
    this.tvSend = tvSend;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthCurrentPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off in the inflater call and is done by addView instead, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_auth_current_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCurrentPhoneBinding bind(@NonNull View rootView) {
    int id = 0;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the id of the failed lookup.
    missingId: {
      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast requires the layout's outer element to be a LinearLayout.
      return new ActivityAuthCurrentPhoneBinding((LinearLayout) rootView, tvPhone, etCode, tvSend, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
