package common.binding.adapter.view;

import android.view.View;
import android.widget.ImageView;

import lib.binding.support.adapter.ViewAdapter;
import lib.binding.support.image.ImageAdapter;

/**
 * Binding adapters of the user-info rows: a boolean shows or hides a view, a url loads into an
 * image view.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setVisible(View view, boolean visible) {
        ViewAdapter.setVisible(view, visible);
    }

    public static void loadImage(ImageView view, String url) {
        ImageAdapter.loadImage(view, url, null);
    }
}
