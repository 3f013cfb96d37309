package app.support.common.generated.callback;

import android.view.View;

/**
 * Click listener a binding hands to the views of its layout: each click goes back to the binding
 * with the id of the handler that view was given.
 */
public final class ClickHandlers implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandlers(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
