package account;

import com.alvetro.library.R;

/**
 * Resource ids that ShareHelper reads: colorFourth is the text shown when WeChat is not installed.
 */
public final class ColorRes2 {
  public static final int colorFourth = R.string.share_wechat_not_installed;
}
