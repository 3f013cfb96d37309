/*
 * Wraps the act_topic_parent2_game layout: a ConstraintLayout holding a background view, an
 * H5GameTextView, a DownloadButton and a tags TextView. inflate and bind work like the other view
 * bindings: every view is required, and a missing id ends in an exception that names it. The
 * binding also carries a mutable bean field. Neither bind nor the constructor sets that field, so
 * it starts null and callers assign it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.bean.details.GameTopicBean;
import com.dalsalor.yiyuan.custom.H5GameTextView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

/**
 * View binding for act_topic_parent2_game. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ActTopicParent2GameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under root_background satisfies the lookup.
   */
  @NonNull
  public final View rootBackground;

  @NonNull
  public final H5GameTextView h5GameText;

  @NonNull
  public final DownloadButton btnDownload;

  @NonNull
  public final TextView tagsText;

  /** The game this row shows; the screen sets it before filling the views. */
  @Nullable
  public GameTopicBean.DataBeanX.ContentListBean.DataBean bean;

  /**
   * Public, so callers can build a binding from views they already hold; bean is not a parameter
   * and starts null.
   */
  public ActTopicParent2GameBinding(@NonNull ConstraintLayout rootView, @NonNull View rootBackground, @NonNull H5GameTextView h5GameText, @NonNull DownloadButton btnDownload, @NonNull TextView tagsText) {
    this.rootView = rootView;
    this.rootBackground = rootBackground;
    this.h5GameText = h5GameText;
    this.btnDownload = btnDownload;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTopicParent2GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTopicParent2GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view below, so parent only supplies layout params; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_topic_parent2_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTopicParent2GameBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the exception can name the view that failed.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing; root_background is
      // checked first.
      id = R.id.root_background;
      View rootBackground = rootView.findViewById(id);
      if (rootBackground == null) {
        break missingId;
      }

      id = R.id.h5_game_text;
      H5GameTextView h5GameText = rootView.findViewById(id);
      if (h5GameText == null) {
        break missingId;
      }

      id = R.id.btn_download;
      DownloadButton btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.tags_text;
      TextView tagsText = rootView.findViewById(id);
      if (tagsText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ActTopicParent2GameBinding((ConstraintLayout) rootView, rootBackground, h5GameText, btnDownload, tagsText);
    }
    // For example, a missing download button gives a message ending with the resource name of
    // R.id.btn_download.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
