/*
 * Binds one home-screen text item: a title, a subtitle, an icon, and a tappable root that passes
 * the item's position to the presenter. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings later reads and clears the bits and updates only the
 * views whose bits are set. Presenter and position are never drawn; onClick reads them at tap
 * time, so setting them changes only what a later tap does.
 */
package app.words.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.layout.AchievementBindAdapter;
import app.theme.BR;
import callback.ClickListenerBinder;
import com.alvetro.library.common.widget.EnhanceTextView;
import adapter.TextBindingAdapter;
import words.WordHomeViewModel;

public class SimpleTextItemBinding extends WordItemBaseBinding implements ClickListenerBinder.ClickCallback {
  /**
   * There are no included layouts and no views located by id, so mapBindings fills its four slots
   * from the layout's binding tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout mRootLayout;

  @NonNull
  private final EnhanceTextView titleView;

  @NonNull
  private final ImageView iconView;

  @Nullable
  private final View.OnClickListener mCallbackFirst;

  // dirty flag
  private long mDirtyFlags = -1L;

  public SimpleTextItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SimpleTextItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are no observable fields, and slot 1, the subtitle TextView, goes to the base class as
    // mSubtitleView; slots 0, 2 and 3 hold the root, the title and the icon.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.titleView = (EnhanceTextView) bindings[2];
    this.titleView.setTag(null);
    this.iconView = (ImageView) bindings[3];
    this.iconView.setTag(null);
    this.mSubtitleView.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackFirst = new ClickListenerBinder(this, 1);
    invalidateAll();
  }
  @Override
  protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
    // No observable field is ever registered, so no index reaches this method and it always
    // reports no change.
    switch (index) {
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
    synchronized(this) {
      // Bits: 0x1 title, 0x2 presenter, 0x4 subtitle, 0x8 position, 0x10 icon, 0x20 full
      // invalidation. Assigning 0x20 replaces the starting -1, and that one bit is enough because
      // every mask tested in executeBindings includes it.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  // callback impls
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    WordHomeViewModel presenter = mPresenter;
    boolean presenterJavaLangObjectNull = false;
    // Position is read at tap time: after setPosition(3), a tap calls setTabIndex(3). While the
    // presenter is null a tap does nothing.
    int position = mPosition;

    presenterJavaLangObjectNull = (presenter) != (null);
    if (presenterJavaLangObjectNull) {
      presenter.setTabIndex(position);
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for ids this layout does not declare, so the caller knows the value was
    // ignored; the Integer casts unbox and throw on a null value.
    boolean variableSet = true;
    if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((WordHomeViewModel) variable);
    }
    else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BR.position == variableId) {
      setPosition((Integer) variable);
    }
    else if (BR.iconRes == variableId) {
      setIconRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIconRes(int IconRes) {
    this.mIconRes = IconRes;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.iconRes);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }
  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  @Override
  public void setPresenter(@Nullable WordHomeViewModel Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means a setter that runs while views are
    // updating sets fresh bits for the next pass, and its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = mTitle;
    String subtitle = mSubtitle;
    int iconRes = mIconRes;
    // mCallbackFirst never changes, so the listener is attached only on full invalidation.
    if ((dirtyFlags & 0x20) != 0) {
      this.mRootLayout.setOnClickListener(mCallbackFirst);
    }
    // Example: after setTitle alone the flags are 0x1. Since 0x1 & 0x21 is nonzero, the title is
    // set; since 0x1 & 0x30 and 0x1 & 0x24 are zero, the icon and subtitle are left as they are.
    if ((dirtyFlags & 0x21) != 0) {
      TextBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x30) != 0) {
      AchievementBindAdapter.loadResourceImage(this.iconView, iconRes, null);
    }
    if ((dirtyFlags & 0x24) != 0) {
      TextBindingAdapter.setText(this.mSubtitleView, subtitle);
    }
  }
}
