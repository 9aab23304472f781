/*
 * Concrete binding that fills a FlowLayout with a word detail's related words, passing along the
 * OnWordClickListener stored as viewModel. Either setter ORs its bit into dirtyFlags and requests
 * a rebind, and executeBindings then refills the flow layout. No LiveData or observable field is
 * watched.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.BR;
import app.theme.ViewIds;
import common.OnWordClickListener;
import common.WordsViewUtils;

import com.alvetro.library.words.model.entity.WordDetailEntity;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;

public class WordDetailBindingImpl extends WordDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only titleText is found by id (index 2); the root (index 0) and the flow layout (index
        // 1) come from binding tags, cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.titleText, 2);
    }

    private final ConstraintLayout rootLayout;
    private final FlowLayout flowLayout;

    /**
     * Bits: 0x1 listener, 0x2 wordDetail, 0x4 full invalidation; every bit passes the single 0x7
     * mask, so any change refills the whole flow layout.
     */
    private long dirtyFlags = -1;

    public WordDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WordDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0,
            (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.flowLayout = (FlowLayout) bindings[1];
        this.flowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock so setter calls made during binding schedule
            // another pass.
            this.dirtyFlags = 0;
        }
        OnWordClickListener viewModel = this.viewModel;
        WordDetailEntity wordDetail = this.wordDetail;
        ArrayList wordDetailRelatedWords = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // A null word detail leaves the list null, and that null is still passed to
                // fillRelatedWords.
                if (wordDetail != null) {
                    // read wordDetail.relatedWords
                    wordDetailRelatedWords = wordDetail.getRelatedWords();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            WordsViewUtils.fillRelatedWords(this.flowLayout, wordDetailRelatedWords, -14040965, 18, viewModel);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The listener is bound under the listener id and the word detail under the item id; any
        // other id returns false.
        if (BR.listener == variableId) {
            setViewModel((OnWordClickListener) variable);
        }
        else if (BR.item == variableId) {
            setWordDetail((WordDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWordDetail(WordDetailEntity WordDetail) {
        this.wordDetail = WordDetail;
        synchronized(this) {
            // Reports under BR.item, the same id setVariable accepts for this value.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(OnWordClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
}
