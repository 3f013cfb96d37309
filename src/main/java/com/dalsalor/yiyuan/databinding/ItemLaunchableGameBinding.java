/*
 * View binding for item_launchable_game: bind finds four required views under the root by id and
 * returns them, with the root, in one holder. Both inflate overloads build the view tree and pass
 * it through bind. The constructor is public, so a holder can also be built from views obtained
 * elsewhere, without the lookups.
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
import androidx.viewbinding.ViewBinding;
import com.norteria.yiyuan.R;

/**
 * View binding for item_launchable_game. Every field is a required view, so bind throws instead of leaving any
 * field null.
 */
public final class ItemLaunchableGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView selectedIndicator;

  @NonNull
  public final TextView tvGameName;

  /**
   * This constructor checks nothing itself, so callers must pass the non-null views that the
   * annotations require.
   */
  public ItemLaunchableGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull ImageView ivGameIcon, @NonNull TextView selectedIndicator, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivGameIcon = ivGameIcon;
    this.selectedIndicator = selectedIndicator;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaunchableGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaunchableGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; attaching happens
    // on the next lines and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_launchable_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaunchableGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id holds the last one tried. Example: if ivGameIcon is
      // missing, itemContainer was found, id is R.id.ivGameIcon at the break, and
      // selectedIndicator and tvGameName are never looked up.
      id = R.id.itemContainer;
      LinearLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      TextView selectedIndicator = rootView.findViewById(id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new ItemLaunchableGameBinding((LinearLayout) rootView, itemContainer, ivGameIcon, selectedIndicator, tvGameName);
    }
    // This is reached only through a break, and getResourceName turns the failing id into a
    // readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
