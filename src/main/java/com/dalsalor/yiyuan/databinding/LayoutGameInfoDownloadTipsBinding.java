/*
 * View binding for layout_game_info_download_tips, holding a DownloadTipsView and a TextView under
 * a LinearLayout root. bind looks each view up by id in a fixed order. It either returns the
 * binding or throws a NullPointerException naming the first id not found.
 * LayoutGameInfoDownloadBinding calls it when this layout is nested in that one.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.main.game.view.DownloadTipsView;
import com.norteria.yiyuan.R;

/**
 * View binding for layout_game_info_download_tips: the rolling download tip and the download count.
 */
public final class LayoutGameInfoDownloadTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadTipsView tipsView;

  @NonNull
  public final TextView tvDownloadCount;

  /**
   * Public, so a binding can also be built from views already in hand.
   */
  public LayoutGameInfoDownloadTipsBinding(@NonNull LinearLayout rootView,
      @NonNull DownloadTipsView tipsView, @NonNull TextView tvDownloadCount) {
    this.rootView = rootView;
    this.tipsView = tipsView;
    this.tvDownloadCount = tvDownloadCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameInfoDownloadTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names tipsView.
      id = R.id.tipsView;
      DownloadTipsView tipsView = rootView.findViewById(id);
      if (tipsView == null) {
        break missingId;
      }

      // Reassigned before the lookup so that, on failure, id names this view.
      id = R.id.tvDownloadCount;
      TextView tvDownloadCount = rootView.findViewById(id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      return new LayoutGameInfoDownloadTipsBinding((LinearLayout) rootView, tipsView, tvDownloadCount);
    }
    // getResourceName gives the full resource name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
