/*
 * An abstract data-binding base for the activity_userinfo layout. It holds seven non-null views
 * and four bindable variables. The setters are abstract, so a generated subclass stores each value
 * and updates the views. inflate goes through ViewDataBinding.inflateInternal with the default
 * binding component, with no parent and no attachment.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.yiyuan.R;

import app.core.base.userinfo.ui.state.UserInfoStateHolder;

public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton switchMessage;

  @NonNull
  public final SwitchButton switchPrivacy;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tvVersion;

  /**
   * firstSwitchChecked and pushEnabled are boxed, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean mFirstSwitchChecked;

  @Bindable
  protected Boolean mPushEnabled;

  @Bindable
  protected UserInfoStateHolder mStateHolder;

  @Bindable
  protected UserData mUserData;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAccount;

  /**
   * _localFieldCount is passed to ViewDataBinding and sets how many observable local fields the
   * subclass tracks.
   */
  public ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton switchMessage, SwitchButton switchPrivacy, TitleLayout titleLayout,
      TextView tvVersion, TextView tvNickname, TextView tvPhone, TextView tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchMessage = switchMessage;
    this.switchPrivacy = switchPrivacy;
    this.titleLayout = titleLayout;
    this.tvVersion = tvVersion;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvAccount = tvAccount;
  }

  public abstract void setPushEnabled(@Nullable Boolean pushEnabled);

  public abstract void setFirstSwitchChecked(@Nullable Boolean firstSwitchChecked);

  /**
   * The only getter among the four variables; it returns whatever was last stored, which may be
   * null.
   */
  @Nullable
  public UserData getUserData() {
    return mUserData;
  }

  public abstract void setUserData(@Nullable UserData userData);

  public abstract void setStateHolder(@Nullable UserInfoStateHolder stateHolder);

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent set in DataBindingUtil, which may be null
    // when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attach false, so the caller must place the root view itself.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }
}
