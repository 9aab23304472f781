/*
 * Abstract data-binding class for the baby info edit layout. It keeps final references to six of
 * the layout's views and a view model field that a concrete subclass fills through setViewModel.
 * The static inflate methods bind an existing view against LayoutRes.babyInfoEdit and cast the
 * result to this type.
 */
package app.parentcenter.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.alvetro.library.coremodel.viewmodel.BabyinfoEditViewModel;
import com.alvetro.library.coremodel.widget.BabyInfoEditView;
import com.alvetro.library.parentcenter.LayoutRes;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class BabyInfoEditBinding extends ViewDataBinding {
  public final BabyInfoEditView babyInfoEdit;

  public final ImageView backImageView;

  public final RoundedImageView avatarImage;

  public final Space spacer;

  public final TextView titleText;

  public final RelativeLayout topBar;

  /**
   * Null until setViewModel runs; the subclass reads it on click, in the inverse listener and
   * during bindings, and null-checks it each time.
   */
  protected BabyinfoEditViewModel babyInfoViewModel;

  protected BabyInfoEditBinding(Object object, View view, int switchIndex,
      BabyInfoEditView babyInfoEdit, ImageView backImageView, RoundedImageView avatarImage,
      Space spacer, TextView titleText, RelativeLayout topBar) {
    super(object, view, switchIndex);
    this.babyInfoEdit = babyInfoEdit;
    this.backImageView = backImageView;
    this.avatarImage = avatarImage;
    this.spacer = spacer;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  public abstract void setViewModel(BabyinfoEditViewModel viewModel);

  /**
   * Forwards DataBindingUtil.getDefaultComponent() as the component to the two-argument overload.
   */
  public static BabyInfoEditBinding inflate(View inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BabyInfoEditBinding inflate(View inflater, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a subclass
    // of this class.
    return (BabyInfoEditBinding) ViewDataBinding.bind(component, inflater, LayoutRes.babyInfoEdit);
  }
}
