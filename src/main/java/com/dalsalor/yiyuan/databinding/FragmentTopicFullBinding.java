/*
 * Declares the fragment_topic_full binding: five views fixed at construction and one untyped topic
 * variable. Subclass constructors hand the views in, the abstract setTopic leaves it to the
 * subclass how the topic is stored, and getTopic reads back the protected field. The static
 * inflate and bind overloads all resolve to ViewDataBinding with R.layout.fragment_topic_full,
 * using DataBindingUtil.getDefaultComponent() where no component is passed.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norteria.yiyuan.R;

/**
 * Base binding for fragment_topic_full.
 */
public abstract class FragmentTopicFullBinding extends ViewDataBinding {
  @NonNull
  public final View commentEntry;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View isInitialized;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final View player;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Typed Object, so any value can be stored and readers must cast it. It remains null until a
   * subclass stores a value.
   */
  @Nullable
  protected Object mTopic;

  /**
   * The views arrive in the order the subclass reads them from its mapped array, so this parameter
   * order and the subclass's slot numbers have to match.
   */
  protected FragmentTopicFullBinding(Object _bindingComponent, View _root, int _localFieldCount, View commentEntry, View isInitialized, LinearLayout loadingLayout, View player, RecyclerView rvGameList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEntry = commentEntry;
    this.isInitialized = isInitialized;
    this.loadingLayout = loadingLayout;
    this.player = player;
    this.rvGameList = rvGameList;
  }

  public abstract void setTopic(@Nullable Object topic);

  /**
   * Reads the field directly, so it returns whatever the subclass last stored, or null before
   * that.
   */
  @Nullable
  public Object getTopic() {
    return mTopic;
  }

  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicFullBinding>inflateInternal(inflater, R.layout.fragment_topic_full, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicFullBinding>inflateInternal(inflater, R.layout.fragment_topic_full, null, false, component);
  }

  public static FragmentTopicFullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicFullBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTopicFullBinding) bind(component, view, R.layout.fragment_topic_full);
  }
}
