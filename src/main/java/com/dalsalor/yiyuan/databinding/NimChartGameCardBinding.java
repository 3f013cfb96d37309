/*
 * Wraps an inflated game card layout whose root is a LinearLayout and exposes four children as
 * final fields: the reserve and download buttons, the tag row and the close icon. Both inflate
 * overloads end in bind. bind looks up the four children in a fixed order and either builds the
 * binding or throws on the first one it cannot find.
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

/**
 * View binding for nim_chart_game_card. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class NimChartGameCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DownloadButton btnReserve;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final LinearLayout llGameTag;

  @NonNull
  public final ImageView ivCloseCard;

  /**
   * Stores the views as given without checking them; bind is the path that makes sure none of them
   * is null.
   */
  public NimChartGameCardBinding(@NonNull LinearLayout rootView, @NonNull DownloadButton btnReserve, @NonNull DownloadButton btnDownload, @NonNull LinearLayout llGameTag, @NonNull ImageView ivCloseCard) {
    this.rootView = rootView;
    this.btnReserve = btnReserve;
    this.btnDownload = btnDownload;
    this.llGameTag = llGameTag;
    this.ivCloseCard = ivCloseCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimChartGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimChartGameCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching the view. Attaching, when asked, is done by addView, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.nim_chart_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimChartGameCardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing. For
    // example, if the download button is absent, id still holds game_card_btn_download when the
    // block is left.
    int id;
    missingId: {
      id = R.id.game_card_btn_reserve;
      DownloadButton btnReserve = rootView.findViewById(id);
      if (btnReserve == null) {
        break missingId;
      }

      id = R.id.game_card_btn_download;
      DownloadButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.game_card_ll_game_tag;
      LinearLayout llGameTag = rootView.findViewById(id);
      if (llGameTag == null) {
        break missingId;
      }

      id = R.id.game_card_iv_close_card;
      ImageView ivCloseCard = rootView.findViewById(id);
      if (ivCloseCard == null) {
        break missingId;
      }

      // The cast needs the bound view itself to be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new NimChartGameCardBinding((LinearLayout) rootView, btnReserve, btnDownload, llGameTag, ivCloseCard);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
