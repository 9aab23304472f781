package callback;

import android.view.View;

/**
 * The click listener a data-binding class sets on a view: it hands each click back to the binding
 * with the source id the binding gave it.
 */
public final class ClickListenerBinder implements View.OnClickListener {
    final ClickCallback mCallback;
    final int mSourceId;

    public ClickListenerBinder(ClickCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg0) {
        mCallback.onClick(mSourceId, callbackArg0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, View callbackArg0);
    }
}
