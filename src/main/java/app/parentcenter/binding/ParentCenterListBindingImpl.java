/*
 * Concrete binding for a parent center list row. setData and setPresenter store their value, set a
 * dirty bit and request a rebind; executeBindings then clears the bits and fills the row from the
 * TextFieldConfig: icon, hint text and color, two visibility values computed by
 * ParentCenterHelper, and the title. Bit 0x1 is the presenter, 0x2 the data and 0x4 a full
 * invalidation; nothing is observed, so only these setters trigger work. A click on the row passes
 * the data's title to the presenter.
 */
package app.parentcenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.layout.AchievementBindAdapter;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.parentcenter.BR;
import com.alvetro.library.parentcenter.ParentCenterHelper;
import com.alvetro.library.parentcenter.ParentCenterPresenter;
import com.alvetro.library.parentcenter.TextFieldConfig;

import callback.ClickListenerBinder;

public class ParentCenterListBindingImpl extends ParentCenterListBinding implements ClickListenerBinder.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id table: the constructor clears the tags of all six mapped views after mapping.
   */
  private static final SparseIntArray sViewsWithIds = null;

  private final TextView labelText;
  private final ImageView startIcon;
  private final ImageView endIcon;
  private final View.OnClickListener clickCallback;
  private long dirtyFlags = -1;

  public ParentCenterListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ParentCenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, matching an onFieldChange that always returns false.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[1]
        , (EnhanceTextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    this.iconImage.setTag(null);
    this.labelText = (TextView) bindings[3];
    this.labelText.setTag(null);
    this.startIcon = (ImageView) bindings[4];
    this.startIcon.setTag(null);
    this.endIcon = (ImageView) bindings[5];
    this.endIcon.setTag(null);
    titleText.setTag(null);
    setRootTag(root);
    this.clickCallback = new ClickListenerBinder(this, 1);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
      // Set on construction; this is the only bit that attaches the click listener.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setData(com.alvetro.library.parentcenter.TextFieldConfig Data) {
    this.viewData = Data;
    synchronized(this) {
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }
  @Override
  public void setPresenter(com.alvetro.library.parentcenter.ParentCenterPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // No mask in executeBindings matches 0x1 alone, so a new presenter updates no view; it is
      // read only when a click happens.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean l = true;
    // Only BR.data and BR.presenter are accepted; any other id returns false.
    if (BR.data == variableId) {
      setData((com.alvetro.library.parentcenter.TextFieldConfig) variable);
    }
    else if (BR.presenter == variableId) {
      setPresenter((com.alvetro.library.parentcenter.ParentCenterPresenter) variable);
    }
    else {
      l = false;
    }
    return l;
  }

  @Override
  public final void onClick(int _internalCallbackViewId, View _internalCallbackView) {
    // localize variables for thread safety
    // data != null
    boolean dataJavaLangObjectNull = false;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;
    // presenter
    com.alvetro.library.parentcenter.ParentCenterPresenter presenter = this.presenter;
    // data
    com.alvetro.library.parentcenter.TextFieldConfig data = this.viewData;



    presenterJavaLangObjectNull = (presenter) != (null);
    dataJavaLangObjectNull = (data) != (null);
    if (presenterJavaLangObjectNull&&dataJavaLangObjectNull) {


      // Needs both a presenter and data, so a click before either is set is ignored. Only the
      // title is passed, not the TextFieldConfig itself.
      presenter.onItemClick(data.getTitle());
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    // com.alvetro.library.parentcenter.ParentCenterHelper.getPhoneBindVisibility(data)
    int companionGetPhoneBindVisibilityData = 0;
    // data.getHintColor()
    int dataGetHintColor = 0;
    // data
    com.alvetro.library.parentcenter.TextFieldConfig data = this.viewData;
    // data != null
    boolean dataJavaLangObjectNull = false;
    // data.getTitle()
    java.lang.String dataGetTitle = null;
    // data.getHint()
    java.lang.String dataGetHint = null;
    // com.alvetro.library.parentcenter.ParentCenterHelper.getSecondaryBindVisibility(data)
    int companionGetSecondaryBindVisibilityData = 0;
    // data.getIconRes()
    int dataGetIconRes = 0;

    // Mask 0x6 matches new data or a full invalidation. For example, after only setPresenter,
    // dirtyFlags is 0x1; both 0x1 & 0x6 and 0x1 & 0x4 are 0, so the pass binds nothing.
    if ((dirtyFlags & 0x6L) != 0) {



        // data != null
        dataJavaLangObjectNull = (data) != (null);
        // With null data, the title and hint stay null and the hint color and icon resource stay
        // 0, and these defaults are still written to the views.
        if (dataJavaLangObjectNull) {




          dataGetTitle = data.getTitle();
          dataGetHintColor = data.getHintColor();
          dataGetHint = data.getHint();
          dataGetIconRes = data.getIconRes();
        }


        // The helper receives the data even when it is null, so its own null handling decides both
        // visibilities.
        companionGetPhoneBindVisibilityData = ParentCenterHelper.INSTANCE.getPhoneBindVisibility(data);
        companionGetSecondaryBindVisibilityData = ParentCenterHelper.INSTANCE.getSecondaryBindVisibility(data);
    }

    if ((dirtyFlags & 0x4L) != 0) {
        this.rootLayout.setOnClickListener(clickCallback);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // labelText shows the hint in the hint color; startIcon's visibility is set through
        // AchievementBindAdapter, while endIcon's is set directly.
        AchievementBindAdapter.loadResourceImage(this.iconImage, dataGetIconRes, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, dataGetHint);
        this.labelText.setTextColor(dataGetHintColor);
        AchievementBindAdapter.setVisibility(this.startIcon, companionGetSecondaryBindVisibilityData);
        this.endIcon.setVisibility(companionGetPhoneBindVisibilityData);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dataGetTitle);
    }
  }
}
