// Stand-in for the panel view interface of PanelSwitchHelper (com.effective.android.panel), under the name the chat input names it: what a panel switch hands to its listeners.
package support.panel.switcher.core.view.target;

public interface PanelTarget {
}
