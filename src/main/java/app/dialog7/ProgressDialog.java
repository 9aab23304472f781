/*
 * Shows a non-cancellable percentage progress dialog, found or created by a fixed fragment tag and
 * added at most once until it is dismissed. Callers push values through setProgress, which updates
 * the bar and the percent label. Neither the back key nor an outside touch closes it, so code must
 * dismiss it.
 */
package app.dialog7;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alvetro.lantaro.common.widget.numberprogress.NumberProgressBar;

import app.log.Logger;
import app.res2.IdRes;
import app.res2.LayoutRes;
import app.res2.StringIds;

public class ProgressDialog extends DialogFragment {

	private static final String LOG_TAG = "c";
	private static final String FRAGMENT_TAG = "xb.c";

	private boolean shown = false;

	public static ProgressDialog getOrCreate(FragmentManager manager) {
		ProgressDialog dialog = (ProgressDialog) manager.findFragmentByTag(FRAGMENT_TAG);
		if (dialog == null) {
			dialog = new ProgressDialog();
		}
		return dialog;
	}

	public void showDialog(FragmentManager fm) {
		try {
			boolean canAdd = !shown && !isAdded();
			FragmentTransaction st = fm.beginTransaction();
			if (canAdd) {
				st.add(this, FRAGMENT_TAG);
				st.commit();
			}
			// Becomes true even when nothing was added because the fragment was already attached,
			// and only onDismiss resets it. If commit throws an IllegalStateException, for example
			// after the activity state was saved, the exception is logged and shown stays false.
			shown = true;
		} catch (IllegalStateException ise) {
			Logger.error(LOG_TAG, "ise", ise);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NORMAL, StringIds.upgradeDialogStyle);
	}

	private NumberProgressBar progressBar;
	private TextView percentText;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Back presses are also consumed by the key listener set in onStart.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(LayoutRes.progressDialog, container);
		progressBar = parent.findViewById(IdRes.progress);
		percentText = parent.findViewById(IdRes.percent);
		// With a max of 100, setProgress expects a percentage, and the label shows the same
		// number; for example, 42 gives "42%".
		progressBar.setMax(100);
		percentText.setText(0 + "%");
		return parent;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		shown = false;
	}

	@Override
	public void onStart() {
		super.onStart();
		final Dialog dialog = getDialog();
		if (dialog != null && dialog.getWindow() != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					// 屏蔽返回键
					return keyCode == KeyEvent.KEYCODE_BACK;
				}
			});
		}
	}

	public void setProgress(int progress) {
		// Calls made while the fragment is not added or is hidden are dropped, not queued.
		if (isAdded() && !isHidden()) {
			progressBar.setProgress(progress);
			percentText.setText(progress + "%");
		}
	}
}
