package app.dialog5

/**
 * The base of the app's dialog fragments, which the dialog package names BaseDialog.
 */
typealias BaseDialog2 = dialog.BaseDialog
