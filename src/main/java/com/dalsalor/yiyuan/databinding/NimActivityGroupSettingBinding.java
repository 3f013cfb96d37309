/*
 * Holds typed references to the views of the group settings layout, together with two bindable
 * variables: a group detail bean and a Boolean mute flag. The static inflate methods build the
 * view tree from R.layout.nim_activity_group_setting and cast the result to this type. A concrete
 * subclass supplies the abstract setters, and the getters read the protected-by-convention
 * m-prefixed fields. setQuestionEnabled and getQuestionEnabled are aliases that route through the
 * same mute variable, so both pairs of accessors observe one shared value.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.chart.NinGroupDetailBean;
import com.dalsalor.yiyuan.custom.TitleLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.norteria.yiyuan.R;

public abstract class NimActivityGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final LinearLayout memberLayout;

  @NonNull
  public final LinearLayout nicknameLayout;

  @NonNull
  public final LinearLayout muteLayout;

  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final SwitchButton muteSwitch;

  @NonNull
  public final SwitchButton topSwitch;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView groupNoteText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final View divider;

  @NonNull
  public final View spacer;

  /**
   * Bindable group detail; stays null until a caller assigns it through setGroupDetail, and
   * getGroupDetail returns whatever is stored here.
   */
  @Bindable
  public NinGroupDetailBean mGroupDetail;

  /**
   * Boxed Boolean shared by the mute and question accessors, so null is a distinct state meaning
   * "not yet set", separate from false.
   */
  @Bindable
  public Boolean mMuteEnabled;

  public NimActivityGroupSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout, LinearLayout memberLayout,
      LinearLayout nicknameLayout, LinearLayout muteLayout, LinearLayout noteLayout,
      RecyclerView memberList, SwitchButton muteSwitch, SwitchButton topSwitch,
      TitleLayout titleLayout, TextView nameText, TextView groupNoteText, TextView nicknameText,
      TextView clearText, TextView exitText, View divider, View spacer) {
    // ViewDataBinding uses _localFieldCount to size its table of listeners for observable
    // variables, so it must match what the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.memberLayout = memberLayout;
    this.nicknameLayout = nicknameLayout;
    this.muteLayout = muteLayout;
    this.noteLayout = noteLayout;
    this.memberList = memberList;
    this.muteSwitch = muteSwitch;
    this.topSwitch = topSwitch;
    this.titleLayout = titleLayout;
    this.nameText = nameText;
    this.groupNoteText = groupNoteText;
    this.nicknameText = nicknameText;
    this.clearText = clearText;
    this.exitText = exitText;
    this.divider = divider;
    this.spacer = spacer;
  }

  /**
   * Abstract, so how the bean reaches mGroupDetail and the views is decided by the concrete
   * subclass.
   */
  public abstract void setGroupDetail(@Nullable NinGroupDetailBean groupDetail);

  public abstract void setMuteEnabled(@Nullable Boolean muteEnabled);

  /** The setting screen sets the layout's switch flag as questionEnabled: the muteEnabled variable. */
  public void setQuestionEnabled(@Nullable Boolean questionEnabled) {
    // Delegates instead of assigning mMuteEnabled directly, so whatever the subclass setter does
    // (storing the value, refreshing views) also runs for this alias.
    setMuteEnabled(questionEnabled);
  }

  @Nullable
  public Boolean getQuestionEnabled() {
    // Returns the same field as getMuteEnabled, so a value set through either setter reads back
    // through both getters.
    return mMuteEnabled;
  }

  @NonNull
  public static NimActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default DataBindingComponent, which may be null when none has been
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NimActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and its
    // layout params are not resolved against a container; the caller must attach it, for example
    // with setContentView(binding.getRoot()).
    return (NimActivityGroupSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nim_activity_group_setting, null, false, component);
  }

  @Nullable
  public NinGroupDetailBean getGroupDetail() {
    return mGroupDetail;
  }

  @Nullable
  public Boolean getMuteEnabled() {
    return mMuteEnabled;
  }
}
