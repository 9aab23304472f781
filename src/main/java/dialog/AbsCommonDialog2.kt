package dialog

/**
 * Base of the sign-in dialogs (daily reminder, invite), shown through the home popup queue as a
 * BaseDialog.
 */
abstract class AbsCommonDialog2 : BaseDialog()
