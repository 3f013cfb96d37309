/*
 * Declares the typed views and bindable variables of the item_my_game_info layout as a
 * data-binding base class; the concrete subclass maps the views and performs the binding. The game
 * result and play time are pushed in through setGameResult and setPlayTime. The two included
 * layouts are exposed as nested bindings, so their own views are reached through them. Both
 * inflate methods end in ViewDataBinding.inflateInternal, and the shorter one supplies the default
 * binding component.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalor.yiyuan.bean.game.MyGameResult;
import com.norteria.yiyuan.R;

public abstract class ItemMyGameInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout clickReadAll;

  @NonNull
  public final View middleLine;

  /**
   * Binding of an included layout; its views are reached through this object, not as direct fields
   * of this class.
   */
  @NonNull
  public final MyPlayingGameTimeMergeBinding playingGameTimeMerge;

  @NonNull
  public final ItemMyGameTopMergeBinding topMerge;

  @NonNull
  public final View noRoleInfoLine;

  @NonNull
  public final RecyclerView rvRoleServerInfo;

  @NonNull
  public final TextView tvPlayTimeDesc;

  @Bindable
  public MyGameResult mGameResult;

  @Bindable
  public String mPlayTime;

  /**
   * _localFieldCount sets how many observable fields the subclass tracks; the subclass passes 2,
   * one for each included binding.
   */
  public ItemMyGameInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, LinearLayout clickReadAll, View middleLine,
      MyPlayingGameTimeMergeBinding playingGameTimeMerge, ItemMyGameTopMergeBinding topMerge,
      View noRoleInfoLine, RecyclerView rvRoleServerInfo, TextView tvPlayTimeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.clickReadAll = clickReadAll;
    this.middleLine = middleLine;
    this.playingGameTimeMerge = playingGameTimeMerge;
    this.topMerge = topMerge;
    this.noRoleInfoLine = noRoleInfoLine;
    this.rvRoleServerInfo = rvRoleServerInfo;
    this.tvPlayTimeDesc = tvPlayTimeDesc;
  }

  public abstract void setGameResult(@Nullable MyGameResult gameResult);

  public abstract void setPlayTime(@Nullable String playTime);

  @NonNull
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent, so callers need not
    // supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMyGameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_my_game_info and returns the binding cast to this
    // type; attachToParent is passed straight through to the inflater.
    return ViewDataBinding.<ItemMyGameInfoBinding>inflateInternal(inflater, R.layout.item_my_game_info, parent, attachToParent, component);
  }
}
