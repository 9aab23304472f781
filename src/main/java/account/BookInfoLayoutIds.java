package account;

import com.alvetro.library.coremodel.R;

/**
 * Layout resource ids of the app's dialogs and views.
 */
public final class BookInfoLayoutIds {

    public static final int operationDialog = R.layout.dialog_operation;
}
