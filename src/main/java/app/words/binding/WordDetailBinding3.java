/*
 * Binds a word detail entity into a RelativeLayout, sending its text to the content view and its
 * CHNText to the title view. setWordDetail stores the entity, sets 0x1 in pendingFlags and
 * requests a rebind. When the detail or full-rebind bit is set, executeBindings snapshots and
 * clears pendingFlags, then reads and writes both strings. The PhraseDetailViewModel variable is
 * stored, but executeBindings does not read it.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.theme.BR;
import app.theme.ViewIds;
import com.alvetro.library.common.widget.EnhanceTextView;
import adapter.TextBindingAdapter;

public class WordDetailBinding3 extends WordsDetailContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view is found by id, at index 3; the root, title and content, at indices
        // 0 to 2, come from binding tags, and no expression writes to the image.
        sViewsWithIds.put(ViewIds.image, 3);
    }
    private final android.widget.RelativeLayout rootLayout;

    public WordDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WordDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order for the base constructor: index 2 is the content TextView, index 1 the
        // EnhanceTextView title, and index 3 the image.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (EnhanceTextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.contentView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // 0x1: word detail changed, 0x4: full rebind requested
    private long pendingFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in the 0x5 mask, so a full rebind reads and writes both strings even
                // when no detail has been set.
                pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.data carries the WordDetailEntity and BR.viewModel the PhraseDetailViewModel; any
        // other id returns false.
        if (BR.data == variableId) {
            setWordDetail((com.alvetro.library.words.model.entity.WordDetailEntity) variable);
        }
        else if (BR.viewModel == variableId) {
            setPersonViewModel((app.phrase.PhraseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWordDetail(com.alvetro.library.words.model.entity.WordDetailEntity WordDetail) {
        this.mWordDetail = WordDetail;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setPersonViewModel(app.phrase.PhraseDetailViewModel PersonViewModel) {
        this.mPersonViewModel = PersonViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setWordDetail call racing with this
            // pass sets 0x1 again and causes another pass instead of being lost.
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        java.lang.String wordDetailCHNText = null;
        java.lang.String wordDetailText = null;
        com.alvetro.library.words.model.entity.WordDetailEntity wordDetail = mWordDetail;


        // When the entity is null both strings stay null, and the null values are still passed to
        // the adapter for both views.
        if ((dirtyFlags & 0x5L) != 0) {
            if(wordDetail != null) {
                // read WordDetail.text
                wordDetailText = wordDetail.getText();
                // read WordDetail.CHNText
                wordDetailCHNText = wordDetail.getCHNText();
            }
        }
        // Uses the same 0x5 mask as the read above, so the views are written exactly when fresh
        // values were computed.
        if ((dirtyFlags & 0x5L) != 0) {

            TextBindingAdapter.setText(this.contentView, wordDetailText);
            TextBindingAdapter.setText(this.titleView, wordDetailCHNText);
        }
    }
}
