/*
 * Finds the single TextView with id finish_button in fragment_bind_game_account_finish and holds
 * it with the layout's root. inflate always inflates without attaching and then adds the view
 * itself when asked, so bind receives the layout root rather than the parent. bind throws if the
 * button is absent.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for fragment_bind_game_account_finish: the views the screen reads. */
public final class FragmentBindGameAccountFinishBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView finishButton;

  public FragmentBindGameAccountFinishBinding(@NonNull LinearLayout rootView,
      @NonNull TextView finishButton) {
    this.rootView = rootView;
    this.finishButton = finishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindGameAccountFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindGameAccountFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while the call returns the
    // inflated root. When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_bind_game_account_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindGameAccountFinishBinding bind(@NonNull View rootView) {
    int id = 0;
    // id is set before each lookup, so on a break it names the missing view for the exception
    // message.
    missingId: {
      id = R.id.finish_button;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      return new FragmentBindGameAccountFinishBinding((LinearLayout) rootView, finishButton);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
