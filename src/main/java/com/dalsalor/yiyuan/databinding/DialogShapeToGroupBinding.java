/*
 * Gives typed access to the dialog_shape_to_group layout. It holds its child views, two bindings
 * of included layouts, and three variables: a type name, content text and a game info bean. The
 * concrete subclass supplies the view references through the protected constructor and implements
 * the three setters. Each getter returns only what the matching setter stored. Creation goes
 * through the inflate and bind overloads, which all end in ViewDataBinding with
 * R.layout.dialog_shape_to_group.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.bean.details.GameInfoResult.DataBean;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for dialog_shape_to_group.
 */
public abstract class DialogShapeToGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGameInfo;

  @NonNull
  public final ItemShareNimGameInfoBinding rootAdapterIndex;

  @NonNull
  public final LayoutDivF4f4f5Binding rootAdapterGroup;

  @NonNull
  public final TextView gameNameSuffix;

  @NonNull
  public final LinearLayout rlVoteTitle;

  /**
   * Typed as a RoundImageView despite its tv prefix, so it must be used as an image view.
   */
  @NonNull
  public final RoundImageView tvGroupName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentTitle;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSpace;

  /**
   * Backs getTypeName. It is null until the subclass's setTypeName assigns it.
   */
  @Nullable
  protected String mTypeName;

  @Nullable
  protected String mContentText;

  /**
   * Holds the bean passed to setGameInfo, so that getGameInfo returns it. It is null before the
   * first call.
   */
  @Nullable
  protected DataBean mGameInfo;

  /**
   * The subclass passes the views in exactly this parameter order. Each argument is assigned to
   * the field of the same name.
   */
  protected DialogShapeToGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clGameInfo, ItemShareNimGameInfoBinding rootAdapterIndex, LayoutDivF4f4f5Binding rootAdapterGroup, TextView gameNameSuffix, LinearLayout rlVoteTitle, RoundImageView tvGroupName, TextView tvCancel, TextView tvContent, TextView tvContentTitle, TextView tvLabel, TextView typeName, TextView tvOk, TextView tvType, View vSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGameInfo = clGameInfo;
    this.rootAdapterIndex = rootAdapterIndex;
    this.rootAdapterGroup = rootAdapterGroup;
    this.gameNameSuffix = gameNameSuffix;
    this.rlVoteTitle = rlVoteTitle;
    this.tvGroupName = tvGroupName;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvContentTitle = tvContentTitle;
    this.tvLabel = tvLabel;
    this.typeName = typeName;
    this.tvOk = tvOk;
    this.tvType = tvType;
    this.vSpace = vSpace;
  }

  /**
   * Abstract because storing the value and scheduling a rebind for dependent expressions is done
   * by the generated subclass.
   */
  public abstract void setTypeName(@Nullable String typeName);

  @Nullable
  public String getTypeName() {
    return mTypeName;
  }

  public abstract void setContentText(@Nullable String contentText);

  @Nullable
  public String getContentText() {
    return mContentText;
  }

  /**
   * A null bean is accepted, as the annotation allows. The subclass decides how null affects the
   * bound views.
   */
  public abstract void setGameInfo(@Nullable DataBean gameInfo);

  @Nullable
  public DataBean getGameInfo() {
    return mGameInfo;
  }

  @NonNull
  public static DialogShapeToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShapeToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding already typed as this class, so the caller needs no
    // cast.
    return ViewDataBinding.<DialogShapeToGroupBinding>inflateInternal(inflater, R.layout.dialog_shape_to_group, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShapeToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogShapeToGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogShapeToGroupBinding>inflateInternal(inflater, R.layout.dialog_shape_to_group, null, false, component);
  }

  public static DialogShapeToGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShapeToGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for this layout id being a subclass of this type.
    return (DialogShapeToGroupBinding) bind(component, view, R.layout.dialog_shape_to_group);
  }
}
