/*
 * Looks up three check boxes and a recycler list under a LinearLayout root and keeps them as final
 * fields. bind searches the ids in a fixed order and fails with a named error at the first view
 * that is absent.
 */
package app.babyinfo.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import account.BindingIds;

public final class ChoiceListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    public final RecyclerView recyclerList;

    private ChoiceListBinding(LinearLayout rootView, CheckBox firstCheckBox,
            CheckBox secondCheckBox, CheckBox thirdCheckBox, RecyclerView recyclerList) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root that bind received, already cast to LinearLayout.
        return rootView;
    }

    @NonNull
    public static ChoiceListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that finds nothing breaks out of this labelled block with id still holding
        // the failed id, so the code after the block can name it.
        missingId: {
            id = BindingIds.firstCheckBox;
            CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (firstCheckBox == null) {
                break missingId;
            }

            id = BindingIds.secondCheckBox;
            CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (secondCheckBox == null) {
                break missingId;
            }

            id = BindingIds.thirdCheckBox;
            CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (thirdCheckBox == null) {
                break missingId;
            }

            id = BindingIds.recyclerList;
            RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
            if (recyclerList == null) {
                break missingId;
            }

            // Reached only when all four views were found; the root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ChoiceListBinding((LinearLayout) rootView, firstCheckBox, secondCheckBox,
                    thirdCheckBox, recyclerList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // If the first check box is found but the second is not, the message names the second id
        // and the last two are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
