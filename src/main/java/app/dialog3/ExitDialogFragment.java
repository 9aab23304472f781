/*
 * Provides an exit-confirmation DialogFragment that getInstance reuses from the FragmentManager
 * under FRAGMENT_TAG, or creates fresh. show attaches it with a plain add transaction instead of
 * DialogFragment.show. The audio player is created lazily on the first view creation and reused
 * for later ones. onDestroy releases the player and drops the listener, so no callback reaches it
 * after destruction.
 */
package app.dialog3;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.audio2.AudioPlayer;
import app.log.Logger;
import res.LayoutIds;
import res.PageKeys;
import res.StyleIds;
import res.ViewIds;

/**
 * Dialog with exit and resume buttons. Clicks go to the listener, and a sound plays each time the
 * view is created. The showing flag is kept by show, dismiss and cancel, not by the fragment manager.
 */
public class ExitDialogFragment extends DialogFragment {
    public static final String TAG = "a";
    public static final String FRAGMENT_TAG = "a";
    ImageView exitButton;
    ImageView resumeButton;
    private AudioPlayer tracker;
    public boolean showing;
    public ExitListener listener;

    /**
     * The lookup finds an instance only after an earlier show transaction has run. In that case
     * the same object, with its showing flag and listener, comes back; otherwise the new fragment
     * is not yet added.
     */
    public static ExitDialogFragment getInstance(final FragmentManager fragmentManager) {
        ExitDialogFragment fragment = (ExitDialogFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ExitDialogFragment();
        }
        return fragment;
    }

    /**
     * Creates the player on first use and reuses it afterwards. The resource id is passed through
     * unchanged.
     */
    private void trackProgress(final int resId) {
        if (tracker == null) {
            tracker = new AudioPlayer();
        }
        tracker.playRawResource(resId);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first, so the flag is cleared only if the dismissal call returns
        // without throwing.
        super.dismiss();
        this.showing = false;
    }

    public boolean isExitShown() {
        return showing;
    }

    public void setListener(final ExitListener listener) {
        this.listener = listener;
    }

    /**
     * When the fragment is already added, nothing is committed, but the flag is still set true.
     * commit throws IllegalStateException once the manager has saved its state; that case is
     * logged and leaves showing false.
     */
    public void show(final FragmentManager fragmentManager) {
        try {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (!isAdded()) {
                ft.add(this, FRAGMENT_TAG);
                ft.commit();
            }
            this.showing = true;
        } catch (IllegalStateException ise) {
            Logger.error(TAG, "ise", ise);
            this.showing = false;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The flag is cleared before the listener runs, so isExitShown already returns false
        // inside listener.onCancel.
        super.onCancel(dialog);
        this.showing = false;
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NORMAL, StyleIds.exitDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.exitDialog, container);
        exitButton = view.findViewById(ViewIds.exitButton);
        resumeButton = view.findViewById(ViewIds.resumeButton);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.warn(TAG, "onExitClick...");
                if (listener != null) {
                    listener.onExit();
                }
            }
        });
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.warn(TAG, "onResumeClick...");
                if (listener != null) {
                    listener.onResume();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, exit, resume and cancel events reach no listener until setListener is called
        // again.
        if (listener != null) {
            listener = null;
        }
        if (tracker != null) {
            tracker.release();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        trackProgress(PageKeys.exitAudio);
    }

    public interface ExitListener {
        void onExit();

        void onResume();

        void onCancel();
    }
}
