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

/**
 * View fields are final and set once in the constructor. babyInfoViewModel is null until
 * setViewModel is called.
 */
public abstract class BabyInfoEditBinding extends ViewDataBinding {
  public final BabyInfoEditView babyInfoEdit;

  public final ImageView iconImage;

  public final RoundedImageView avatarImage;

  public final Space spacer;

  public final TextView titleText;

  public final RelativeLayout rootLayout;

  protected BabyinfoEditViewModel babyInfoViewModel;

  protected BabyInfoEditBinding(Object object, View view, int switchIndex,
      BabyInfoEditView babyInfoEdit, ImageView iconImage, RoundedImageView avatarImage,
      Space spacer, TextView titleText, RelativeLayout rootLayout) {
    super(object, view, switchIndex);
    this.babyInfoEdit = babyInfoEdit;
    this.iconImage = iconImage;
    this.avatarImage = avatarImage;
    this.spacer = spacer;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(BabyinfoEditViewModel viewModel);

  /**
   * Forwards DataBindingUtil.getDefaultComponent() as the component to the two-argument overload.
   */
  public static BabyInfoEditBinding inflate(View inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.i is cast to BabyInfoEditBinding, which fails with
   * ClassCastException if another binding type comes back.
   */
  @Deprecated
  public static BabyInfoEditBinding inflate(View inflater, Object component) {
    return (BabyInfoEditBinding) ViewDataBinding.bind(component, inflater, LayoutRes.babyInfoEdit);
  }
}
