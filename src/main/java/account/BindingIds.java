package account;

/**
 * View ids inside the account dialogs.
 */
public final class BindingIds {
  public static final int confirm = com.alvetro.library.coremodel.R.id.confirm;
}
