/*
 * Binds a toolbar layout, keeping the back, more and share image views as fields while the edit,
 * subscribe, title and plain view lookups only have to succeed. bind receives the toolbar root
 * from ActivityGameInfoBinding and looks up the seven ids in order. It throws a
 * NullPointerException naming the first missing id; otherwise it casts the root to Toolbar and
 * builds the binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class GameinfoTopBarBinding implements ViewBinding {
  /**
   * The appcompat Toolbar at the top of the layout; bind's cast requires exactly that type.
   */
  @NonNull
  public final Toolbar rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView share;

  // Views without a field are only looked up to make sure they exist.
  public GameinfoTopBarBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull ImageView edit, @NonNull ImageView more, @NonNull ImageView share,
      @NonNull TextView subscribe, @NonNull TextView title, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.more = more;
    this.share = share;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static GameinfoTopBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: id is set before each search, so a break exits with the id of the first view
    // not found.
    missingId: {
      id = 2131296757;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131296780;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = 2131296802;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = 2131296803;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = 2131297535;
      TextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = 2131297673;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131297720;
      // Looked up as a plain View, so any view type at this id passes the check.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast happens only after all seven lookups succeed, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new GameinfoTopBarBinding((Toolbar) rootView, back, edit, more, share, subscribe,
          title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
