/*
 * Provides a dialog fragment with a title and two buttons, whose subclasses supply only the string
 * resources for the title, cancel and confirm texts. Listeners and the outside-touch flag are
 * stored first and applied later: the click listener while the view is inflated, and the
 * outside-touch flag and cancel routing in onStart. The shown flag is cleared on dismiss, and
 * subclasses set it when they show the dialog.
 */
package app.dialog7;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.res2.IdRes;
import app.res2.LayoutRes;
import app.res2.StringIds;
import app.res2.StringRes;
import app.util7.DeviceUtils;

public abstract class BaseTextDialog extends DialogFragment {

	protected TextView titleView;
	protected TextView cancelView;
	protected TextView confirmView;
	/**
	 * Set by subclasses such as ConfirmDialog when they commit a show, and cleared in onDismiss,
	 * so repeated show calls can be ignored while the dialog is up.
	 */
	protected boolean shown = false;
	protected boolean cancelOnTouchOutside = true;

	private DialogInterface.OnCancelListener cancelListener;
	private View.OnClickListener clickListener;

	/**
	 * String resource id for the title, the only text a subclass must supply.
	 */
	protected abstract int getTitleRes();

	protected int getConfirmTextRes() {
		return StringRes.confirmText;
	}

	protected int getCancelTextRes() {
		return StringRes.cancelText;
	}

	/**
	 * Takes effect only if set before onCreateView runs. One listener serves both buttons, so it
	 * must tell them apart by the clicked view, for example by its id.
	 */
	public void setClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Called from onCancel after the fragment's own cancel handling has run.
	 */
	public void setCancelListener(DialogInterface.OnCancelListener listener) {
		this.cancelListener = listener;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		if (cancelListener != null) {
			cancelListener.onCancel(dialog);
		}
	}

	/**
	 * Read only in onStart, so a change made while the dialog is already started waits until the
	 * next start.
	 */
	public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
		this.cancelOnTouchOutside = cancelOnTouchOutside;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NO_TITLE, StringIds.upgradeDialogStyle);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Reuses the same style id as the window's animation style.
		dialog.getWindow().getAttributes().windowAnimations = StringIds.upgradeDialogStyle;
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parent = inflater.inflate(LayoutRes.textDialog, container);
		titleView = parent.findViewById(IdRes.title);
		titleView.setText(getTitleRes());
		cancelView = parent.findViewById(IdRes.cancel);
		cancelView.setText(getCancelTextRes());
		confirmView = parent.findViewById(IdRes.confirm);
		confirmView.setText(getConfirmTextRes());
		// With no listener the buttons get no click handler, and clicking them does nothing in
		// this class.
		if (clickListener != null) {
			parent.findViewById(IdRes.cancel).setOnClickListener(clickListener);
			parent.findViewById(IdRes.confirm).setOnClickListener(clickListener);
		}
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
		final Activity activity = getActivity();
		int actualWidth;
		// The current orientation decides the size, whatever orientation the activity requested.
		// For example, an app width of 1080 px gives 972 px, and a height of 1080 px in landscape
		// gives 864 px.
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			actualWidth = DeviceUtils.getAppWidth() * 9 / 10;
		} else {
			actualWidth = DeviceUtils.getAppHeight() * 4 / 5;
		}
		// Only the width is fixed; the height wraps the inflated content.
		getDialog().getWindow().setLayout(actualWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		getDialog().getWindow().setGravity(Gravity.CENTER);
		getDialog().setCanceledOnTouchOutside(cancelOnTouchOutside);
		// Routes cancels, such as back presses or outside touches, into onCancel above and so to
		// cancelListener.
		getDialog().setOnCancelListener(this);
	}
}
