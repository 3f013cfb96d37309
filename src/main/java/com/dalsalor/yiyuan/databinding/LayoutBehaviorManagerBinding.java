/*
 * Holds eight LinearLayout entries of a message behavior menu along with two bindable variables, a
 * MoreOperationBean and a MessageActionCallback. The abstract setters hand these to the concrete
 * subclass, and the getters read back the stored fields, so code holding the binding can retrieve
 * the current operation bean or callback. No inflate helper is declared here, so instances come
 * from a concrete subclass.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;

import app.shared.core.ui.chat.message.MessageActionCallback;

public abstract class LayoutBehaviorManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final LinearLayout thirdItem;

  @NonNull
  public final LinearLayout fourthItem;

  @NonNull
  public final LinearLayout fifthItem;

  @NonNull
  public final LinearLayout sixthItem;

  @NonNull
  public final LinearLayout seventhItem;

  @NonNull
  public final LinearLayout eighthItem;

  /**
   * The layout expressions read this operation bean. getMoreOperation returns it, and it is null
   * while unset.
   */
  @Bindable
  public MoreOperationBean mMoreOperation;

  /**
   * The layout's item expressions can invoke this callback. getBehaviorManager returns null while
   * the field is unset.
   */
  @Bindable
  public MessageActionCallback mBehaviorManager;

  public LayoutBehaviorManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout firstItem, LinearLayout secondItem, LinearLayout thirdItem,
      LinearLayout fourthItem, LinearLayout fifthItem, LinearLayout sixthItem,
      LinearLayout seventhItem, LinearLayout eighthItem) {
    // The base binding is initialized first, then the eight item layouts are stored in order.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
  }

  /**
   * The concrete subclass implements both setters. The getters below reflect a value only after it
   * has been stored in the matching field.
   */
  public abstract void setMoreOperation(@Nullable MoreOperationBean moreOperation);

  public abstract void setBehaviorManager(@Nullable MessageActionCallback behaviorManager);

  @Nullable
  public MoreOperationBean getMoreOperation() {
    // This is a direct field read, which is null until a value has been stored.
    return mMoreOperation;
  }

  @Nullable
  public MessageActionCallback getBehaviorManager() {
    // Returns the callback field as is, without any copy or check.
    return mBehaviorManager;
  }
}
