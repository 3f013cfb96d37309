/*
 * Finds the views of R.layout.fragment_my_playing_games: a layout used when games are present, an
 * indicator list, a layout used when none are present, and a ViewPager, all under a RelativeLayout
 * root. inflate builds the layout and passes it to bind, which looks the views up in a fixed order
 * and throws naming the first one it cannot find.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.norteria.yiyuan.R;

public final class FragmentMyPlayingGamesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout playingGameLayout;

  @NonNull
  public final RecyclerView playingGameIndicator;

  @NonNull
  public final LinearLayout noPlayingGameLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentMyPlayingGamesBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout playingGameLayout, @NonNull RecyclerView playingGameIndicator,
      @NonNull LinearLayout noPlayingGameLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.playingGameLayout = playingGameLayout;
    this.playingGameIndicator = playingGameIndicator;
    this.noPlayingGameLayout = noPlayingGameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the new root rather than the parent;
    // addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_playing_games, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPlayingGamesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order has_playingGame, my_playing_game_indicator, no_paying_game_ll,
    // viewPager_playing_game, and each stores its id before searching. If both the indicator and
    // the ViewPager are missing, only the indicator id is reported.
    missingId: {
      id = R.id.has_playingGame;
      LinearLayout playingGameLayout = rootView.findViewById(id);
      if (playingGameLayout == null) {
        break missingId;
      }

      id = R.id.my_playing_game_indicator;
      RecyclerView playingGameIndicator = rootView.findViewById(id);
      if (playingGameIndicator == null) {
        break missingId;
      }

      id = R.id.no_paying_game_ll;
      LinearLayout noPlayingGameLayout = rootView.findViewById(id);
      if (noPlayingGameLayout == null) {
        break missingId;
      }

      id = R.id.viewPager_playing_game;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind needs a root of that type.
      return new FragmentMyPlayingGamesBinding((RelativeLayout) rootView, playingGameLayout,
          playingGameIndicator, noPlayingGameLayout, viewPager);
    }
    // getResourceName gives the full resource name, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
