/*
 * Binds a baby-info edit form to its view model in both directions. The view model's nick,
 * birthday and gender are pushed into an edit field, a text label and a radio group. Three inverse
 * listeners write user edits back through the setters. Observable changes arrive in onFieldChange
 * and set bits in dirtyFlags; after requestRebind, executeBindings snapshots and clears those bits
 * and refreshes only the affected views. The next button calls submit() and is clickable only
 * while the nick is non-empty.
 */
package app.babyinfo.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import account.BR;
import com.alvetro.library.coremodel.R;
import callback.ClickListenerBinder;
import com.blankj.utilcode.util.StringUtils;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.viewmodel.BabyinfoEditViewModel;
import converter.DateUtils2;
import converter.RadioValueMapper;

public class BabyInfoEditBindingImpl extends BabyInfoEditBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout view ids to slots in the bindings array built by mapBindings; slots 6 to 14
        // come from here, and the constructor casts each slot to the view type it expects.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.babyHead, 6);
        sViewsWithIds.put(R.id.genderLabel, 7);
        sViewsWithIds.put(R.id.genderHintWrap, 8);
        sViewsWithIds.put(R.id.babyNameWrap, 9);
        sViewsWithIds.put(R.id.birthWrap, 10);
        sViewsWithIds.put(R.id.birthLabel, 11);
        sViewsWithIds.put(R.id.ageInfo, 12);
        sViewsWithIds.put(R.id.male, 13);
        sViewsWithIds.put(R.id.female, 14);
    }

    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private InverseBindingListener birthdayWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads nameLabel's current text, parses it with DateUtils2.parseBirthday and stores
            // the result as the birthday; edits made while no view model is set are dropped.
            String birthday = TextViewBindingAdapter.getTextString(BabyInfoEditBindingImpl.this.nameLabel);
            BabyinfoEditViewModel viewModel = BabyInfoEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                DateUtils2.parseBirthday(birthday);
                viewModel.setBirthDay(DateUtils2.parseBirthday(birthday));
            }
        }
    };

    private InverseBindingListener nickWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the typed nick into the view model; with no view model set the text stays
            // only in the view.
            String nick = TextViewBindingAdapter.getTextString(BabyInfoEditBindingImpl.this.nameInput);
            BabyinfoEditViewModel viewModel = BabyInfoEditBindingImpl.this.viewModel;
            if (viewModel != null)
                viewModel.setNick(nick);
        }
    };

    private InverseBindingListener genderCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Maps the checked radio button id to a gender through RadioValueMapper and stores it;
            // executeBindings uses genderToId for the opposite direction.
            int checkedId = BabyInfoEditBindingImpl.this.genderGroup.getCheckedRadioButtonId();
            BabyinfoEditViewModel viewModel = BabyInfoEditBindingImpl.this.viewModel;
            if (viewModel != null) {
                RadioValueMapper.idToGender(checkedId);
                viewModel.setGender(RadioValueMapper.idToGender(checkedId));
            }
        }
    };


    // binding
    private final View.OnClickListener clickHandler;
    // state
    private long dirtyFlags = -1L;


    public BabyInfoEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 15 views into an array, which the private constructor hands on to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private BabyInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed locals, matching the single registration slot 0 that
        // setViewModel uses.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[9], (TextView) bindings[2]
                , (RelativeLayout) bindings[11], (RelativeLayout) bindings[7]
                , (TextView) bindings[10], (View) bindings[6]
                , (TextView) bindings[12], (EditText) bindings[1]
                , (TextView) bindings[8], (TextView) bindings[5]
                , (RadioGroup) bindings[3], (RadioButton) bindings[13]
                , (RadioButton) bindings[14], (EnhanceTextView) bindings[4]
        );

        this.nameLabel.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.nameInput.setTag(null);
        this.genderHint.setTag(null);
        this.genderGroup.setTag(null);
        this.nextButton.setTag(null);

        setRootTag(root);

        // Clicks on nextButton reach onClick through this binder; onClick does not look at the
        // source id.
        clickHandler = new ClickListenerBinder(this, 1);

        // Sets only bit 0x10, which attaches the listeners and, because 0x10 lies in every refresh
        // mask, also loads every value on the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 start value, means executeBindings still has work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: bit 0x10 is contained in the 0x13, 0x15 and 0x19 masks,
            // so on its own it forces a full refresh and reattaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            // Slot 0 is the view model registered in setViewModel; no other slot is registered, so
            // any other id reports no change.
            case 0: {
                return onChangeViewModel((BabyinfoEditViewModel) object, fieldId);
            }
        }
        return false;
    }

    // view model
    private boolean onChangeViewModel(BabyinfoEditViewModel object, int fieldId) {
        // Each observable property gets its own bit: 1 for all, 2 nick, 4 birthDay, 8 gender.
        // Returning true lets the base class schedule a rebind, and other property ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.nick) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.birthDay) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.gender) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        BabyinfoEditViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, the click does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.submit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((BabyinfoEditViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BabyinfoEditViewModel viewModel) {
        // Registers the new model in slot 0 before storing it, so its property changes reach
        // onFieldChange; bit 1 then refreshes nick, birthday and gender together.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes arriving during binding set fresh bits and
        // cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String birthdayString = null;
        boolean nicknameEmpty2 = false;
        boolean androidxBindingAdapterTextViewIsEmptyNameInput2 = false;
        int checkedGenderId = 0;
        int nicknameEmptyViewVISIBLEViewGONE = 0;
        BabyinfoEditViewModel viewModel = this.viewModel;
        java.lang.String viewModelNick = null;
        // 0x1f covers bits 1 through 0x10; the derived values are computed only when a refresh
        // below will use them.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a nick change sets 2; 2 & 0x13 is nonzero, so nick, hint and button update,
            // while 2 & 0x15 and 2 & 0x19 are zero and the birthday and gender views are left
            // alone.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNick()
                        viewModelNick = viewModel.getNick();
                    }
                nicknameEmpty2 = StringUtils.isEmpty(viewModelNick);
                if ((dirtyFlags & 0x13L) != 0) {
                    if (nicknameEmpty2) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                    // the hint is shown only while the nick is empty
                    nicknameEmptyViewVISIBLEViewGONE = ((!nicknameEmpty2) ? View.GONE : View.VISIBLE);
                    // the next button is clickable once a nick is entered
                    androidxBindingAdapterTextViewIsEmptyNameInput2 = !nicknameEmpty2;
            }
            if ((dirtyFlags & 0x15L) != 0) {

                // read viewModel.getBirthDay()
                birthdayString = DateUtils2.formatBirthday(viewModel != null ? viewModel.getBirthDay() : null);
            }
            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.getGender()
                checkedGenderId = RadioValueMapper.genderToId(viewModel != null ? viewModel.getGender() : null);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.nameLabel, birthdayString);
        }
        // Listeners are attached only when bit 0x10 is set by invalidateAll, not on each property
        // change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.nameLabel, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, birthdayWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nickWatcher);
            RadioGroupBindingAdapter.setListeners(this.genderGroup, (RadioGroup.OnCheckedChangeListener) null, genderCheckListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.nameInput, viewModelNick);
            this.genderHint.setVisibility(nicknameEmptyViewVISIBLEViewGONE);
            // The click listener is always set, while the clickable flag follows the nick: with an
            // empty nick the button is not clickable.
            ViewBindingAdapter.setOnClick(this.nextButton, clickHandler, androidxBindingAdapterTextViewIsEmptyNameInput2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null view model passes null to genderToId, and whatever id it returns is checked.
            RadioGroupBindingAdapter.setCheckedButton(this.genderGroup, checkedGenderId);
        }
    }
}
