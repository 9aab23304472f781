package callback;

import android.widget.CompoundButton;

/**
 * The listener a data-binding class sets on a checkable view: it hands each change back to the
 * binding with the source id the binding gave it, so one binding can tell its views apart.
 */
public final class CheckedChangeListenerBinder implements CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback mCallback;
    final int mSourceId;

    public CheckedChangeListenerBinder(CheckedChangeCallback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton callbackArg0, boolean callbackArg1) {
        mCallback.onCheckedChanged(mSourceId, callbackArg0, callbackArg1);
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, CompoundButton callbackArg0, boolean callbackArg1);
    }
}
