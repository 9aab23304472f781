/*
 * Wraps a platform Dialog built from a confirm layout with two text buttons and relays their
 * clicks to a ConfirmListener. The constructor builds the dialog at once and registers this object
 * as click, cancel and dismiss listener, so showDialog and dismissDialog only toggle that one
 * instance. Back presses and outside touches do not close it.
 */
package app.dialog3;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.log.Logger;
import res.LayoutIds;
import res.StyleIds;
import res.ViewIds;

public class ConfirmDialog implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, View.OnClickListener {
    public static final String TAG = "b";
    private DialogInterface.OnCancelListener cancelListener;
    private DialogInterface.OnDismissListener dismissListener;
    private Dialog dialog = null;
    private Context context;
    private ConfirmListener fragmentListener;
    private TextView confirmView;
    private TextView cancelView;

    /**
     * Builds the dialog right away, so the dialog field is non-null from here on. The stored
     * context is only used by the guard in showDialog.
     */
    public ConfirmDialog(Context context) {
        this.context = context;
        buildDialog(context);
    }

    @SuppressLint("InflateParams")
    private void buildDialog(Context context) {
        dialog = new Dialog(context, StyleIds.confirmDialog);
        // A null parent is enough because setContentView below supplies the window; the lint
        // suppression above covers this call.
        View view = LayoutInflater.from(context).inflate(LayoutIds.confirmDialog, null);
        confirmView = view.findViewById(ViewIds.confirmButton);
        confirmView.setOnClickListener(this);
        cancelView = view.findViewById(ViewIds.cancelButton);
        cancelView.setOnClickListener(this);
        // These registrations let onCancel and onDismiss relay the dialog's own events to the
        // forwarding listeners when those are non-null.
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Dismisses only while showing, so a repeat call does nothing. Any exception from the window
     * is logged at info level and not rethrown.
     */
    public void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            Logger.info(TAG, e.toString());
        }
    }

    public void setListener(ConfirmListener listener) {
        this.fragmentListener = listener;
    }

    /**
     * Shows only when not already showing and a context is held. An exception from show is logged
     * as a warning and swallowed, leaving the dialog hidden.
     */
    public void showDialog() {
        try {
            if (dialog != null && !dialog.isShowing() && this.context != null) {
                dialog.show();
            }
        } catch (Exception e) {
            Logger.warn(TAG, e.toString());
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Each branch dismisses before notifying, so the dialog is already closed when the
        // listener runs. Ids other than the two buttons are ignored.
        if (id == ViewIds.cancelButton) {
            dismissDialog();
            if (this.fragmentListener != null) {
                this.fragmentListener.onCancel();
            }
        } else if (id == ViewIds.confirmButton) {
            dismissDialog();
            if (this.fragmentListener != null) {
                this.fragmentListener.onConfirm();
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    /**
     * Button callbacks. At most one of them fires per click, and only when a listener is set.
     */
    public interface ConfirmListener {
        void onCancel();

        void onConfirm();
    }
}
