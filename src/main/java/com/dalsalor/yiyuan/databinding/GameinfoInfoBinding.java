/*
 * Gives typed access to the game info block that ActivityGameInfoBinding binds from one of its
 * included views. There is no inflate method: callers pass an already inflated root to bind. bind
 * finds each required view by id in order, binds the nested GameinfoSublayout1Binding as soon as
 * its root is found, and constructs the binding only when all lookups succeed. The first absent
 * view stops the search, and its resource name goes into a NullPointerException. The constructor
 * keeps a subset of the checked views as fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.common.view.OrderLayout;
import com.dalsalor.common.view.RoundImageView;

public final class GameinfoInfoBinding implements ViewBinding {
  /**
   * Root of the included layout. bind casts any view it gets to ConstraintLayout, so the included
   * layout must have a ConstraintLayout at its top.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, not the root itself. ActivityGameInfoBinding looks up a
   * view under this same name but with a different id value, so the two fields refer to different
   * lookups.
   */
  @NonNull
  public final ConstraintLayout gameInfoContentLayout;

  /**
   * Already bound when stored; its own views are reached through this object.
   */
  @NonNull
  public final GameinfoSublayout1Binding gameinfoSublayout1;

  /**
   * Declared as RoundImageView, so the view at this id must be that class or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final ImageView imgFirstEvent;

  @NonNull
  public final TextView title;

  /**
   * title2 is a RelativeLayout, not a TextView, and so is title3; bind assigns them to
   * RelativeLayout variables.
   */
  @NonNull
  public final RelativeLayout title2;

  @NonNull
  public final RelativeLayout title3;

  @NonNull
  public final TextView tvGameSize;

  /**
   * The view at this id must be an OrderLayout from the common view package for bind's assignment
   * to succeed.
   */
  @NonNull
  public final OrderLayout orderLayout;

  @NonNull
  public final TextView tvGameVersionNumber;

  @NonNull
  public final TextView tvRealRebatePlace;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtFirstEvent;

  @NonNull
  public final TextView txtFirstServer;

  // Views without a field are only looked up to make sure they exist.
  public GameinfoInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gameInfoContentLayout, @NonNull ConstraintLayout gameInfoLayout,
      @NonNull GameinfoSublayout1Binding gameinfoSublayout1, @NonNull ImageView gradient,
      @NonNull RoundImageView imageView, @NonNull ImageView imageView2,
      @NonNull ImageView imgFirstEvent, @NonNull ImageView imgFirstServer,
      @NonNull TextView title, @NonNull RelativeLayout title2, @NonNull RelativeLayout title3,
      @NonNull TextView tvGameSize, @NonNull OrderLayout orderLayout,
      @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvGameVersionNumber, @NonNull TextView tvRealRebate,
      @NonNull TextView tvRealRebatePlace, @NonNull TextView textView,
      @NonNull TextView txtFirstEvent,
      @NonNull TextView txtFirstServer, @NonNull TextView txtTag) {
    this.rootView = rootView;
    this.gameInfoContentLayout = gameInfoContentLayout;
    this.gameinfoSublayout1 = gameinfoSublayout1;
    this.imageView = imageView;
    this.imgFirstEvent = imgFirstEvent;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.tvGameSize = tvGameSize;
    this.orderLayout = orderLayout;
    this.tvGameVersionNumber = tvGameVersionNumber;
    this.tvRealRebatePlace = tvRealRebatePlace;
    this.textView = textView;
    this.txtFirstEvent = txtFirstEvent;
    this.txtFirstServer = txtFirstServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static GameinfoInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block: id is set before each search, so a break exits with id holding the id that
    // was not found.
    missingId: {
      id = 2131296478;
      ConstraintLayout gameInfoContentLayout = rootView.findViewById(id);
      if (gameInfoContentLayout == null) {
        break missingId;
      }

      // This id value is also the first one GameinfoSublayout1Binding.bind checks under its own
      // root; here it is searched from this root, which contains that sub-layout.
      id = 2131296488;
      ConstraintLayout gameInfoLayout = rootView.findViewById(id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = 2131296670;
      View gameinfoSublayout1 = rootView.findViewById(id);
      if (gameinfoSublayout1 == null) {
        break missingId;
      }
      // The nested bind may throw with its own missing id, in which case none of the lookups below
      // run.
      GameinfoSublayout1Binding binding_gameinfoSublayout1 = GameinfoSublayout1Binding.bind(gameinfoSublayout1);

      id = 2131296746;
      ImageView gradient = rootView.findViewById(id);
      if (gradient == null) {
        break missingId;
      }

      id = 2131296773;
      RoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296777;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131296805;
      ImageView imgFirstEvent = rootView.findViewById(id);
      if (imgFirstEvent == null) {
        break missingId;
      }

      id = 2131296824;
      ImageView imgFirstServer = rootView.findViewById(id);
      if (imgFirstServer == null) {
        break missingId;
      }

      id = 2131296895;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131296919;
      RelativeLayout title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = 2131296926;
      RelativeLayout title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = 2131297059;
      TextView tvGameSize = rootView.findViewById(id);
      if (tvGameSize == null) {
        break missingId;
      }

      id = 2131297102;
      OrderLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = 2131297263;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The lookups do not depend on one another; only their order decides which id the exception
      // names when several views are absent.
      id = 2131297424;
      TextView tvGameVersionNumber = rootView.findViewById(id);
      if (tvGameVersionNumber == null) {
        break missingId;
      }

      id = 2131297486;
      TextView tvRealRebate = rootView.findViewById(id);
      if (tvRealRebate == null) {
        break missingId;
      }

      id = 2131297538;
      TextView tvRealRebatePlace = rootView.findViewById(id);
      if (tvRealRebatePlace == null) {
        break missingId;
      }

      id = 2131297547;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = 2131297638;
      TextView txtFirstEvent = rootView.findViewById(id);
      if (txtFirstEvent == null) {
        break missingId;
      }

      id = 2131297639;
      TextView txtFirstServer = rootView.findViewById(id);
      if (txtFirstServer == null) {
        break missingId;
      }

      id = 2131297686;
      TextView txtTag = rootView.findViewById(id);
      if (txtTag == null) {
        break missingId;
      }

      // The root is cast here, after every lookup has passed.
      return new GameinfoInfoBinding((ConstraintLayout) rootView, gameInfoContentLayout,
          gameInfoLayout, binding_gameinfoSublayout1, gradient, imageView, imageView2,
          imgFirstEvent, imgFirstServer, title, title2, title3, tvGameSize, orderLayout,
          relativeLayout, tvGameVersionNumber, tvRealRebate, tvRealRebatePlace, textView,
          txtFirstEvent, txtFirstServer, txtTag);
    }
    // Reached only through a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
