/*
 * Looks up five text views under a LinearLayout root and keeps them as final fields. bind searches
 * them in order, first to fifth, and throws on the first one it cannot find.
 */
package app.babyinfo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import account.BindingIds;

public final class TextStatsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    private TextStatsBinding(LinearLayout rootView, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root given to bind, typed as the LinearLayout it was cast to.
        return rootView;
    }

    @NonNull
    public static TextStatsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id set to the failed id,
        // skipping the remaining searches.
        missingId: {
            id = BindingIds.firstText;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = BindingIds.secondText;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = BindingIds.thirdText;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = BindingIds.fourthText;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = BindingIds.fifthText;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other view type throws ClassCastException
            // instead of the missing-id error.
            return new TextStatsBinding((LinearLayout) rootView, firstText, secondText, thirdText,
                    fourthText, fifthText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the failed id by its resource name: if only the fifth text is absent,
        // four lookups succeed and the fifth id is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
