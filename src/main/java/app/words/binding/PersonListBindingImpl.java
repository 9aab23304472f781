/*
 * Concrete binding for the person list layout that pushes a word detail and a phrase detail view
 * model into its views and into the included header binding. Setters and LiveData callbacks OR
 * bits into dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits
 * and updates only the views whose mask is hit. The view model's hasRelatedBooks LiveData drives
 * the header view's visibility, a null word detail hides the root, and a header click calls
 * loadDetailsPanel.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickListenerBinder;
import app.phrase.PhraseDetailViewModel;
import app.theme.BR;
import app.theme.Layout;
import app.theme.ViewIds;

import com.alvetro.library.words.model.entity.PersonItemEntity;
import com.alvetro.library.words.model.entity.WordDetailEntity;

public class PersonListBindingImpl extends PersonListBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound views: index 0 is the root and index 1 the list container that includes the
        // header layout, whose binding lands at index 3. headerView and recyclerList are found by
        // id at indexes 2 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"ggr_phrase_book_header"},
            new int[]{3},
            new int[]{Layout.header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.headerView, 2);
        sViewsWithIds.put(ViewIds.recyclerList, 4);
    }

    private final RelativeLayout rootLayout;

    /**
     * Bits: 0x1 header, 0x2 hasRelatedBooks LiveData, 0x8 wordDetail, 0x10 viewModel, 0x20 full
     * invalidation; the -1 start is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public PersonListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PersonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields: slot 0 is the header binding and slot 1 the hasRelatedBooks
        // LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2,
            (View) bindings[2],
            (LinearLayout) bindings[1],
            (WordsDetailContentBinding) bindings[3],
            (RecyclerView) bindings[4]);
        this.listContainer.setTag(null);
        setContainedBinding(this.headerBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        clickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are replaced by the full-invalidation bit,
            // which passes every mask in executeBindings (0x28, 0x32, 0x30, 0x20).
            dirtyFlags = 0x20L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeHeader((WordsDetailContentBinding) object, fieldId);
        case 1 :
            return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(WordsDetailContentBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a setter called while views are being updated sets
            // bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WordDetailEntity wordDetail = this.wordDetail;
        PhraseDetailViewModel viewModel = this.viewModel;
        LiveData<Boolean> Loading = null;

        boolean viewModelLoad = false;
        int rootVisibility = 0;
        int headerVisibility = 0;
        // 0x28 means wordDetail changed or everything was invalidated.
        if ((dirtyFlags & 0x28L) != 0) {

                // read (wordDetail) == (null)
                boolean noWord = (wordDetail) == (null);
            if((dirtyFlags & 0x28L) != 0) {
                if(noWord) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read (wordDetail) == (null) ? INVISIBLE : VISIBLE
                rootVisibility = (noWord) ? (0x4) : (0x0);
        }

        // Example: after setViewModel alone the flags are 0x10, so this block, the header
        // visibility and the header view model update run, while the wordDetail block (0x28) and
        // listener attachment (0x20) are skipped.
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasRelatedBooks
                    Loading = viewModel.getHasRelatedBooks();
                }
            // Swaps the observed LiveData in slot 1 for the current one; with no view model null
            // is passed, which stops observing.
            updateLiveDataRegistration(1, Loading);


                // read viewModel.hasRelatedBooks.value
                viewModelLoad = safeUnbox(Loading != null ? Loading.getValue() : null);
            // viewModelLoad is false when the LiveData or its value is null, which makes the
            // header view GONE.
            if((dirtyFlags & 0x32L) != 0) {
                if(viewModelLoad) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read viewModel.hasRelatedBooks.value ? VISIBLE : GONE
                headerVisibility = (viewModelLoad) ? (View.VISIBLE) : (View.GONE);
        }

        if ((dirtyFlags & 0x32L) != 0) {

            this.headerView.setVisibility(headerVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is final, so it is attached only on full invalidation.
            this.headerView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.headerBinding.setWordDetail(wordDetail);
            this.rootLayout.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.headerBinding.setPersonViewModel(viewModel);
        }
        // Runs the header's pending bindings now, after its word detail and view model were set
        // above.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }
    @Override
    public final void onClick(int _internalCallbackNotCallType, android.view.View callbackArg_0) {
        // viewModel
        PhraseDetailViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean hasViewModel = viewModel != null;



        if (hasViewModel) {


            viewModel.loadDetailsPanel();
        }
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData inside the header layout is observed with the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.person == variableId) {
            setPerson((PersonItemEntity) variable);
        }
        else if (BR.wordDetail == variableId) {
            setWordDetail((WordDetailEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((PhraseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(PersonItemEntity Person) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so a new person
        // alone refreshes no view.
        this.person = Person;
    }
    @Override
    public void setWordDetail(WordDetailEntity WordDetail) {
        this.wordDetail = WordDetail;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // The 0x8 bit set above makes the next executeBindings update the header's word detail and
        // the root visibility.
        notifyPropertyChanged(BR.wordDetail);
        super.requestRebind();
    }
    @Override
    public void setViewModel(PhraseDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    private final View.OnClickListener clickListener;
}
