/*
 * Wraps a Dialog that shows a loading layout; the constructor builds it at once with a fixed style
 * and content view. The dialog's own cancel and dismiss listeners are fixed inner objects that
 * read onCancelListener and onDismissListener only when the event fires. Those fields can
 * therefore change after setup without touching the dialog, and a null field just drops the event.
 */
package app.dialog4;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import app.res2.LayoutRes;
import app.res2.StringIds;

public class LoadingDialog {

    private Dialog dialog = null;
    private Context context;
    private DialogInterface.OnCancelListener onCancelListener;
    private DialogInterface.OnDismissListener onDismissListener;
    private DialogInterface.OnCancelListener innerCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            if (onCancelListener != null)
                onCancelListener.onCancel(dialog);
        }
    };
    private DialogInterface.OnDismissListener innerDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (onDismissListener != null)
                onDismissListener.onDismiss(dialog);
        }
    };

    public LoadingDialog(Context context) {
        this.context = context;
        setupDialog(context);
    }

    @SuppressLint("InflateParams")
    private void setupDialog(Context context) {
        dialog = new Dialog(context, StringIds.loadingDialogStyle);
        View contentView = LayoutInflater.from(context).inflate(LayoutRes.loadingDialog, null);
        dialog.setOnCancelListener(innerCancelListener);
        dialog.setOnDismissListener(innerDismissListener);
        dialog.setContentView(contentView);
        // Neither the back key nor a touch outside the window cancels it, so onCancel runs only if
        // code cancels the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }

}
