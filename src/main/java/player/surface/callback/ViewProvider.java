/*
 * Single-method interface through which callers obtain an Android View.
 */
package player.surface.callback;

import android.view.View;

public interface ViewProvider {

    public View getView();
}
