/*
 * Holds typed references to the views of the game info screen, so callers reach them without
 * repeated lookups. inflate builds the layout from a fixed layout id and passes its root to bind.
 * bind looks up every required view by id in a fixed order, binds six included sub-layouts through
 * their own binding classes, and hands everything to the constructor. If any lookup returns null,
 * bind throws a NullPointerException naming the first missing id, so a partly filled binding never
 * reaches a caller. Only some of the found views are kept in public fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalsalor.yiyuan.custom.LoadinIMG;
import com.dalsalor.yiyuan.custom.tabs.TabLayout;
import com.dalsalor.yiyuan.main.download.DownloadButton;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.R;

/**
 * Every field is final and set once, in the constructor, from the values bind has already checked.
 */
public final class ActivityGameInfoBinding implements ViewBinding {
  /**
   * The layout's top-level view, also returned by getRoot. bind casts whatever root it receives to
   * RelativeLayout, so the layout must have one at its top.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This binding is already bound to its own included root, so its inner views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final NewGameSubAttentionBinding newGameSubAttention;

  @NonNull
  public final DownloadButton downloadButton;

  @NonNull
  public final GameinfoInfoBinding gameinfoInfo;

  @NonNull
  public final LinearLayout linearLayoutTop;

  @NonNull
  public final LinearLayout linearLayoutMiddle;

  @NonNull
  public final LinearLayout linearLayoutBottom;

  /**
   * Declared with the app's LoadinIMG type, so the view found at this id must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LoadinIMG loadingImage;

  /**
   * loadingLayout and loadingImage are separate lookups. The image is searched from the root, so
   * bind does not require it to sit inside this frame.
   */
  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final NewFishBinding newFish;

  /**
   * Unlike most ids in bind, this include's id comes from the imported R class rather than from a
   * literal.
   */
  @NonNull
  public final LayoutGameInfoDownloadBinding layoutDownload;

  @NonNull
  public final OldFishBinding oldFish;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final GameinfoTopBarBinding gameinfoTopBar;

  /**
   * Found directly under the root and stored apart from tabLayout; nothing here connects the two,
   * so any linking of tabs to pages is up to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  // Views without a field are only looked up to make sure they exist.
  public ActivityGameInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull NewGameSubAttentionBinding newGameSubAttention,
      @NonNull ImageView zhekouImage, @NonNull TextView zhekouText, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinator, @NonNull DownloadButton downloadButton,
      @NonNull ConstraintLayout gameInfoContentLayout, @NonNull GameinfoInfoBinding gameinfoInfo,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayoutTop,
      @NonNull LinearLayout linearLayoutMiddle, @NonNull LinearLayout linearTab,
      @NonNull LinearLayout linearLayoutBottom,
      @NonNull LoadinIMG loadingImage, @NonNull FrameLayout loadingLayout,
      @NonNull NewFishBinding newFish, @NonNull LayoutGameInfoDownloadBinding layoutDownload,
      @NonNull OldFishBinding oldFish,
      @NonNull TabLayout tabLayout, @NonNull GameinfoTopBarBinding gameinfoTopBar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.newGameSubAttention = newGameSubAttention;
    this.downloadButton = downloadButton;
    this.gameinfoInfo = gameinfoInfo;
    this.linearLayoutTop = linearLayoutTop;
    this.linearLayoutMiddle = linearLayoutMiddle;
    this.linearLayoutBottom = linearLayoutBottom;
    this.loadingImage = loadingImage;
    this.loadingLayout = loadingLayout;
    this.newFish = newFish;
    this.layoutDownload = layoutDownload;
    this.oldFish = oldFish;
    this.tabLayout = tabLayout;
    this.gameinfoTopBar = gameinfoTopBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns exactly the view bind received. When inflate was called with attachToParent false,
    // adding it to a window or container is the caller's job.
    return rootView;
  }

  @NonNull
  public static ActivityGameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters from the XML have no container to resolve
    // against, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs to cast. parent is still passed so that layout parameters
    // are generated for it.
    View root = inflater.inflate(2131492920, parent, false);
    // With attachToParent true, parent must be non-null; a null parent fails at addView before any
    // binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: each step stores its id in id before searching, so a break leaves id holding
    // exactly the id that failed. For example, if the app bar is found but the sub-attention
    // include is not, id still holds the second value when the block exits.
    missingId: {
      id = 2131296350;
      // findViewById searches rootView and its whole subtree, so a required view may sit at any
      // depth.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = 2131296356;
      View newGameSubAttention = rootView.findViewById(id);
      if (newGameSubAttention == null) {
        break missingId;
      }
      // The include is bound as soon as its root is found. If one of its own required views is
      // missing, that nested bind throws with its own id and this method never continues.
      NewGameSubAttentionBinding binding_newGameSubAttention = NewGameSubAttentionBinding.bind(newGameSubAttention);

      id = 2131296357;
      ImageView zhekouImage = rootView.findViewById(id);
      if (zhekouImage == null) {
        break missingId;
      }

      id = 2131296358;
      TextView zhekouText = rootView.findViewById(id);
      if (zhekouText == null) {
        break missingId;
      }

      id = 2131296448;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131296496;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131296556;
      DownloadButton downloadButton = rootView.findViewById(id);
      if (downloadButton == null) {
        break missingId;
      }

      id = 2131296651;
      ConstraintLayout gameInfoContentLayout = rootView.findViewById(id);
      if (gameInfoContentLayout == null) {
        break missingId;
      }

      id = 2131296671;
      View gameinfoInfo = rootView.findViewById(id);
      if (gameinfoInfo == null) {
        break missingId;
      }
      GameinfoInfoBinding binding_gameinfoInfo = GameinfoInfoBinding.bind(gameinfoInfo);

      id = 2131296845;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131296882;
      LinearLayout linearLayoutTop = rootView.findViewById(id);
      if (linearLayoutTop == null) {
        break missingId;
      }

      id = 2131296892;
      LinearLayout linearLayoutMiddle = rootView.findViewById(id);
      if (linearLayoutMiddle == null) {
        break missingId;
      }

      id = 2131296893;
      LinearLayout linearTab = rootView.findViewById(id);
      if (linearTab == null) {
        break missingId;
      }

      id = 2131296894;
      LinearLayout linearLayoutBottom = rootView.findViewById(id);
      if (linearLayoutBottom == null) {
        break missingId;
      }

      // This id is read from the imported R class, so it resolves to whatever value that class
      // holds, not a literal kept in this file.
      id = R.id.loading;
      LoadinIMG loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = 2131297050;
      FrameLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = 2131297056;
      View newFish = rootView.findViewById(id);
      if (newFish == null) {
        break missingId;
      }
      NewFishBinding binding_newFish = NewFishBinding.bind(newFish);

      id = R.id.layoutDownload;
      View layoutDownload = rootView.findViewById(id);
      if (layoutDownload == null) {
        break missingId;
      }
      LayoutGameInfoDownloadBinding binding_layoutDownload = LayoutGameInfoDownloadBinding.bind(layoutDownload);

      id = 2131297092;
      View oldFish = rootView.findViewById(id);
      if (oldFish == null) {
        break missingId;
      }
      OldFishBinding binding_oldFish = OldFishBinding.bind(oldFish);

      // TabLayout is the app's own class from its custom tabs package, so the view at this id must
      // be of that class.
      id = 2131297399;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131297411;
      View gameinfoTopBar = rootView.findViewById(id);
      if (gameinfoTopBar == null) {
        break missingId;
      }
      GameinfoTopBarBinding binding_gameinfoTopBar = GameinfoTopBarBinding.bind(gameinfoTopBar);

      id = 2131297463;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = 2131297769;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast comes after all lookups succeed. A root of another type therefore throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityGameInfoBinding((RelativeLayout) rootView, appBarLayout,
          binding_newGameSubAttention, zhekouImage, zhekouText, cardView, coordinator,
          downloadButton, gameInfoContentLayout, binding_gameinfoInfo, linearLayout,
          linearLayoutTop, linearLayoutMiddle, linearTab, linearLayoutBottom, loadingImage,
          loadingLayout, binding_newFish, binding_layoutDownload, binding_oldFish, tabLayout, binding_gameinfoTopBar,
          toolbarLayout, viewPager);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
