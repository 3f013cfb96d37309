/*
 * Holds typed references to the rule screen's views, which it finds in the inflated layout by id.
 * Both inflate overloads end in bind. bind looks the four child views up in a fixed order and
 * builds the holder only if all of them are found; otherwise it throws with the resource name of
 * the first missing id. getRoot returns the root, which must be a LinearLayout.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.norteria.yiyuan.R;

/** View binding for money_card_rule_activity: the views the screen reads. */
public final class MoneyCardRuleActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View vNavTop;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView unsupportedGameLink;

  public MoneyCardRuleActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View vNavTop,
      @NonNull ImageView backButton,
      @NonNull TextView ruleText,
      @NonNull TextView unsupportedGameLink) {
    this.rootView = rootView;
    this.vNavTop = vNavTop;
    this.backButton = backButton;
    this.ruleText = ruleText;
    this.unsupportedGameLink = unsupportedGameLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyCardRuleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyCardRuleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it still supplies layout params, and
    // attaching is done by hand below. With attachToParent true and a null parent, the call fails
    // at addView.
    View root = inflater.inflate(R.layout.money_card_rule_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyCardRuleActivityBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id = 0;
    missingId: {
      id = R.id.v_nav_top;
      View vNavTop = rootView.findViewById(id);
      if (vNavTop == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rule_text;
      TextView ruleText = rootView.findViewById(id);
      if (ruleText == null) {
        break missingId;
      }

      id = R.id.unsupported_game_link;
      TextView unsupportedGameLink = rootView.findViewById(id);
      if (unsupportedGameLink == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, and rootView itself is never looked
      // up by id.
      return new MoneyCardRuleActivityBinding((LinearLayout) rootView, vNavTop, backButton, ruleText, unsupportedGameLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
