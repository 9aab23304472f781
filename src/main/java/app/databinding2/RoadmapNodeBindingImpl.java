/*
 * Binds an album view model to a roadmap list: a title, a formatted total count, the lesson list's
 * bottom padding, a corner mask's visibility, and a view stub whose inflated binding runs in the
 * same pass. It observes three fields of the model (showBuyEntrance, totalCount and title) as
 * local fields 0, 1 and 2. A change to any of them sets dirty bit 0x1, 0x2 or 0x4; setViewModel
 * sets 0x8 and invalidateAll sets 0x10. executeBindings re-reads and re-registers only the fields
 * whose own bit, the model bit or the all bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.album.AlbumViewModel;
import generated.BR;
import generated.DimenIds;
import generated.StringIds;
import generated.ViewIds;

public class RoadmapNodeBindingImpl extends RoadmapListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 9 come from this id table; slots 0 to 4 are the other views passed to the
        // base constructor.
        viewsWithIds.put(ViewIds.guideline, 5);
        viewsWithIds.put(ViewIds.albumLabel, 6);
        viewsWithIds.put(ViewIds.buyStub, 7);
        viewsWithIds.put(ViewIds.albumImage, 8);
        viewsWithIds.put(ViewIds.cornerMask, 9);
    }

    public RoadmapNodeBindingImpl(DataBindingComponent app, View root) {
        this(app, root, ViewDataBinding.mapBindings(app, root, 10, includes, viewsWithIds));
    }

    private RoadmapNodeBindingImpl(DataBindingComponent app, View root, Object[] args) {
        // 3 is the number of observable slots that updateRegistration may use, matching local
        // field ids 0 to 2 in onFieldChange.
        super(app, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) args[0]
            , (android.widget.ImageView) args[8]
            , (android.widget.TextView) args[4]
            , (com.alvetro.library.disney.roadmap.view.CornerMaskView) args[9]
            , (androidx.constraintlayout.widget.Guideline) args[5]
            , (androidx.recyclerview.widget.RecyclerView) args[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) args[2]
            , (android.widget.TextView) args[6]
            , (android.widget.TextView) args[3]
            , new ViewStubProxy((ViewStub) args[7])
            );
        this.contentLayout.setTag(null);
        this.lessonList.setTag(null);
        this.cornerMask.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        // Links the stub proxy to this binding so that a binding for the layout it inflates can be
        // created, which executeBindings then runs.
        this.lesson.setContainingBinding(this);

        final View root1 = root;

        setRootTag(root1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable notifies; returning true makes the base class
        // schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableField<java.lang.Boolean> ViewModel, int fieldId) {
        // Only BR.all notifications mark the field dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR.all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AlbumViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt count = null;
        ObservableField<java.lang.Boolean> showBuyEntrance = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String title = null;
        java.lang.String countString = null;
        AlbumViewModel viewModel = this.mViewModel;
        int countValue = 0;
        boolean viewModelShowBuyEntrance2 = false;
        float dimensionFloat = 0;
        int selectVisible = 0;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 joins the buy-entrance bit, the model bit and the all bit; 0x1a and 0x1c below
            // do the same for the count and the title.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showBuyEntrance
                    showBuyEntrance = viewModel.getShowBuyEntrance();
                }
                // Registering even a null field drops the listener on the previous model's field,
                // so changes from a replaced model no longer reach this binding.
                updateRegistration(0, showBuyEntrance);


                // A missing model, a null field or a null value all give false, which selects the
                // without-buy-entrance padding and hides the corner mask.
                viewModelShowBuyEntrance2 = ViewDataBinding.safeUnbox(showBuyEntrance != null ? showBuyEntrance.get() : null);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowBuyEntrance2) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // list offset depends on whether the buy entrance is shown
                dimensionFloat = ((viewModelShowBuyEntrance2) ? (lessonList.getResources().getDimension(DimenIds.offsetWithBuyEntrance)) : (lessonList.getResources().getDimension(DimenIds.offsetWithoutBuyEntrance)));
                // read viewModelShowBuyEntrance2 ? View.VISIBLE : View.GONE
                selectVisible = ((viewModelShowBuyEntrance2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.totalCount
                        count = viewModel.getTotalCount();
                    }
                    // The count is registered before it is read, so a later change to it sets bit
                    // 0x2 and the text is formatted again.
                    updateRegistration(1, count);

                    if (count != null) {
                        countValue = count.get();
                    }
                    // With no model or no count field the text is formatted with 0; a count
                    // holding 12 is formatted into bookCount as 12.
                    countString = countText.getResources().getString(StringIds.bookCount, java.lang.Integer.valueOf(countValue));
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateRegistration(2, viewModelTitle);

                    // A null title field or value leaves title null, which is written to titleText
                    // as-is.
                    if (viewModelTitle != null) {
                        title = viewModelTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Padding and mask visibility are written together because both come only from the
            // buy-entrance flag.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.lessonList, dimensionFloat);
            this.cornerMask.setVisibility(selectVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.countText, countString);
        }
        // The stub's binding exists only after the stub is inflated; running it here keeps its
        // views in step with this pass.
        if (this.lesson.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(this.lesson.getBinding());
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
