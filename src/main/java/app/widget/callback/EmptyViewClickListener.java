package app.widget.callback;

/**
 * A listener SuperView takes for the button of its empty layout.
 */
public interface EmptyViewClickListener {
}
