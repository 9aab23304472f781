package app.res2;

import com.alvetro.library.coremodel.R;

/**
 * Layout resource ids of the common dialogs.
 */
public final class LayoutRes {

    public static final int loadingDialog = R.layout.loading_dialog;
}
