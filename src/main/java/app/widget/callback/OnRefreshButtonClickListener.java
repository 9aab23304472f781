/*
 * Single-method callback interface whose onRefreshButtonClick takes no arguments and returns
 * nothing.
 */
package app.widget.callback;

public interface OnRefreshButtonClickListener {

    void onRefreshButtonClick();
}
