/*
 * Gives typed access to a sub-layout of the game info block. Four views, img, imgLine, txt and
 * txt2, stay as fields, while the other lookups only have to succeed. GameinfoInfoBinding calls
 * bind with the included view's root. bind checks each id in order and throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class GameinfoSublayout1Binding implements ViewBinding {
  /**
   * bind casts its root to ConstraintLayout twice, so the sub-layout must have one at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  // Views without a field are only looked up to make sure they exist.
  public GameinfoSublayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gameInfoLayout, @NonNull ImageView img,
      @NonNull ImageView imgLine, @NonNull ConstraintLayout main, @NonNull ImageView openUpGift,
      @NonNull ImageView openUpVouchers, @NonNull TextView openUpGifttext,
      @NonNull TextView openUpText, @NonNull TextView txt, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.img = img;
    this.imgLine = imgLine;
    this.txt = txt;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameinfoSublayout1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so if this view and a later one are both absent, the exception names this
      // id.
      id = 2131296488;
      ConstraintLayout gameInfoLayout = rootView.findViewById(id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = 2131297046;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = 2131297047;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // main is the root itself, cast without a lookup, so it can never be reported missing. A
      // root that is not a ConstraintLayout throws ClassCastException here, before the lookups
      // that follow run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = 2131297380;
      ImageView openUpGift = rootView.findViewById(id);
      if (openUpGift == null) {
        break missingId;
      }

      id = 2131297381;
      ImageView openUpVouchers = rootView.findViewById(id);
      if (openUpVouchers == null) {
        break missingId;
      }

      id = 2131297656;
      TextView openUpGifttext = rootView.findViewById(id);
      if (openUpGifttext == null) {
        break missingId;
      }

      id = 2131297657;
      TextView openUpText = rootView.findViewById(id);
      if (openUpText == null) {
        break missingId;
      }

      id = 2131297658;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      id = 2131297659;
      TextView txt2 = rootView.findViewById(id);
      if (txt2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both casts yield the same object as main.
      return new GameinfoSublayout1Binding((ConstraintLayout) rootView, gameInfoLayout, img,
          imgLine, main, openUpGift, openUpVouchers, openUpGifttext, openUpText, txt, txt2);
    }
    // Reached only through a break; getResourceName turns the stored id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
