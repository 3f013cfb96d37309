/*
 * Binds one open-server game row to an OpenServiceGameData bean, using the same dirty-bit scheme
 * as the other item bindings. setGameData or invalidateAll sets a bit and requests a rebind.
 * executeBindings reads the icon, name parts, time, tags and merged-server text, lets the bean
 * judge emptiness, and pushes values and visibility into seven views. The LinearLayout found by id
 * is only kept as a field and is never written.
 */
package com.dalsalor.yiyuan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsalor.common.view.AlwaysMarqueeTextView;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.game.OpenServiceGameData;
import lib.binding.support.text.TextAdapter;
import com.norteria.yiyuan.R;

import java.util.ArrayList;

import tsch.stech.qtech.case_.z.ImageLoader2;
import tsch.stech.qtech.visibility.ViewVisibilityHelper;

public class ItemOpenServiceGameBindingImpl extends ItemOpenServiceGameBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ll1 has only an id, so it becomes slot 8 after the tagged slots 0 to 7, giving nine slots in
    // all.
    sViewsWithIds.put(R.id.ll1, 8);
  }

  /**
   * The outer ConstraintLayout in slot 0 is held here because the parent's field named root
   * receives the id-only LinearLayout from slot 8 instead.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public ItemOpenServiceGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ItemOpenServiceGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 8 goes to root, slots 1 to 5 to the icon, name, tag, server time and tag text, slot 7
    // to mixServerText and slot 6 to divider.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[8]
        , (RoundImageView) bindings[1]
        , (AlwaysMarqueeTextView) bindings[2]
        , (TextView) bindings[3]
        , (AlwaysMarqueeTextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (View) bindings[6]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.gameIcon.setTag(null);
    this.gameNameText.setTag(null);
    this.gameTagText.setTag(null);
    this.serverTimeText.setTag(null);
    this.tagText.setTag(null);
    this.mixServerText.setTag(null);
    this.divider.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 22 is accepted. Any other id returns false and stores nothing.
    if (22 == variableId) {
      setGameData((OpenServiceGameData) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGameData(@Nullable OpenServiceGameData GameData) {
    // The bean is written outside the lock; only the flags word is guarded.
    this.mGameData = GameData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String gameDataGameNamePrefix = null;
    String gameDataOpenServerTimeStr = null;
    String gameDataGameMixServer = null;
    ArrayList<String> gameDataTagList = null;
    String gameDataGameIcon = null;
    boolean gameDataStringIsNoEmptyGameDataGameMixServer = false;
    String gameDataGameNameSuffix = null;
    boolean gameDataListIsEmptyGameDataTagList = false;
    // Taking and clearing the flags together means a setter running after this point sets a fresh
    // bit and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    OpenServiceGameData gameData = mGameData;

    // Either bit, 0x1 from the setter or 0x2 from invalidateAll, leads to a full recompute of
    // every value.
    if ((dirtyFlags & 0x3L) != 0) {

      if (gameData != null) {
        gameDataGameNamePrefix = gameData.getGameNamePrefix();
        gameDataOpenServerTimeStr = gameData.getOpenServerTimeStr();
        gameDataGameMixServer = gameData.getGameMixServer();
        gameDataTagList = gameData.getTagList();
        gameDataGameIcon = gameData.getGameIcon();
        gameDataGameNameSuffix = gameData.getGameNameSuffix();
      }

      // Both checks are delegated to the bean. With no bean they stay false, so mixServerText and
      // divider end up hidden.
      if (gameData != null) {
        gameDataStringIsNoEmptyGameDataGameMixServer = gameData.stringIsNoEmpty(gameDataGameMixServer);
        gameDataListIsEmptyGameDataTagList = gameData.listIsEmpty(gameDataTagList);
      }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // The icon string and a null third argument are handed to the image loader for gameIcon.
      ImageLoader2.loadPlain(this.gameIcon, gameDataGameIcon, null);
      TextViewBindingAdapter.setText(this.gameNameText, gameDataGameNamePrefix);
      // The name suffix goes through setTextOrHide, while the prefix above is set plainly.
      TextAdapter.setTextOrHide(this.gameTagText, gameDataGameNameSuffix);
      TextViewBindingAdapter.setText(this.serverTimeText, gameDataOpenServerTimeStr);
      // The tag text is filled before its visibility is set. Visibility is the inverse of the
      // listIsEmpty result.
      ViewVisibilityHelper.bindTags(this.tagText, gameDataTagList);
      // The null guard is needed because listIsEmpty stays false without a bean. A null bean gives
      // false and hides the view; a bean with the tag list ["a"] gives listIsEmpty false, so the
      // view shows.
      ViewVisibilityHelper.setVisible(this.tagText, gameData != null && !gameDataListIsEmptyGameDataTagList);
      TextViewBindingAdapter.setText(this.mixServerText, gameDataGameMixServer);
      // The merged-server text and its divider share one flag, so an empty merged-server string
      // hides both.
      ViewVisibilityHelper.setVisible(this.mixServerText, gameDataStringIsNoEmptyGameDataGameMixServer);
      ViewVisibilityHelper.setVisible(this.divider, gameDataStringIsNoEmptyGameDataGameMixServer);
    }
  }
  // bit 0: bound data changed, bit 1: full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
