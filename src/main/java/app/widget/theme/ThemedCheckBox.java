package app.widget.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.o_2;
import androidx.core.widget.d_2;

import app.res.b_2;
import app.res.k_2;
import app.res.l_2;

import com.google.android.material.internal.ThemeEnforcement;

import o3.c_2;

/** A check box whose button tint can be read from XML or taken from the theme colors. */
public class ThemedCheckBox extends o_2 {

  private static final int defaultStyleRes = k_2.s;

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
    this(context, attrs, b_2.A);
  }

  public ThemedCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(s3.a_2.c(context, attrs, defStyleAttr, defaultStyleRes), attrs, defStyleAttr);

    context = getContext();

    TypedArray attributes =
        ThemeEnforcement.obtainStyledAttributes(
            context,
            attrs,
            l_2.n3,
            defStyleAttr,
            defaultStyleRes
        );

    // A tint goes to d_2.c only when the attribute is present; otherwise nothing is passed.
    if (attributes.hasValue(l_2.o3)) {
      d_2.c(this, c_2.a(context, attributes, l_2.o3));
    }

    // Defaults to false when the attribute is absent.
    useMaterialThemeColors = attributes.getBoolean(l_2.p3, false);

    // Recycled after the last read; no reads may follow.
    attributes.recycle();
  }

  /**
   * Lazily built once; every later call returns the same instance.
   */
  private ColorStateList getMaterialThemeColorsTintList() {
    if (materialTintList == null) {
      int controlActivated = h3.a_2.c(this, b_2.h);
      int controlNormal = h3.a_2.c(this, b_2.j);
      int controlHighlight = h3.a_2.c(this, b_2.m);

      // Sized from checkedStates so the color array and state array always have equal length.
      int[] enabledStatesColors = new int[checkedStates.length];
      // Third argument: 1 for enabled-checked, 0.54 for enabled-unchecked, 0.38 for both disabled
      // rows, so checked state does not change the disabled color.
      enabledStatesColors[0] = h3.a_2.f(controlHighlight, controlActivated, 1f);
      enabledStatesColors[1] = h3.a_2.f(controlHighlight, controlNormal, 0.54f);
      enabledStatesColors[2] = h3.a_2.f(controlHighlight, controlNormal, 0.38f);
      enabledStatesColors[3] = h3.a_2.f(controlHighlight, controlNormal, 0.38f);

      materialTintList = new ColorStateList(checkedStates, enabledStatesColors);
    }
    return materialTintList;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplied only when the flag is on and d_2.b returns null; a non-null result is left
    // untouched.
    if (useMaterialThemeColors && d_2.b(this) == null) {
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
      d_2.c(this, getMaterialThemeColorsTintList());
    } else {
      d_2.c(this, null);
    }
  }
}
