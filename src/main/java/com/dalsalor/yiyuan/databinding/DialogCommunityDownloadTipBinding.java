/*
 * View binding for the community download tip dialog. inflate reads the layout without attaching
 * it, adds it to the parent when asked, and then calls bind. bind looks up the download button and
 * the close button by id and returns the binding only when both are found. If either is missing,
 * it throws and names the first missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

/** Holds the views of the dialog_community_download_tip layout that the code reads. */
public final class DialogCommunityDownloadTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final ImageView closeButton;

  private DialogCommunityDownloadTipBinding(@NonNull LinearLayout rootView, @NonNull DownloadButton downloadButton, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommunityDownloadTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the two-argument form is called with null
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommunityDownloadTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the returned View is the
    // layout root itself and addView attaches it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_community_download_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommunityDownloadTipBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block as soon as a lookup returns null; id still holds that
    // lookup's id, and the code after the block turns it into the message.
    missingId: {
      id = R.id.download_button;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogCommunityDownloadTipBinding((LinearLayout) rootView, downloadButton, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
