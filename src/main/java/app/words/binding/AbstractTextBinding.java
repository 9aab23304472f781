/*
 * Abstract binding for a two-text layout holding a label TextView plus title and label string
 * variables; TitleTextBinding sets the strings and writes them to its title view and to this label
 * view.
 */
package app.words.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public final TextView labelView;

    protected String title;

    protected String label;


    protected AbstractTextBinding(Object bindingComponent, View root, int localFieldCount,
        TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
    }

  public String getTitle() {
    return title;
  }

  public String getLabel() {
    return label;
  }
}
