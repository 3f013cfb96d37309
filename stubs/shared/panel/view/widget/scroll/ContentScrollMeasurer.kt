// Stand-in for PanelSwitchHelper (com.effective.android.panel): how far a content view scrolls when a panel opens.
package shared.panel.view.widget.scroll

interface ContentScrollMeasurer {
    /** The distance (px) the view with getScrollViewId scrolls for a panel of defaultDistance. */
    fun getScrollDistance(defaultDistance: Int): Int

    fun getScrollViewId(): Int
}
