/*
 * Binding for the recordings page. Four variables and three LiveData of the view model drive a
 * list, its load-more state and an included empty-state layout. Setters and LiveData changes only
 * set dirty bits; executeBindings takes and clears them under the lock, re-registers the LiveData
 * that may have changed, then updates only the views whose bits are set. The included binding
 * shares this binding's lifecycle owner, invalidation and pending state, and it is executed at the
 * end of each pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.achievement.AchievementLayoutIds;
import app.achievement.BR;
import app.achievement.BookAchievementActions;
import app.adapter.BookShelfAdapter;
import callback.ClickListenerBinder;
import com.alvetro.library.coremodel.http.data.BookEntity;
import study.achievement.BookListViewModel;

/**
 * Binding of ggr_works_fragment_portrait: the recordings page with its back icon and title, the
 * list of recorded books (the adapter's data follows the view model's books) and the empty state
 * shown when there is none.
 */
public class WorksFragmentPortraitBinding extends ReportPageBinding implements ClickListenerBinder.ClickCallback {

    /**
     * There is one include, ggr_layout_works_list_state, placed in the root (index 0) and stored
     * at binding index 5. rootLayout has an id but no expression and sits at index 4.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, new String[] {"ggr_layout_works_list_state"},
                new int[] {5}, new int[] {AchievementLayoutIds.ggr_layout_works_list_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.achievement.ViewIds.rootLayout, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final View.OnClickListener mCallback1;
    /**
     * Holds the decoration currently added to the list, so it can be removed when the
     * itemDecoration variable changes.
     */
    private RecyclerView.ItemDecoration addedDecoration;
    /**
     * Bits 0x1 to 0x8 are the observed fields named in onFieldChange. Then come 0x10 view model,
     * 0x20 adapter, 0x40 item decoration and 0x80 actions, while 0x100 is set only by
     * invalidateAll; 0x1FF sets all nine.
     */
    private long mDirtyFlags = -1L;

    public WorksFragmentPortraitBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WorksFragmentPortraitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (IconBaseBinding) bindings[5]
                , (RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
        );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.icon.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setContainedBinding(this.stateLayout);
        setRootTag(root);
        mCallback1 = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work while either this binding or the included state layout has unbound
        // changes.
        return stateLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1FFL;
        }
        // The included layout is invalidated too, so a full rebind also redraws the empty state.
        stateLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-object change counts. For example, a change in LiveData slot 1 sets 0x2,
        // and the next pass redoes the empty-state visibility.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            // 0 books, 1 empty, 2 contentVisible, 3 the included state layout
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public final void onClick(int id, View v) {
        BookListViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Tapping the back icon dismisses through the view model; without one the tap does
            // nothing.
            viewModel.dismiss();
        }
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding needs the owner too, so that its own LiveData can be observed.
        stateLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            this.viewModel = (BookListViewModel) variable;
            markDirty(0x10L, BR.viewModel);
        } else if (BR.adapter == variableId) {
            this.adapter = (BookShelfAdapter) variable;
            markDirty(0x20L, BR.adapter);
        } else if (BR.itemDecoration == variableId) {
            // The item decoration is kept in the field named layoutManager, and executeBindings
            // reads it from there.
            this.layoutManager = (RecyclerView.ItemDecoration) variable;
            markDirty(0x40L, BR.itemDecoration);
        } else if (BR.actions == variableId) {
            this.item = (BookAchievementActions) variable;
            markDirty(0x80L, BR.actions);
        } else {
            return false;
        }
        return true;
    }

    private void markDirty(long flag, int fieldId) {
        synchronized (this) {
            // The bit is set under the same lock that executeBindings reads and clears it under;
            // then listeners are told and a rebind is scheduled.
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(fieldId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookListViewModel viewModel = this.viewModel;
        BookShelfAdapter adapter = this.adapter;
        // With no view model, all three LiveData are null. That unregisters the slots below and
        // skips every step that needs them.
        LiveData<List<BookEntity>> books = viewModel != null ? viewModel.getBooks() : null;
        LiveData<Boolean> empty = viewModel != null ? viewModel.getEmpty() : null;
        LiveData<Boolean> contentVisible = viewModel != null ? viewModel.getContentVisible() : null;
        // A slot is re-registered when its own value changed or the view model was replaced
        // (0x10), so observation follows the new view model's LiveData.
        if ((dirtyFlags & 0x11L) != 0) {
            updateLiveDataRegistration(0, books);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            updateLiveDataRegistration(1, empty);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            updateLiveDataRegistration(2, contentVisible);
        }
        // The adapter is set only when it is non-null. A layout manager is created only when the
        // list has none, so one given in the layout is kept.
        if ((dirtyFlags & 0x20L) != 0 && adapter != null) {
            if (this.recyclerView.getLayoutManager() == null) {
                this.recyclerView.setLayoutManager(new LinearLayoutManager(this.recyclerView.getContext()));
            }
            this.recyclerView.setAdapter(adapter);
        }
        // Decorations are compared by identity. Setting the same decoration again does nothing,
        // and setting null only removes the previous one.
        if ((dirtyFlags & 0x40L) != 0 && this.layoutManager != addedDecoration) {
            if (addedDecoration != null) {
                this.recyclerView.removeItemDecoration(addedDecoration);
            }
            addedDecoration = this.layoutManager;
            if (addedDecoration != null) {
                this.recyclerView.addItemDecoration(addedDecoration);
            }
        }
        // 0x31 covers books, view model or adapter, so a newly set adapter also receives the
        // current books. The adapter gets a copy, not the LiveData's own list.
        if ((dirtyFlags & 0x31L) != 0 && adapter != null && books != null && books.getValue() != null) {
            adapter.setNewData(new java.util.ArrayList<BookEntity>(books.getValue()));
        }
        // With a null value the else branch runs, so loading more completes instead of ending.
        if ((dirtyFlags & 0x34L) != 0 && adapter != null && contentVisible != null) {
            // A page shorter than the page size ends loading more.
            if (Boolean.FALSE.equals(contentVisible.getValue())) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null LiveData or a null value counts as not empty, so the list is shown.
            boolean isEmpty = empty != null && Boolean.TRUE.equals(empty.getValue());
            this.stateLayout.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            this.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.stateLayout.setListener(this.item);
        }
        // The static title, empty-state text and icon, and the back listener are set only on a
        // full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {
            this.icon.setOnClickListener(mCallback1);
            this.titleText.setText(app.achievement.StringIds.worksTitle);
            this.stateLayout.setTitle(this.titleText.getResources().getString(app.achievement.StringIds.worksEmpty));
            this.stateLayout.setIconRes(com.alvetro.library.R.drawable.ggr_works_empty);
        }
        // This runs after the state layout's title, icon and listener are set, so they are bound
        // in this same pass.
        executeBindingsOn(stateLayout);
    }
}
