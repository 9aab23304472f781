/*
 * Binds a title string and an action listener to a title row. setTitle and setListener OR a bit
 * into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits and formats
 * the title into subtitleText through WorksFragment.setAchievementText. On full invalidation it
 * also attaches the one click listener to titleView, whose clicks ask the current listener to show
 * the login dialog.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.achievement.BR;
import app.achievement.BookAchievementActions;

@SuppressWarnings("unchecked")
public class TitleBinding extends TitleBaseBinding implements callback.ClickListenerBinder.ClickCallback {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;

    /**
     * Bits: 0x1 title, 0x2 listener, 0x8 full invalidation; the -1 start is replaced by 0x8 when
     * the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    public TitleBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private final View.OnClickListener mCallback;

    @Override
    public final void onClick(int id, View v) {
        // The listener is read at click time and a null one makes the click do nothing, so
        // changing it needs no rebinding.
        boolean listenerNotNull = false;
        {
            // localize variables for thread safety
            BookAchievementActions listener = this.listener;
            listenerNotNull = (listener) != (null);
            if (listenerNotNull) {
                listener.showLoginDialog();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        } else if (BR.listener == variableId) {
            setListener((app.achievement.BookAchievementActions) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((study.achievement.BookListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String title = this.title;
        // Example: setTitle alone leaves 0x1, which passes the 0x9 mask and rewrites the subtitle
        // but fails 0x8, so the click listener is not reattached.
        if ((dirtyFlags & 0x8) != 0) {
            this.titleView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x9) != 0) {
            // The bound title goes into subtitleText, not titleView; titleView only carries the
            // click listener.
            app.achievement.WorksFragment.setAchievementText(this.subtitleText, title);
        }
    }

    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable app.achievement.BookAchievementActions listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable study.achievement.BookListViewModel viewModel) {
        // Only stores the reference: no flag is set and no pass is requested, since no binding
        // expression reads the view model.
        this.viewModel = viewModel;
    }
    private TitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // From the mapped array, titleView comes from index 2 and subtitleText from index 1, with
        // the container at index 0.
        super(bindingComponent, root, 0
                , (com.alvetro.library.common.widget.EnhanceTextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.subtitleText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new callback.ClickListenerBinder(this, 1);
        invalidateAll();
    }

}
