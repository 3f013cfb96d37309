/*
 * Gives direct references to the game card views of the nim_attach_game_info_item layout. These
 * are the image, the two parts of the game name, the score, the tags text and tag list, the server
 * open time, the download button and the light game button, all under a LinearLayout root. Both
 * inflate overloads inflate that layout and then call bind. bind checks nine views in declaration
 * order and throws on the first one not found. A binding that is returned therefore has all ten
 * fields set, including the root.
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
import com.dalsalor.common.view.OrderDirectionLayout;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.yiyuan.custom.LightGameView;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.norteria.yiyuan.R;

/**
 * View binding for nim_attach_game_info_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class NimAttachGameInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvGameNamePrefix;

  @NonNull
  public final TextView tvGameNameSuffix;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView tags;

  @NonNull
  public final OrderDirectionLayout tagList;

  @NonNull
  public final TextView tvOpenServerTime;

  @NonNull
  public final DownloadButton download;

  @NonNull
  public final LightGameView btnH5Game;

  public NimAttachGameInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg, @NonNull TextView tvGameNamePrefix, @NonNull TextView tvGameNameSuffix, @NonNull TextView score, @NonNull TextView tags, @NonNull OrderDirectionLayout tagList, @NonNull TextView tvOpenServerTime, @NonNull DownloadButton download, @NonNull LightGameView btnH5Game) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvGameNamePrefix = tvGameNamePrefix;
    this.tvGameNameSuffix = tvGameNameSuffix;
    this.score = score;
    this.tags = tags;
    this.tagList = tagList;
    this.tvOpenServerTime = tvOpenServerTime;
    this.download = download;
    this.btnH5Game = btnH5Game;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NimAttachGameInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NimAttachGameInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false yields the card's own root, which bind casts to
    // LinearLayout. Attaching is done afterwards by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.nim_attach_game_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NimAttachGameInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on any break it still names the view that was just found
    // missing. Example: if iv_img and both name views exist but score does not, the loop exits at
    // the fourth check with id set to R.id.score.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_game_name_prefix;
      TextView tvGameNamePrefix = rootView.findViewById(id);
      if (tvGameNamePrefix == null) {
        break missingId;
      }

      id = R.id.tv_game_name_suffix;
      TextView tvGameNameSuffix = rootView.findViewById(id);
      if (tvGameNameSuffix == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.tags;
      TextView tags = rootView.findViewById(id);
      if (tags == null) {
        break missingId;
      }

      // tag_list is looked up as an OrderDirectionLayout. If the layout puts a view of another
      // class under this id, the assignment throws ClassCastException rather than taking the null
      // path.
      id = R.id.tag_list;
      OrderDirectionLayout tagList = rootView.findViewById(id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tv_open_server_time;
      TextView tvOpenServerTime = rootView.findViewById(id);
      if (tvOpenServerTime == null) {
        break missingId;
      }

      // The download and light game buttons are project-specific view classes. They are held like
      // the platform views, and a missing one fails the same way.
      id = R.id.download;
      DownloadButton download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.btn_h5_game;
      LightGameView btnH5Game = rootView.findViewById(id);
      if (btnH5Game == null) {
        break missingId;
      }

      // Built only after all nine views were found. Constructor arguments follow the same order as
      // the lookups above.
      return new NimAttachGameInfoItemBinding((LinearLayout) rootView, ivImg, tvGameNamePrefix, tvGameNameSuffix, score, tags, tagList, tvOpenServerTime, download, btnH5Game);
    }
    // The id left from the failed lookup is resolved to its resource name, so the message ends in,
    // for example, "id/score" rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
