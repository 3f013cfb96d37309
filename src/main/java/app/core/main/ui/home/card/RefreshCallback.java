/*
 * Declares a single callback that receives a list position as an int.
 */
package app.core.main.ui.home.card;

public interface RefreshCallback {

    void onClick(int position);
}
