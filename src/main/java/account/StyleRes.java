package account;

import com.alvetro.library.R;

/**
 * Sounds the account-side dialogs play (the VIP purchase dialog's voice prompt).
 */
public final class StyleRes {
  public static final int styleMain = R.raw.vip_purchase_voice;
}
