/*
 * Wraps the two views of nim_replay_text_item, an icon and a text, in a binding. inflate adds the
 * layout to the given parent, and bind then looks the two views up under that parent, so the
 * parent itself becomes the binding's root.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dalsalor.common.view.RoundImageView;
import com.norteria.yiyuan.R;

/**
 * View binding for nim_replay_text_item. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class NimReplayTextItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RoundImageView normalMsgIcon;

  @NonNull
  public final TextView normalMsg;

  public NimReplayTextItemBinding(@NonNull View rootView, @NonNull RoundImageView normalMsgIcon, @NonNull TextView normalMsg) {
    this.rootView = rootView;
    this.normalMsgIcon = normalMsgIcon;
    this.normalMsg = normalMsg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NimReplayTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here at once, with a message naming it, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so the lookup below runs on parent rather than on a returned child.
    inflater.inflate(R.layout.nim_replay_text_item, parent);
    return bind(parent);
  }

  @NonNull
  public static NimReplayTextItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so a break leaves it naming the first view that was
    // missing.
    missingId: {
      id = R.id.normalMsgIcon;
      RoundImageView normalMsgIcon = rootView.findViewById(id);
      if (normalMsgIcon == null) {
        break missingId;
      }

      id = R.id.normalMsg;
      TextView normalMsg = rootView.findViewById(id);
      if (normalMsg == null) {
        break missingId;
      }

      return new NimReplayTextItemBinding((View) rootView, normalMsgIcon, normalMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
