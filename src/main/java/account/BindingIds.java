package account;

import com.alvetro.library.coremodel.R;

/**
 * View ids that the app's dialogs and views look up.
 */
public final class BindingIds {

    // The home operation popup (homedialog.PopupDialog).
    public static final int clRoot = R.id.clRoot;
    public static final int ivPopup = R.id.ivPopup;
    public static final int ivClose = R.id.ivClose;
}
