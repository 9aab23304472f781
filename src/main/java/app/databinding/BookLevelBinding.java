package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import resources.BindingVariables;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.BookEntity;

import app.util6.StringUtils;

public class BookLevelBinding extends BookTextBinding
{
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    private final LinearLayout mRoot;
    
    public BookLevelBinding(final DataBindingComponent c, final View view) {
        // Two views: the root LinearLayout at slot 0 and the text view at slot 1.
        this(c, view, ViewDataBinding.mapBindings(c, view, 2, BookLevelBinding.INCLUDES, BookLevelBinding.sViewsWithIds));
    }
    
    private BookLevelBinding(final DataBindingComponent c, final View view, final Object[] array) {
        super(c, view, 0, (EnhanceTextView) array[1]);
        this.mDirtyFlags = -1L;
        this.mTextView.setTag((Object)null);
        (this.mRoot = (LinearLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the initial-bind bit; 0x1 is set by setEntity.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        if (BindingVariables.ENTITY == n) {
            this.setEntity((BookEntity)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final BookEntity mEntity = this.mEntity;
        String string = null;
        // 0x3 means the entity changed or this is the initial bind.
        final long n = dirtyFlags & 0x3L;
        if (n != 0L) {
            if (mEntity != null) {
                string = mEntity.getLevel();
            }
            // A null entity passes null to extractInt. A null result unboxes to 0, so the text
            // shows "0" rather than being left empty.
            string = String.valueOf(ViewDataBinding.safeUnbox(StringUtils.extractInt(string)));
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.mTextView, string);
        }
    }
    
    @Override
    public void setEntity(final BookEntity mEntity) {
        this.mEntity = mEntity;
        synchronized (this) {
            // Rebinding only the level text; the lock guards against setEntity racing
            // executeBindings.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BindingVariables.ENTITY);
        super.requestRebind();
    }
}
