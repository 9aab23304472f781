/*
 * Abstract data-binding class for one row of the parent center list, holding its root layout, icon
 * and title views plus a TextFieldConfig and a presenter that the subclass receives through
 * setData and setPresenter.
 */
package app.parentcenter.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.parentcenter.ParentCenterPresenter;
import com.alvetro.library.parentcenter.TextFieldConfig;

public abstract class ParentCenterListBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final ImageView iconImage;

  public final EnhanceTextView titleText;

  /**
   * Set by setData; the subclass reads the title, hint, hint color and icon from it.
   */
  protected TextFieldConfig viewData;

  protected ParentCenterPresenter presenter;

  protected ParentCenterListBinding(Object object, View view, int switchIndex,
      LinearLayout rootLayout, ImageView iconImage, EnhanceTextView titleText) {
    super(object, view, switchIndex);
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  public abstract void setData(TextFieldConfig data);

  public abstract void setPresenter(ParentCenterPresenter presenter);
}
