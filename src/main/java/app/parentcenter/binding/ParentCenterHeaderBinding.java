/*
 * Abstract data-binding class holding a root layout, a VIP layout and three text views, plus three
 * variables (a VIP entity, user info data and a presenter) that a subclass receives through the
 * abstract setters.
 */
package app.parentcenter.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.alvetro.library.common.widget.EnhanceTextView;
import com.alvetro.library.coremodel.http.data.UserInfoEntity;
import com.alvetro.library.coremodel.http.data.VipEntity;
import com.alvetro.library.parentcenter.ParentCenterPresenter;

public abstract class ParentCenterHeaderBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RelativeLayout vipLayout;

  public final EnhanceTextView nameText;

  public final EnhanceTextView phoneText;

  public final EnhanceTextView vipText;

  protected VipEntity vip;

  /**
   * Null until setUserInfo is called on a subclass; the same holds for vip and presenter with
   * their setters.
   */
  protected UserInfoEntity.UserInfoData userInfo;

  protected ParentCenterPresenter presenter;

  protected ParentCenterHeaderBinding(Object object, View view, int switchIndex,
      LinearLayout rootLayout, RelativeLayout vipLayout, EnhanceTextView nameText,
      EnhanceTextView phoneText, EnhanceTextView vipText) {
    super(object, view, switchIndex);
    this.rootLayout = rootLayout;
    this.vipLayout = vipLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.vipText = vipText;
  }

  public abstract void setPresenter(ParentCenterPresenter presenter);

  public abstract void setUserInfo(UserInfoEntity.UserInfoData userInfo);

  public abstract void setVip(VipEntity vip);

}
