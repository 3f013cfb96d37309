/*
 * View binding for layout_twice_reason_item, whose LinearLayout root holds one TextView found by
 * R.id.reason_text. The inflate forms inflate the layout detached, add it to parent only on
 * request and then call bind, which throws when the text view is missing.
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

/** Holds the views of the layout_twice_reason_item layout that the code reads. */
public final class LayoutTwiceReasonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView reasonText;

  /**
   * Private, so instances come only from bind, which has already checked that reasonText exists.
   */
  private LayoutTwiceReasonItemBinding(@NonNull LinearLayout rootView, @NonNull TextView reasonText) {
    this.rootView = rootView;
    this.reasonText = reasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's own root, not parent.
    View root = inflater.inflate(R.layout.layout_twice_reason_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTwiceReasonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reason_text;
      TextView reasonText = rootView.findViewById(id);
      if (reasonText == null) {
        break missingId;
      }

      return new LayoutTwiceReasonItemBinding((LinearLayout) rootView, reasonText);
    }
    // Reached only when reason_text is absent; the message carries that id's resource name, and
    // getResourceName itself throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
