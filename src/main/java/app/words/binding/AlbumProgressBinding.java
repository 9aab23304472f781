/*
 * Binds one album row: the album's home image, a collected/total caption and a progress bar filled
 * by the collected ratio. Taps on the row are forwarded to the home view model as the selected
 * album. Setters store variables in the base fields and OR bits into dirtyFlags; executeBindings
 * snapshots and clears those bits and rewrites only the views whose bits are set.
 */
package app.words.binding;

import app.layout.AchievementBindAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.theme.BR;
import app.theme.ViewIds;
import callback.ClickListenerBinder;
import com.alvetro.library.words.model.entity.Album;
import home.HomeTopicData;
import adapter.TextBindingAdapter;
import common.WordsViewUtils;

import words.WordHomeViewModel;

public class AlbumProgressBinding extends AbstractProgressBinding implements ClickListenerBinder.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress layout is found by id, at index 4; indices 0 to 3 come from the
        // layout's binding tags, which is why mapBindings is given 5 slots.
        sViewsWithIds.put(ViewIds.progressLayout, 4);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final android.widget.ImageView imageView;
    private final com.alvetro.library.common.widget.EnhanceTextView titleView;
    private final android.view.View.OnClickListener mClickListenerClickListener;

    public AlbumProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the views in an array indexed as above;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AlbumProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing here observes LiveData or Observable values, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.alvetro.magicprogresswidget.MagicProgressBar) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find the views.
        this.container.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (com.alvetro.library.common.widget.EnhanceTextView) bindings[3];
        this.titleView.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Binder id 1; onClick does not switch on sourceId because this is the only click
        // listener.
        mClickListenerClickListener = new ClickListenerBinder(this, 1);
        invalidateAll();
    }

    // 0x1: listener changed, 0x4: album item changed, 0x8: full rebind requested
    private long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    /**
     * Replaces the flags with 0x8 rather than OR-ing it in; 0x8 also satisfies both 0xc checks in
     * executeBindings, so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * There are no registered observable fields (localFieldCount 0), so no change is ever
     * reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setListener((WordHomeViewModel) variable);
        }
        else if (BR.progressHelper == variableId) {
            setProgressHelper((WordsViewUtils) variable);
        }
        else if (BR.item == variableId) {
            setAlbumItem((HomeTopicData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item in progressHelper and raises 0x4, so the next pass recomputes the image, the
     * caption and the ratio.
     */
    public void setAlbumItem(HomeTopicData AlbumItem) {
        this.progressHelper = AlbumItem;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Only stores the helper: no dirty bit is set and no rebind is requested, and executeBindings
     * calls WordsViewUtils.INSTANCE rather than this field.
     */
    public void setProgressHelper(WordsViewUtils ProgressHelper) {
        this.imageHelper = ProgressHelper;
    }
    /**
     * Sets 0x1, which no branch of executeBindings tests, so nothing is rewritten; clicks read
     * albumListener at tap time instead.
     */
    public void setListener(WordHomeViewModel Listener) {
        this.albumListener = Listener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass marks a
            // fresh pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeTopicData albumItem = progressHelper;
        java.lang.String albumItemAlbumProgressText = null;
        java.lang.String albumItemAlbumHomeImage = null;
        float albumItemAlbumRatio = 0.0F;

        // 0xc covers an item change (0x4) or a full rebind (0x8); a missing item or album leaves
        // both counts at 0 and the image null.
        if ((dirtyFlags & 0xcL) != 0) {
            Album albumItemAlbum = null;
            int albumItemAlbumNCollected = 0;
            int albumItemAlbumNTotal = 0;
            if (albumItem != null) {
                // read albumItem.album
                albumItemAlbum = albumItem.getAlbum();
            }
            if (albumItemAlbum != null) {
                // read album.nCollected
                albumItemAlbumNCollected = albumItemAlbum.getNCollected();
                // read album.nTotal
                albumItemAlbumNTotal = albumItemAlbum.getNTotal();
                // read album.homeImage
                albumItemAlbumHomeImage = albumItemAlbum.getHomeImage();
            }
            // For example, nCollected 3 and nTotal 10 give the caption "3/10", and a null album
            // gives "0/0"; the ratio comes from getRatio with the same two counts.
            albumItemAlbumProgressText = albumItemAlbumNCollected + "/" + albumItemAlbumNTotal;
            albumItemAlbumRatio = WordsViewUtils.INSTANCE.getRatio(albumItemAlbumNCollected, albumItemAlbumNTotal);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener never changes, so it is attached only on a full rebind.
            this.container.setOnClickListener(mClickListenerClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Image, caption and bar are written together from the single album read above.
            AchievementBindAdapter.loadImageWithOptions(this.imageView, albumItemAlbumHomeImage, 0, 0.0F, null, null);
            TextBindingAdapter.setText(this.titleView, albumItemAlbumProgressText);
            AchievementBindAdapter.setProgressPercent(this.progressBar, albumItemAlbumRatio);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        WordHomeViewModel albumItemListener = albumListener;
        // Both fields are read once into locals. Nothing happens unless both the listener and the
        // item are non-null, and the item's album, which may itself be null, is passed on as the
        // selection.
        HomeTopicData albumItem = progressHelper;

        if (albumItemListener != null) {
            if (albumItem != null) {
                albumItemListener.setSelectedAlbum(albumItem.getAlbum());
            }
        }
    }
}
