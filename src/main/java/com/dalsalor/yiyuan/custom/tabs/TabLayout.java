/*
 * Keeps an ordered list of Tab objects, each owning a TabView placed in a horizontal LinearLayout
 * strip inside the scroll view, plus one selected tab that drives the views' selected state and
 * the registered listeners. Tabs are made by newTab and then added with addTab, which stamps each
 * tab's position from the list size. selectTab is the single path that changes the selection,
 * whether the change comes from a tap, from Tab.select or from the pager. setupWithViewPager ties
 * the tabs to a ViewPager: the tabs are rebuilt from the adapter's page titles whenever the
 * adapter or its data changes, a page change selects the matching tab, and selecting a tab turns
 * the pager to that page.
 */
package com.dalsalor.yiyuan.custom.tabs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义 Tab 栏：横向滚动的一排 Tab，每个 Tab 的 view 为图标 + 文字，可与 ViewPager 联动。
 */
public class TabLayout extends HorizontalScrollView {
    /**
     * Values for setTabMode: scrollable tabs keep their own width, while fixed tabs share the
     * strip's width by weight.
     */
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface TabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public interface OnTabSelectedListener extends TabSelectedListener {
    }

    /**
     * Holds every tab's view in list order, so a tab's index in strip matches its index in tabs
     * and its position field.
     */
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final List<TabSelectedListener> listeners = new ArrayList<>();
    private final TabFactory tabFactory = new TabFactory();
    /**
     * The tab last passed to selectTab; it is null before any selection and again after
     * removeAllTabs.
     */
    private Tab selectedTab;
    private int mode = MODE_SCROLLABLE;
    private ViewPager viewPager;
    /**
     * Installed by setupWithViewPager, and kept together with pagerTabListener so that a later
     * call can detach them from the old pager and from listeners.
     */
    private ViewPager.OnPageChangeListener pageListener;
    private TabSelectedListener pagerTabListener;
    /**
     * Null until setTabTextColors is called; while it is null, new tabs keep the TextView's
     * default color.
     */
    private ColorStateList tabTextColors;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        // The strip wraps its content so a scrollable row can grow wider than this view; fixed
        // mode instead makes it fill the viewport.
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public class TabFactory {
        public Tab createTab(CharSequence text) {
            return newTab().setText(text);
        }
    }

    public TabFactory getTabFactory() {
        return tabFactory;
    }

    @NonNull
    public Tab newTab() {
        // The tab is wired to this layout but not yet shown; it joins the strip only through
        // addTab.
        Tab tab = new Tab();
        tab.parent = this;
        tab.view = new TabView(getContext());
        // A tap calls select, so tapping the tab that is already selected reports onTabReselected
        // rather than a new selection.
        tab.view.setOnClickListener(v -> tab.select());
        if (tabTextColors != null) {
            tab.view.textView.setTextColor(tabTextColors);
        }
        return tab;
    }

    /** Tab 文字颜色：未选中 normalColor，选中 selectedColor；现有和之后新建的 Tab 都用它。 */
    public void setTabTextColors(int normalColor, int selectedColor) {
        // States are matched in order: the first set matches a selected view and the empty set
        // matches anything else. ViewGroup passes setSelected down to its children, so a selected
        // TabView's text shows selectedColor.
        tabTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor});
        for (Tab tab : tabs) {
            tab.view.textView.setTextColor(tabTextColors);
        }
    }

    public void addTab(@NonNull Tab tab) {
        // Only the first tab added to an empty layout is selected automatically; later tabs are
        // added unselected.
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(@NonNull Tab tab, boolean setSelected) {
        // Position equals the tab's index in tabs: with two tabs already present, the next tab
        // gets 2.
        tab.position = tabs.size();
        tabs.add(tab);
        // The mode is read here, so setTabMode affects only the tabs added after it is called.
        LinearLayout.LayoutParams lp = mode == MODE_FIXED
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        strip.addView(tab.view, lp);
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        for (Tab tab : tabs) {
            // Positions are reset to -1 so detached Tab objects no longer report a place;
            // listeners get no onTabUnselected for the cleared selection.
            tab.position = -1;
        }
        tabs.clear();
        selectedTab = null;
    }

    public void clearTabs() {
        removeAllTabs();
    }

    @Nullable
    public Tab getTabAt(int index) {
        // Indexes out of range, including -1, give null instead of throwing.
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selectedTab != null ? selectedTab.position : -1;
    }

    public void setTabMode(int mode) {
        this.mode = mode;
        // In fixed mode the scroll view stretches the strip to its own width, so the weighted tabs
        // split that width.
        setFillViewport(mode == MODE_FIXED);
    }

    public void addOnTabSelectedListener(@NonNull TabSelectedListener listener) {
        // A listener already registered is not added a second time, so it receives each event
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnTabSelectedListener(@NonNull TabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void selectTab(@Nullable Tab tab) {
        Tab current = selectedTab;
        // Listeners are iterated over a copy, so a callback can add or remove listeners without
        // disturbing the loop.
        List<TabSelectedListener> copy = new ArrayList<>(listeners);
        // Selecting the current tab again only reports onTabReselected; selectTab(null) while
        // nothing is selected does nothing.
        if (current == tab) {
            if (current != null) {
                for (TabSelectedListener l : copy) {
                    l.onTabReselected(current);
                }
            }
            return;
        }
        // selectedTab changes before any callback runs, so a listener that calls
        // getSelectedTabPosition already sees the new tab; the unselect is reported before the
        // select.
        selectedTab = tab;
        if (current != null) {
            current.view.setSelected(false);
            for (TabSelectedListener l : copy) {
                l.onTabUnselected(current);
            }
        }
        if (tab != null) {
            tab.view.setSelected(true);
            for (TabSelectedListener l : copy) {
                l.onTabSelected(tab);
            }
        }
    }

    /**
     * 按 adapter 的标题重建 Tab，并让 Tab 选中与 ViewPager 翻页互相跟随。
     */
    public void setupWithViewPager(@Nullable ViewPager pager) {
        // Detaches everything the previous call attached, so calling this again with another pager
        // or with null leaves no listener on the old pager or adapter.
        if (viewPager != null && pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        }
        if (pagerTabListener != null) {
            removeOnTabSelectedListener(pagerTabListener);
        }
        observeAdapter(null);
        viewPager = pager;
        if (pager == null) {
            return;
        }
        // Tabs are built before the new pagerTabListener is added, so the selection made while
        // building does not turn the pager.
        populateFromAdapter();
        observeAdapter(pager.getAdapter());
        // an adapter set after this call (as the pages' owners do) makes the tabs too
        pager.addOnAdapterChangeListener(adapterChangeListener);
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // A swipe selects the matching tab; the check against selectedTab avoids a
                // reselect when the page change came from a tab tap.
                if (tab != null && tab != selectedTab) {
                    selectTab(tab);
                }
            }
        };
        pager.addOnPageChangeListener(pageListener);
        pagerTabListener = new TabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                // The guard keeps a selection that came from the pager from setting the same page
                // again.
                if (viewPager.getCurrentItem() != tab.position) {
                    viewPager.setCurrentItem(tab.position);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        addOnTabSelectedListener(pagerTabListener);
    }

    /** The adapter whose changes rebuild the tabs, and the observer that rebuilds them. */
    private PagerAdapter observedAdapter;
    /**
     * Any data-set change on the observed adapter rebuilds every tab from the adapter's titles.
     */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromAdapter();
        }
    };

    /**
     * When the pager gets a new adapter, the observer moves to that adapter before the tabs are
     * rebuilt from it.
     */
    private final ViewPager.OnAdapterChangeListener adapterChangeListener = (pager, oldAdapter, newAdapter) -> {
        observeAdapter(newAdapter);
        populateFromAdapter();
    };

    /** Moves the observer from the adapter observed so far to [adapter] (none when null). */
    private void observeAdapter(@Nullable PagerAdapter adapter) {
        // Unregisters first, so one observer is never left on two adapters.
        if (observedAdapter != null) {
            observedAdapter.unregisterDataSetObserver(adapterObserver);
        }
        observedAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(adapterObserver);
        }
    }

    private void populateFromAdapter() {
        // Clears the tabs and the selection, adds one unselected tab per page, then selects the
        // tab for the pager's current page. For example, with 3 pages and current item 1, tabs 0
        // to 2 are made and tab 1 is selected. Because selectedTab was cleared first, listeners
        // get onTabSelected rather than a reselect.
        removeAllTabs();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(newTab().setText(adapter.getPageTitle(i)), false);
            }
            // With an empty adapter getTabAt returns null, and selectTab(null) after the clear
            // leaves nothing selected.
            selectTab(getTabAt(viewPager.getCurrentItem()));
        }
    }

    /** 选中的 Tab 文字加粗并置为 selected 状态，未选中的恢复常规。 */
    public static void setTabSelected(@Nullable Tab tab, boolean selected) {
        if (tab == null) {
            return;
        }
        // Changes only the text view; it does not touch selectedTab or notify listeners, so it can
        // be called from inside a listener.
        tab.view.textView.setSelected(selected);
        tab.view.textView.setTypeface(Typeface.defaultFromStyle(selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    public static void setTabSelectedState(@Nullable Tab tab, boolean selected) {
        setTabSelected(tab, selected);
    }

    /** 选中的 Tab 文字放大到 scale 倍，未选中的缩回原大小。 */
    public static void animateTabScale(@Nullable Tab tab, boolean selected, float scale, long duration) {
        if (tab == null) {
            return;
        }
        // The scale is absolute, not relative: unselecting animates back to 1 whatever scale was
        // used before.
        float target = selected ? scale : 1f;
        tab.view.textView.animate().scaleX(target).scaleY(target).setDuration(duration).start();
    }

    /** 缩放 Tab 文字，选中时把 Tab 滚到可见处。 */
    public static void smoothScrollTo(@Nullable Tab tab, boolean selected, float scale, long duration) {
        animateTabScale(tab, selected, scale, duration);
        if (tab != null && selected && tab.parent != null) {
            // getLeft is measured within the strip, which starts the scroll content at x 0, so the
            // tab's left edge is scrolled toward the view's left edge as far as the scroll range
            // allows.
            tab.parent.smoothScrollTo(tab.view.getLeft(), 0);
        }
    }

    public static class Tab {
        /**
         * parent is set by newTab; position stays -1 until addTab and goes back to -1 after
         * removeAllTabs.
         */
        TabLayout parent;
        public TabView view;
        int position = -1;
        private CharSequence text;
        private View customView;

        public int getPosition() {
            return position;
        }

        @NonNull
        public Tab setText(@Nullable CharSequence text) {
            this.text = text;
            view.textView.setText(text);
            return this;
        }

        @Nullable
        public CharSequence getText() {
            return text;
        }

        public TabView getTabView() {
            return view;
        }

        /** 设置的自定义 View；未设置时为 Tab 自身的 view。 */
        public View getCustomView() {
            return customView != null ? customView : view;
        }

        @NonNull
        public Tab setCustomView(@Nullable View customView) {
            // The previous custom view is removed before the new one is added, so the tab holds at
            // most one custom view; passing null shows the text again.
            if (this.customView != null) {
                view.removeView(this.customView);
            }
            this.customView = customView;
            view.textView.setVisibility(customView == null ? View.VISIBLE : View.GONE);
            if (customView != null) {
                view.addView(customView);
            }
            return this;
        }

        public boolean isSelected() {
            // Compares against the layout's current selection by identity instead of reading the
            // view's selected flag.
            return parent != null && parent.selectedTab == this;
        }

        public void select() {
            if (parent != null) {
                parent.selectTab(this);
            }
        }
    }

    public static class TabView extends LinearLayout {
        public final ImageView iconView;
        public final TextView textView;

        public TabView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            // room around the title, so each tab stands apart and has a size to tap
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            setPadding(padding, 0, padding, 0);
            iconView = new ImageView(context);
            iconView.setVisibility(GONE);
            addView(iconView);
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            addView(textView);
        }
    }
}
