/*
 * Holds direct references to every view of a baby profile form so callers reach them without
 * lookups: a name input, a birthday row with its value text, a gender row with a radio group and
 * two radio buttons, and a next button. The concrete subclass supplies the views through the
 * protected constructor. It also decides in setViewModel how the model reaches those views; this
 * class only stores the current model for getViewModel to return.
 */
package app.babyinfo.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.viewmodel.BabyinfoEditViewModel;

/**
 * Data binding for the baby info edit form, bound to a {@link BabyinfoEditViewModel}.
 */
public abstract class BabyInfoEditBinding extends ViewDataBinding {
    
    //-------------------------------------------------------------------------
    // UI Component References
    //-------------------------------------------------------------------------
    
    @NonNull
    public final RelativeLayout babyInfoLayout;

    @NonNull
    public final TextView nameLabel;
    
    @NonNull
    public final RelativeLayout birthdayLayout;
    
    @NonNull
    public final RelativeLayout genderLayout;

    @NonNull
    public final TextView birthdayLabel;

    @NonNull
    public final View divider;
    
    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final EditText nameInput;

    @NonNull
    public final TextView birthdayValue;

    @NonNull
    public final TextView genderHint;
    
    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final RadioButton maleButton;

    @NonNull
    public final RadioButton femaleButton;
    
    @NonNull
    public final EnhanceTextView nextButton;
    
    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------
    
    protected BabyInfoEditBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout babyInfoLayout,
                                  TextView nameLabel,
                                  RelativeLayout birthdayLayout,
                                  RelativeLayout genderLayout,
                                  TextView birthdayLabel,
                                  View divider,
                                  TextView genderLabel,
                                  EditText nameInput,
                                  TextView birthdayValue,
                                  TextView genderHint,
                                  RadioGroup genderGroup,
                                  RadioButton maleButton,
                                  RadioButton femaleButton,
                                  EnhanceTextView nextButton) {
        // The base class receives the binding component, the inflated root and the number of
        // observable fields the subclass tracks; Java requires this call to come before any field
        // below is assigned.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored exactly as passed in; the fields are final, so these references stay
        // fixed for the life of the binding.
        this.babyInfoLayout = babyInfoLayout;
        this.nameLabel = nameLabel;
        this.birthdayLayout = birthdayLayout;
        this.genderLayout = genderLayout;
        this.birthdayLabel = birthdayLabel;
        this.divider = divider;
        this.genderLabel = genderLabel;
        this.nameInput = nameInput;
        this.birthdayValue = birthdayValue;
        this.genderHint = genderHint;
        this.genderGroup = genderGroup;
        this.maleButton = maleButton;
        this.femaleButton = femaleButton;
        this.nextButton = nextButton;
    }
    
    //-------------------------------------------------------------------------
    // Data Variable
    //-------------------------------------------------------------------------
    
    protected BabyinfoEditViewModel viewModel;
    
    /**
     * Subclasses implement this to store the model in the protected field and schedule the views
     * to refresh; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable BabyinfoEditViewModel viewModel);
    
    @Nullable
    public BabyinfoEditViewModel getViewModel() {
        // Returns whatever a subclass last stored in the protected field, which is null until a
        // model has been set.
        return viewModel;
    }
}
