/*
 * Declares the typed binding for a progress layout: a title, a back image, a progress container
 * with left and right images, a progress bar and five text views, plus a protected slot for a
 * StubViewModel. A subclass passes the views it found to the constructor, which stores each one
 * once in a public final field. This class has no static bind or inflate helpers, so instances
 * come only from a subclass.
 */
package app.onboarding.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.CustomWithStatusTextView;
import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.magicprogresswidget.MagicProgressBar;
import onboarding.viewmodel.StubViewModel;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  public final CustomWithStatusTextView titleView;

  public final ImageView backImage;

  public final RelativeLayout progressContainer;

  public final ImageView leftImage;

  public final ImageView rightImage;

  public final EnhanceTextView firstText;

  public final MagicProgressBar progressBar;

  public final EnhanceTextView secondText;

  public final EnhanceTextView thirdText;

  public final EnhanceTextView fourthText;

  public final EnhanceTextView fifthText;

  /**
   * Written by the implementation's setViewModel. Nothing in this class reads it.
   */
  protected StubViewModel mViewModel;

  /**
   * The parameter order fixes which view lands in which field, so a subclass must pass its views
   * in exactly this order.
   */
  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomWithStatusTextView titleView, ImageView backImage, RelativeLayout progressContainer,
      ImageView leftImage, ImageView rightImage, EnhanceTextView firstText, MagicProgressBar progressBar,
      EnhanceTextView secondText, EnhanceTextView thirdText, EnhanceTextView fourthText,
      EnhanceTextView fifthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.backImage = backImage;
    this.progressContainer = progressContainer;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.firstText = firstText;
    this.progressBar = progressBar;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }
}
