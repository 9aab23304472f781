package app.widget.callback;

/**
 * Listener for the empty page of SuperView (it stores one; its reload button takes no action).
 */
public interface EmptyViewClickListener {
}
