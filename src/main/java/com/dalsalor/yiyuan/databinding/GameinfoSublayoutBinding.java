/*
 * Exposes the views of gameinfo_sublayout (a title, two clickable areas, detail and login texts,
 * and six value texts) together with four nullable data variables. The variables are a title
 * String, two Boolean flags and the game data bean. Each variable has an abstract setter and a
 * concrete getter that returns the protected field as stored. Instances come from the same pair of
 * inflate forms and bind forms as GameinfoItemBinding, either with an explicit binding component
 * or with DataBindingUtil's default.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.yiyuan.R;

/**
 * Base binding for gameinfo_sublayout, the gift and voucher block of the game header.
 */
public abstract class GameinfoSublayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout giftButton;

  @NonNull
  public final ConstraintLayout voucherButton;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView loginButton;

  /**
   * The six value texts are named first through sixth, and the constructor takes them in that same
   * order; swapping two arguments still compiles.
   */
  @NonNull
  public final TextView firstValueText;

  @NonNull
  public final TextView secondValueText;

  @NonNull
  public final TextView thirdValueText;

  @NonNull
  public final TextView fourthValueText;

  @NonNull
  public final TextView fifthValueText;

  @NonNull
  public final TextView sixthValueText;

  /**
   * All four data fields start as null and are only read back by the getters; they are protected
   * so subclass setters can store into them.
   */
  @Nullable
  protected String mTitle;

  /**
   * Boxed Boolean, so null, TRUE and FALSE are three distinct states. Unboxing a null value in a
   * condition throws NullPointerException, so a reader of getIsVisible or getLoading must check
   * for null first.
   */
  @Nullable
  protected Boolean mIsVisible;

  @Nullable
  protected Boolean mLoading;

  @Nullable
  protected GameInfoResult.DataBean mGameInfo;

  /**
   * Protected; assigns each final view field once, in parameter order.
   */
  protected GameinfoSublayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ConstraintLayout giftButton, ConstraintLayout voucherButton, TextView detailButton, TextView loginButton, TextView firstValueText, TextView secondValueText, TextView thirdValueText, TextView fourthValueText, TextView fifthValueText, TextView sixthValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.giftButton = giftButton;
    this.voucherButton = voucherButton;
    this.detailButton = detailButton;
    this.loginButton = loginButton;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
    this.sixthValueText = sixthValueText;
  }

  /**
   * Abstract; the setters accept null for every variable.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Takes a boxed Boolean, so a caller can pass null as well as true or false.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * Like setIsVisible, accepts null as a third state besides true and false.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * A separate variable from GameinfoItemBinding's mGameInfo, so setting one does not set the
   * other.
   */
  public abstract void setGameInfo(@Nullable GameInfoResult.DataBean gameInfo);

  @Nullable
  public GameInfoResult.DataBean getGameInfo() {
    return mGameInfo;
  }

  /**
   * Uses the default binding component; attachToRoot controls whether the view is added to root or
   * root only supplies layout params.
   */
  @NonNull
  public static GameinfoSublayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoSublayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameinfoSublayoutBinding>inflateInternal(inflater, R.layout.gameinfo_sublayout, root, attachToRoot, component);
  }

  /**
   * Builds the layout with no parent and does not attach it.
   */
  @NonNull
  public static GameinfoSublayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoSublayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameinfoSublayoutBinding>inflateInternal(inflater, R.layout.gameinfo_sublayout, null, false, component);
  }

  /**
   * Wraps an existing view from gameinfo_sublayout using the default component.
   */
  public static GameinfoSublayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameinfoSublayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for the view is of another class.
    return (GameinfoSublayoutBinding) bind(component, view, R.layout.gameinfo_sublayout);
  }
}
