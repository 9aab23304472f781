/*
 * Binds the speaking list screen: a RecyclerView fed from the home view model's LiveData, a
 * container that asks for a refresh when tapped, and an animation view that opens the purchase
 * flow when tapped. Setters store a value in fields inherited from AnimationDetailBinding, set a
 * dirty bit and request a rebind. executeBindings reads the presenter's home data, observes that
 * LiveData through slot 0 and passes its list to the RecyclerView. When the LiveData later
 * changes, onFieldChange sets bit 0x1, so the next pass reads the new value and rebinds the list.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.recycler.MultiTypeAdapter;
import app.theme.BR;
import app.theme.ViewIds;
import callback.ClickListenerBinder;
import com.airbnb.lottie.LottieAnimationView;
import com.alvetro.library.common.widget.EnhanceTextView;
import ui.binding.RecyclerViewBinding;
import words.HomeData;
import words.WordHomeViewModel;

import java.util.List;

public class SpeakingListBinding extends AnimationDetailBinding implements ClickListenerBinder.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Two views have no binding tag and are found by id: the container goes into slot 3 and the
   * title text into slot 4.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.container, 3);
    sViewsWithIds.put(ViewIds.titleText, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  @Nullable
  private final View.OnClickListener mCallbackSecond;

  @Nullable
  private final View.OnClickListener mCallbackFirst;

  // dirty flag
  private long mDirtyFlags = -1L;

  public SpeakingListBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SpeakingListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observable slot is reserved for the home data LiveData; binding slot 0 is the root, slot
    // 1 the animation view and slot 2 the list.
    super(bindingComponent, root, 1
        , (View) bindings[3]
        , (RecyclerView) bindings[2]
        , (LottieAnimationView) bindings[1]
        , (EnhanceTextView) bindings[4]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.itemList.setTag(null);
    this.animationView.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackSecond = new ClickListenerBinder(this, 2);
    mCallbackFirst = new ClickListenerBinder(this, 1);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    switch (index) {
      case 0 :
        // Index 0 is the slot that executeBindings registers with updateLiveDataRegistration(0,
        // ...).
        return onChangeData((MutableLiveData<HomeData>) localFieldObject, fieldId);
    }
    return false;
  }
  private boolean onChangeData(MutableLiveData<HomeData> Data, int fieldId) {
    // Only a whole-object change (BR._all) marks the list for rebinding; any other field id is
    // ignored and reported as no change.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Bits: 0x1 home data LiveData, 0x2 item decoration, 0x4 presenter, 0x8 MultiTypeAdapter, 0x10
    // full invalidation; 0x10 alone satisfies every mask in executeBindings.
    synchronized(this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Source 1 is the container's listener and source 2 the animation view's, as wired in
    // executeBindings; both do nothing while the presenter is null.
    switch(sourceId) {
      case 1: {
        WordHomeViewModel presenter = contentModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.requestRefresh();
        }
        break;
      }
      case 2: {
        WordHomeViewModel presenter = contentModel;
        boolean presenterJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.openPurchase();
        }
        break;
      }
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // BR.adapter routes to setItemEntity, which takes the MultiTypeAdapter, while
    // BR.itemDecoration routes to setAdapter.
    if (BR.itemDecoration == variableId) {
      setAdapter((RecyclerView.ItemDecoration) variable);
    }
    else if (BR.viewModel == variableId) {
      setPresenter((WordHomeViewModel) variable);
    }
    else if (BR.adapter == variableId) {
      setItemEntity((MultiTypeAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItemEntity(@Nullable MultiTypeAdapter ItemEntity) {
    this.viewModel = ItemEntity;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.itemEntity);
    super.requestRebind();
  }
  public void setAdapter(@Nullable RecyclerView.ItemDecoration Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.adapter);
    super.requestRebind();
  }
  public void setPresenter(@Nullable WordHomeViewModel Presenter) {
    this.contentModel = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecyclerView.ItemDecoration adapter = this.adapter;
    MultiTypeAdapter viewModel = this.viewModel;
    LiveData<HomeData> homeDataGetHomeData2 = null;
    List homeWordsHomeDataGetData1 = null;

    WordHomeViewModel homeWords = contentModel;
    HomeData homeWordsHomeData = null;
    // Mask 0x1d covers the LiveData, presenter, adapter and full-invalidation bits. A null
    // presenter, LiveData or value leaves the list null, and the registration is still refreshed,
    // so slot 0 follows the current presenter.
    if ((dirtyFlags & 0x1d) != 0) {

        if (homeWords != null) {
          // read homeWords.getHomeData()
          homeDataGetHomeData2 = homeWords.getHomeData();
        }
        updateLiveDataRegistration(0, homeDataGetHomeData2);

        if (homeDataGetHomeData2 != null) {
          // read homeWords.getHomeData().getValue()
          homeWordsHomeData = homeDataGetHomeData2.getValue();
        }

        if (homeWordsHomeData != null) {
          // read homeWords.getHomeData().getValue().getData()
          homeWordsHomeDataGetData1 = homeWordsHomeData.getData();
        }
    }
    if ((dirtyFlags & 0x10) != 0) {
      this.container.setOnClickListener(mCallbackFirst);
      this.animationView.setOnClickListener(mCallbackSecond);
    }
    // Example: setPresenter alone gives flags 0x4. Since 0x4 & 0x1d is nonzero, the list is
    // rebound; since 0x4 & 0x12 is zero, the grid layout and decoration are not reapplied.
    if ((dirtyFlags & 0x1d) != 0) {
      RecyclerViewBinding.bindMultiList(this.itemList, viewModel, homeWordsHomeDataGetData1, false, null);
    }
    if ((dirtyFlags & 0x12) != 0) {
      RecyclerViewBinding.setGridLayout(this.itemList, 1, 0, adapter);
    }
  }
}
