package adapter;

import android.widget.TextView;

/**
 * Sets a bound text, leaving the view alone when the text is unchanged (so the cursor of an edited
 * field does not jump).
 */
public final class TextBindingAdapter {
    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == old || (text != null && text.toString().contentEquals(old))) {
            return;
        }
        view.setText(text);
    }
}
