package app.widget.callback;

/**
 * Listens to the empty-state view of a SuperView (SuperView.setOnEmptyViewClickListener takes it
 * and, as written, keeps none).
 */
public interface EmptyViewClickListener {
}
