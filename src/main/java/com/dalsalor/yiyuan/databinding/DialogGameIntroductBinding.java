/*
 * Gives typed access to the views of the dialog_game_introduct layout, a game details dialog with
 * an icon, name, version, size, date, rating, tags, three RecyclerViews and a scroll area. It also
 * holds two bindable inputs: a GameInfoResult.DataBean and a GameProfileInfo. Two of its fields,
 * expandMore and tvReport, are themselves bindings, and their own fields reach the views they
 * hold. A caller inflates it, sets both inputs through the abstract setters and can read them back
 * through the getters, which return the stored fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.dalsalor.yiyuan.bean.details.GameProfileInfo;
import com.norteria.yiyuan.R;

public abstract class DialogGameIntroductBinding extends ViewDataBinding {
  /**
   * Public and non-final, so it can be assigned directly as well as through setData, and a direct
   * assignment bypasses the setter. getData returns whatever is stored, null included.
   */
  @Bindable
  public GameInfoResult.DataBean mData;

  @Bindable
  public GameProfileInfo mProfileInfo;

  /**
   * A nested binding rather than a View, so its views are reached through its own fields. For
   * example, expandMore.getRoot() gives its top view.
   */
  @NonNull
  public final ItemExpendMoreBinding expandMore;

  @NonNull
  public final TextView introText;

  @NonNull
  public final RoundImageView gameIcon;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout screenshotLayout;

  @NonNull
  public final RelativeLayout infoLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final RecyclerView screenshotList;

  /**
   * One of three RecyclerViews in this dialog, along with screenshotList and rvVersionInfoDesc.
   * Each needs its own adapter and layout manager before it shows rows.
   */
  @NonNull
  public final RecyclerView rvVipPrice;

  @NonNull
  public final RecyclerView rvVersionInfoDesc;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ItemTitleDialogBottomBinding tvReport;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView platformText;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Forwards the first three arguments to ViewDataBinding and stores the twenty-three views and
   * nested bindings. Many TextView and RelativeLayout parameters sit in a row, so a reordered call
   * would still compile but bind the wrong views.
   */
  public DialogGameIntroductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemExpendMoreBinding expandMore, TextView introText, RoundImageView gameIcon,
      ImageView closeImage, LinearLayout contentLayout, RelativeLayout titleLayout,
      RelativeLayout screenshotLayout, RelativeLayout infoLayout, RelativeLayout footerLayout,
      RecyclerView screenshotList, RecyclerView rvVipPrice, RecyclerView rvVersionInfoDesc, TextView nameText,
      TextView versionText, TextView sizeText, TextView dateText, TextView tvContent,
      ItemTitleDialogBottomBinding tvReport, TextView ratingText, TextView tagText,
      TextView platformText, TextView categoryText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandMore = expandMore;
    this.introText = introText;
    this.gameIcon = gameIcon;
    this.closeImage = closeImage;
    this.contentLayout = contentLayout;
    this.titleLayout = titleLayout;
    this.screenshotLayout = screenshotLayout;
    this.infoLayout = infoLayout;
    this.footerLayout = footerLayout;
    this.screenshotList = screenshotList;
    this.rvVipPrice = rvVipPrice;
    this.rvVersionInfoDesc = rvVersionInfoDesc;
    this.nameText = nameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.tvContent = tvContent;
    this.tvReport = tvReport;
    this.ratingText = ratingText;
    this.tagText = tagText;
    this.platformText = platformText;
    this.categoryText = categoryText;
    this.scrollView = scrollView;
  }

  /**
   * The only declared way to change mData. Null is accepted.
   */
  public abstract void setData(@Nullable GameInfoResult.DataBean gameInfo);

  /**
   * Abstract like setData. Null is allowed, and getProfileInfo later returns the stored field
   * unchanged.
   */
  public abstract void setProfileInfo(@Nullable GameProfileInfo profileInfo);

  @Nullable
  public GameInfoResult.DataBean getData() {
    return mData;
  }

  @Nullable
  public GameProfileInfo getProfileInfo() {
    return mProfileInfo;
  }

  @NonNull
  public static DialogGameIntroductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogGameIntroductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses R.layout.dialog_game_introduct with a null parent and no attach, so the caller places
    // the root.
    return ViewDataBinding.<DialogGameIntroductBinding>inflateInternal(inflater, R.layout.dialog_game_introduct, null, false, component);
  }
}
