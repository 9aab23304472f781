package app.widget.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.internal.ThemeEnforcement;

/** A check box whose button tint can be read from XML or taken from the theme colors. */
public class ThemedCheckBox extends AppCompatCheckBox {

  private static final int defaultStyleRes = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

  /**
   * Each row pins both enabled and checked, so exactly one row fits any state. Rows pair by index
   * with the colors built in getMaterialThemeColorsTintList, so reordering here means reordering
   * there.
   */
  private static final int[][] checkedStates = new int[][] {
    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
  };

  /**
   * Built on first use and then reused, so later theme changes do not rebuild it.
   */
  private ColorStateList materialTintList;
  private boolean useMaterialThemeColors;

  public ThemedCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.checkboxStyle);
  }

  public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);

    context = getContext();

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            R.styleable.MaterialCheckBox,
            defStyleAttr,
            defaultStyleRes
        );

    // A tint is set only when the attribute is present; otherwise nothing is passed.
    if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
      CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context, attributes, R.styleable.MaterialCheckBox_buttonTint));
    }

    // Defaults to false when the attribute is absent.
    useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

    // Recycled after the last read; no reads may follow.
    attributes.recycle();
  }

  /**
   * Lazily built once; every later call returns the same instance.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int controlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
      int controlNormal = MaterialColors.getColor(this, R.attr.colorControlNormal);
      int controlHighlight = MaterialColors.getColor(this, R.attr.colorControlHighlight);

      // Sized from checkedStates so the color array and state array always have equal length.
      int[] enabledStatesColors = new int[checkedStates.length];
      // Third argument: 1 for enabled-checked, 0.54 for enabled-unchecked, 0.38 for both disabled
      // rows, so checked state does not change the disabled color.
      enabledStatesColors[0] = MaterialColors.layer(controlHighlight, controlActivated, 1f);
      enabledStatesColors[1] = MaterialColors.layer(controlHighlight, controlNormal, 0.54f);
      enabledStatesColors[2] = MaterialColors.layer(controlHighlight, controlNormal, 0.38f);
      enabledStatesColors[3] = MaterialColors.layer(controlHighlight, controlNormal, 0.38f);

      materialTintList = new ColorStateList(checkedStates, enabledStatesColors);
    }
    return materialTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplied only when the flag is on and no button tint is set; a set result is left
    // untouched.
    if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  /**
   * Applies a color state list built from the theme colors to this view, or clears the tint.
   * <p>Note that this method would override any tint set in the view's xml.</p>
   *
   * @param useThemeColors whether to apply a color state list from the theme.
   */
  public void setUseMaterialThemeColors(boolean useThemeColors) {
    // Stored first so onAttachedToWindow sees the latest choice even if applying happens later
    // again.
    this.useMaterialThemeColors = useThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      CompoundButtonCompat.setButtonTintList(this, null);
    }
  }
}
