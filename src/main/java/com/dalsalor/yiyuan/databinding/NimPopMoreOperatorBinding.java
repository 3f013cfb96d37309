/*
 * Holds the views of a pop-up menu of message operations, made up of eight TextViews inside an
 * AutoLayout. It also carries two bindable variables: an action callback and an operation bean.
 * Only the view references are set in the constructor, and this class declares no accessors for
 * the bindable fields.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.chart.MoreOperationBean;
import com.dalsalor.yiyuan.custom.AutoLayout;

import app.shared.core.ui.chat.message.MessageActionCallback;

public abstract class NimPopMoreOperatorBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstOperatorText;

  @NonNull
  public final TextView secondOperatorText;

  @NonNull
  public final TextView thirdOperatorText;

  @NonNull
  public final TextView fourthOperatorText;

  @NonNull
  public final AutoLayout operatorLayout;

  @NonNull
  public final TextView fifthOperatorText;

  @NonNull
  public final TextView sixthOperatorText;

  @NonNull
  public final TextView seventhOperatorText;

  @NonNull
  public final TextView eighthOperatorText;

  /**
   * Bindable callback of type MessageActionCallback; starts null and is reachable only through
   * this public field here.
   */
  @Bindable
  public MessageActionCallback mOperatorViewModel;

  /**
   * Bindable bean describing the available operations; null until assigned.
   */
  @Bindable
  public MoreOperationBean mOperationBean;

  public NimPopMoreOperatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstOperatorText, TextView secondOperatorText, TextView thirdOperatorText,
      TextView fourthOperatorText, AutoLayout operatorLayout, TextView fifthOperatorText,
      TextView sixthOperatorText, TextView seventhOperatorText, TextView eighthOperatorText) {
    // operatorLayout sits between the fourth and fifth text arguments, so callers must follow this
    // exact positional order or each view lands in the wrong field.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOperatorText = firstOperatorText;
    this.secondOperatorText = secondOperatorText;
    this.thirdOperatorText = thirdOperatorText;
    this.fourthOperatorText = fourthOperatorText;
    this.operatorLayout = operatorLayout;
    this.fifthOperatorText = fifthOperatorText;
    this.sixthOperatorText = sixthOperatorText;
    this.seventhOperatorText = seventhOperatorText;
    this.eighthOperatorText = eighthOperatorText;
  }
}
