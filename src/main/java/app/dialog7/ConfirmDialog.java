/*
 * Confirmation dialog on the shared text layout with its own title and cancel text, reused through
 * the fragment manager under one tag.
 */
package app.dialog7;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.res2.StringRes;

public class ConfirmDialog extends BaseTextDialog {

	private static final String TAG = "xb.b";

	protected int getTitleRes() {
		return StringRes.confirmDialogTitle;
	}

	@Override
	protected int getCancelTextRes() {
		return StringRes.confirmDialogCancel;
	}

	public static ConfirmDialog getOrCreate(FragmentManager manager) {
		ConfirmDialog dialog = (ConfirmDialog) manager.findFragmentByTag(TAG);
		if (dialog == null) dialog = new ConfirmDialog();
		return dialog;
	}

	public void showDialog(FragmentManager fm) {
		try {
			// Adds only when the dialog is neither shown nor attached. shown stays true until
			// onDismiss, and any exception from the transaction is dropped.
			boolean canAdd = !shown && !isAdded();
			FragmentTransaction st = fm.beginTransaction();
			if (canAdd) {
				st.add(this, TAG);
				st.commit();
				shown = true;
			}
		} catch (Exception e) {

		}
	}

}
