/*
 * Binds the dkplayer_layout_sound_view layout, a FrameLayout root holding one required ImageView,
 * sound_icon. bind returns the binding, or throws with the resource name of the missing id.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norteria.yiyuan.R;

/**
 * View binding for dkplayer_layout_sound_view: the player's mute button.
 */
public final class DkplayerLayoutSoundViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView soundIcon;

  /**
   * Private; bind is the only caller, after sound_icon was found.
   */
  private DkplayerLayoutSoundViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView soundIcon) {
    this.rootView = rootView;
    this.soundIcon = soundIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DkplayerLayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DkplayerLayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching happens only through addView when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dkplayer_layout_sound_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DkplayerLayoutSoundViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sound_icon;
      ImageView soundIcon = rootView.findViewById(id);
      if (soundIcon == null) {
        break missingId;
      }

      // The cast fails unless the root is a FrameLayout.
      return new DkplayerLayoutSoundViewBinding((FrameLayout) rootView, soundIcon);
    }
    // There is only one lookup, so any failure here names sound_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
