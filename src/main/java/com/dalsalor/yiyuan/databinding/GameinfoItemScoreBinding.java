/*
 * Declares the score text view and the game info bean of gameinfo_item_score, with inflate and
 * bind factories that resolve that layout; setBean is left abstract for the concrete binding.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalsalor.yiyuan.bean.details.GameInfoResult;
import com.norteria.yiyuan.R;

/**
 * Base binding for gameinfo_item_score, the game score.
 */
public abstract class GameinfoItemScoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScore;

  /**
   * Read back by getBean as it stands; it may be null.
   */
  @Nullable
  protected GameInfoResult.DataBean mBean;

  /**
   * tvScore is the only view handed up. The observable field count goes to the base class
   * unchanged.
   */
  protected GameinfoItemScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScore = tvScore;
  }

  public abstract void setBean(@Nullable GameInfoResult.DataBean bean);

  @Nullable
  public GameInfoResult.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one step through DataBindingUtil; component
    // may be null.
    return ViewDataBinding.<GameinfoItemScoreBinding>inflateInternal(inflater, R.layout.gameinfo_item_score, root, attachToRoot, component);
  }

  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<GameinfoItemScoreBinding>inflateInternal(inflater, R.layout.gameinfo_item_score, null, false, component);
  }

  public static GameinfoItemScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameinfoItemScoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from gameinfo_item_score. The cast relies on the layout id selecting this
    // binding type.
    return (GameinfoItemScoreBinding) bind(component, view, R.layout.gameinfo_item_score);
  }
}
