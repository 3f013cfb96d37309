/*
 * Declares the abstract binding for the item_cloud_brironor layout. It holds the CloudGameResult
 * variable and offers static factories that either inflate the layout or wrap a view that already
 * exists. The concrete subclass does the actual view updates. Callers get an instance from inflate
 * or bind and then hand it a game through setCloudGameResult. getCloudGameResult returns whatever
 * was last stored, or null before any set.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.yiyuan.bean.cloud.CloudGameResult;
import com.norteria.yiyuan.R;

/**
 * Base binding for item_cloud_brironor.
 */
public abstract class ItemCloudGameBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setCloudGameResult; getCloudGameResult hands it back unchanged.
   */
  @Nullable
  protected CloudGameResult mCloudGameResult;

  protected ItemCloudGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation stores the value and schedules a rebind, so the views change on the next
   * binding pass rather than inside this call.
   */
  public abstract void setCloudGameResult(@Nullable CloudGameResult cloudGameResult);

  @Nullable
  public CloudGameResult getCloudGameResult() {
    return mCloudGameResult;
  }

  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the process-wide default DataBindingComponent, so callers that never set one get
    // the same result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows the LayoutInflater rule: with true the inflated row is added to root,
    // and with false root only supplies layout params.
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_brironor, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the row comes back detached and gets no layout params from
    // a parent.
    return ViewDataBinding.<ItemCloudGameBinding>inflateInternal(inflater, R.layout.item_cloud_brironor, null, false, component);
  }

  public static ItemCloudGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCloudGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast relies on the view's layout being
    // item_cloud_brironor.
    return (ItemCloudGameBinding) bind(component, view, R.layout.item_cloud_brironor);
  }
}
