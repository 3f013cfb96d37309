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
import com.dalsalor.yiyuan.main.home.view.QualityGameLabel;
import com.norteria.yiyuan.R;

/**
 * Base binding for gameinfo_item_score_game_label, the game score beside the choiceness label.
 */
public abstract class GameinfoItemScoreGameLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvScore;

  @NonNull
  public final QualityGameLabel qualityLabel;

  @Nullable
  protected GameInfoResult.DataBean mBean;

  protected GameinfoItemScoreGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvScore, QualityGameLabel qualityLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvScore = tvScore;
    this.qualityLabel = qualityLabel;
  }

  public abstract void setBean(@Nullable GameInfoResult.DataBean bean);

  @Nullable
  public GameInfoResult.DataBean getBean() {
    return mBean;
  }

  @NonNull
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GameinfoItemScoreGameLabelBinding>inflateInternal(inflater, R.layout.gameinfo_item_score_game_label, root, attachToRoot, component);
  }

  @NonNull
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GameinfoItemScoreGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GameinfoItemScoreGameLabelBinding>inflateInternal(inflater, R.layout.gameinfo_item_score_game_label, null, false, component);
  }

  public static GameinfoItemScoreGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameinfoItemScoreGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (GameinfoItemScoreGameLabelBinding) bind(component, view, R.layout.gameinfo_item_score_game_label);
  }
}
