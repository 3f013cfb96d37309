/*
 * Abstract data binding for the recommended same-type search section: it holds two nested bindings
 * for included layouts, the content container, the list and the more text, plus two bindable flags
 * that a subclass sets through setLoadingMore and setShowEmpty.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutSearchRecommSameTypeGameBinding extends ViewDataBinding {
  /**
   * Nested bindings, not raw views, so the included layouts are driven through their own setters.
   */
  @NonNull
  public final LayoutSearchHotSameBodyBinding hotSameBody;

  @NonNull
  public final LayoutNoMoreSearchBottomBinding noMoreBottom;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView moreText;

  /**
   * loadingMore (held in mhasMore) and showEmpty are written through the abstract setters below,
   * so the subclass can raise dirty bits and request a rebind.
   */
  @Bindable
  public boolean mhasMore;

  @Bindable
  public boolean mshowEmpty;

  /**
   * The views and nested bindings are set once here and, being final, never change.
   */
  public LayoutSearchRecommSameTypeGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutSearchHotSameBodyBinding hotSameBody,
      LayoutNoMoreSearchBottomBinding noMoreBottom, LinearLayout contentLayout,
      RecyclerView recyclerView, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotSameBody = hotSameBody;
    this.noMoreBottom = noMoreBottom;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.moreText = moreText;
  }

  public abstract void setLoadingMore(boolean loadingMore);

  public abstract void setShowEmpty(boolean showEmpty);
}
