/*
 * Holds the views of an agreement row whose root is a LinearLayout: an agree icon inside its own
 * RelativeLayout and the two protocol text views. inflate builds the layout, attaches it only if
 * asked, then hands it to bind. bind looks up the four ids in order and throws, naming the first
 * one absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

public final class LayoutServicePrivacyProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView agreeIcon;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final TextView privacyProtocolText;

  @NonNull
  public final TextView serviceProtocolText;

  public LayoutServicePrivacyProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView agreeIcon, @NonNull RelativeLayout agreeLayout,
      @NonNull TextView privacyProtocolText, @NonNull TextView serviceProtocolText) {
    this.rootView = rootView;
    this.agreeIcon = agreeIcon;
    this.agreeLayout = agreeLayout;
    this.privacyProtocolText = privacyProtocolText;
    this.serviceProtocolText = serviceProtocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServicePrivacyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for that parent without
    // attaching; attaching happens below only when asked.
    View root = inflater.inflate(R.layout.layout_service_privacy_protocol, parent, false);
    if (attachToParent) {
      // addView is called on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, as the final cast requires.
   */
  @NonNull
  public static LayoutServicePrivacyProtocolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_agree;
      ImageView agreeIcon = rootView.findViewById(id);
      if (agreeIcon == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      RelativeLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      TextView privacyProtocolText = rootView.findViewById(id);
      if (privacyProtocolText == null) {
        break missingId;
      }

      id = R.id.tv_service_protocol;
      TextView serviceProtocolText = rootView.findViewById(id);
      if (serviceProtocolText == null) {
        break missingId;
      }

      // All four children were found, so the cast root and the views are wrapped together.
      return new LayoutServicePrivacyProtocolBinding((LinearLayout) rootView, agreeIcon,
          agreeLayout, privacyProtocolText, serviceProtocolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
