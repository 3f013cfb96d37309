/*
 * Binds item_gift_content by finding its text and icon views by id and wrapping them with the root
 * LinearLayout. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, then passes the root to bind. bind checks each required id in turn and throws on the
 * first one missing, naming its resource.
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
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_gift_content. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemGiftContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView giftContent;

  @NonNull
  public final ImageView giftIcon;

  public ItemGiftContentBinding(@NonNull LinearLayout rootView, @NonNull TextView giftContent, @NonNull ImageView giftIcon) {
    this.rootView = rootView;
    this.giftContent = giftContent;
    this.giftIcon = giftIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the view gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the inflated root rather than the parent, which is what
    // bind needs. The parent, when present, still supplies layout params.
    View root = inflater.inflate(R.layout.item_gift_content, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits early on the first missing view. That view's id is left in id for
    // the error message.
    missingId: {
      id = R.id.giftContent;
      TextView giftContent = rootView.findViewById(id);
      if (giftContent == null) {
        break missingId;
      }

      id = R.id.giftIcon;
      ImageView giftIcon = rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new ItemGiftContentBinding((LinearLayout) rootView, giftContent, giftIcon);
    }
    // getResourceName turns the missing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
