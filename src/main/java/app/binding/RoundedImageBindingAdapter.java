package app.binding;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Builds a view's background from bound shape values: for each of seven states (normal, pressed,
 * selected, checked, disabled, focused, activated) a shape with its fill, stroke (dashed when a dash
 * width is given), corner radii (one for all corners or one per corner), gradient, size, padding
 * and ring values, or a ready drawable for that state. Lengths are in dp; an unset value is 0 (or
 * null). A state whose values are all unset gets no entry; with only the normal state set the
 * shape itself becomes the background, else a {@link StateListDrawable} of the set states.
 */
public final class RoundedImageBindingAdapter {
    private RoundedImageBindingAdapter() {
    }

    public static void setRoundedStyle(
            View view,
            int normalShape,
            Integer normalSolidColor,
            int normalStrokeColor,
            float normalStrokeWidth,
            float normalDashWidth,
            float normalDashGap,
            float normalRadius,
            float normalTopLeftRadius,
            float normalBottomLeftRadius,
            float normalTopRightRadius,
            float normalBottomRightRadius,
            Integer normalStartColor,
            Integer normalCenterColor,
            Integer normalEndColor,
            int normalGradientAngle,
            int normalGradientType,
            Float normalGradientCenterX,
            Float normalGradientCenterY,
            float normalGradientRadius,
            float normalWidth,
            float normalHeight,
            float normalPaddingLeft,
            float normalPaddingTop,
            float normalPaddingRight,
            float normalPaddingBottom,
            float normalInnerRadius,
            float normalThickness,
            float normalInnerRadiusRatio,
            float normalThicknessRatio,
            int pressedShape,
            Integer pressedSolidColor,
            int pressedStrokeColor,
            float pressedStrokeWidth,
            float pressedDashWidth,
            float pressedDashGap,
            float pressedRadius,
            float pressedTopLeftRadius,
            float pressedBottomLeftRadius,
            float pressedTopRightRadius,
            float pressedBottomRightRadius,
            Integer pressedStartColor,
            Integer pressedCenterColor,
            Integer pressedEndColor,
            int pressedGradientAngle,
            int pressedGradientType,
            Float pressedGradientCenterX,
            Float pressedGradientCenterY,
            float pressedGradientRadius,
            float pressedWidth,
            float pressedHeight,
            float pressedPaddingLeft,
            float pressedPaddingTop,
            float pressedPaddingRight,
            float pressedPaddingBottom,
            float pressedInnerRadius,
            float pressedThickness,
            float pressedInnerRadiusRatio,
            float pressedThicknessRatio,
            int selectedShape,
            Integer selectedSolidColor,
            int selectedStrokeColor,
            float selectedStrokeWidth,
            float selectedDashWidth,
            float selectedDashGap,
            float selectedRadius,
            float selectedTopLeftRadius,
            float selectedBottomLeftRadius,
            float selectedTopRightRadius,
            float selectedBottomRightRadius,
            Integer selectedStartColor,
            Integer selectedCenterColor,
            Integer selectedEndColor,
            int selectedGradientAngle,
            int selectedGradientType,
            Float selectedGradientCenterX,
            Float selectedGradientCenterY,
            float selectedGradientRadius,
            float selectedWidth,
            float selectedHeight,
            float selectedPaddingLeft,
            float selectedPaddingTop,
            float selectedPaddingRight,
            float selectedPaddingBottom,
            float selectedInnerRadius,
            float selectedThickness,
            float selectedInnerRadiusRatio,
            float selectedThicknessRatio,
            int checkedShape,
            Integer checkedSolidColor,
            int checkedStrokeColor,
            float checkedStrokeWidth,
            float checkedDashWidth,
            float checkedDashGap,
            float checkedRadius,
            float checkedTopLeftRadius,
            float checkedBottomLeftRadius,
            float checkedTopRightRadius,
            float checkedBottomRightRadius,
            Integer checkedStartColor,
            Integer checkedCenterColor,
            Integer checkedEndColor,
            int checkedGradientAngle,
            int checkedGradientType,
            Float checkedGradientCenterX,
            Float checkedGradientCenterY,
            float checkedGradientRadius,
            float checkedWidth,
            float checkedHeight,
            float checkedPaddingLeft,
            float checkedPaddingTop,
            float checkedPaddingRight,
            float checkedPaddingBottom,
            float checkedInnerRadius,
            float checkedThickness,
            float checkedInnerRadiusRatio,
            float checkedThicknessRatio,
            int disabledShape,
            Integer disabledSolidColor,
            int disabledStrokeColor,
            float disabledStrokeWidth,
            float disabledDashWidth,
            float disabledDashGap,
            float disabledRadius,
            float disabledTopLeftRadius,
            float disabledBottomLeftRadius,
            float disabledTopRightRadius,
            float disabledBottomRightRadius,
            Integer disabledStartColor,
            Integer disabledCenterColor,
            Integer disabledEndColor,
            int disabledGradientAngle,
            int disabledGradientType,
            Float disabledGradientCenterX,
            Float disabledGradientCenterY,
            float disabledGradientRadius,
            float disabledWidth,
            float disabledHeight,
            float disabledPaddingLeft,
            float disabledPaddingTop,
            float disabledPaddingRight,
            float disabledPaddingBottom,
            float disabledInnerRadius,
            float disabledThickness,
            float disabledInnerRadiusRatio,
            float disabledThicknessRatio,
            int focusedShape,
            Integer focusedSolidColor,
            int focusedStrokeColor,
            float focusedStrokeWidth,
            float focusedDashWidth,
            float focusedDashGap,
            float focusedRadius,
            float focusedTopLeftRadius,
            float focusedBottomLeftRadius,
            float focusedTopRightRadius,
            float focusedBottomRightRadius,
            Integer focusedStartColor,
            Integer focusedCenterColor,
            Integer focusedEndColor,
            int focusedGradientAngle,
            int focusedGradientType,
            Float focusedGradientCenterX,
            Float focusedGradientCenterY,
            float focusedGradientRadius,
            float focusedWidth,
            float focusedHeight,
            float focusedPaddingLeft,
            float focusedPaddingTop,
            float focusedPaddingRight,
            float focusedPaddingBottom,
            float focusedInnerRadius,
            float focusedThickness,
            float focusedInnerRadiusRatio,
            float focusedThicknessRatio,
            int activatedShape,
            Integer activatedSolidColor,
            int activatedStrokeColor,
            float activatedStrokeWidth,
            float activatedDashWidth,
            float activatedDashGap,
            float activatedRadius,
            float activatedTopLeftRadius,
            float activatedBottomLeftRadius,
            float activatedTopRightRadius,
            float activatedBottomRightRadius,
            Integer activatedStartColor,
            Integer activatedCenterColor,
            Integer activatedEndColor,
            int activatedGradientAngle,
            int activatedGradientType,
            Float activatedGradientCenterX,
            Float activatedGradientCenterY,
            float activatedGradientRadius,
            float activatedWidth,
            float activatedHeight,
            float activatedPaddingLeft,
            float activatedPaddingTop,
            float activatedPaddingRight,
            float activatedPaddingBottom,
            float activatedInnerRadius,
            float activatedThickness,
            float activatedInnerRadiusRatio,
            float activatedThicknessRatio,
            Drawable normalDrawable,
            Drawable pressedDrawable,
            Drawable selectedDrawable,
            Drawable checkedDrawable,
            Drawable disabledDrawable,
            Drawable focusedDrawable,
            Drawable activatedDrawable) {
        float density = view.getResources().getDisplayMetrics().density;
        Drawable normal = normalDrawable != null ? normalDrawable : shape(density, normalShape, normalSolidColor, normalStrokeColor, normalStrokeWidth, normalDashWidth, normalDashGap, normalRadius, normalTopLeftRadius, normalBottomLeftRadius, normalTopRightRadius, normalBottomRightRadius, normalStartColor, normalCenterColor, normalEndColor, normalGradientAngle, normalGradientType, normalGradientCenterX, normalGradientCenterY, normalGradientRadius, normalWidth, normalHeight, normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom, normalInnerRadius, normalThickness, normalInnerRadiusRatio, normalThicknessRatio);
        Drawable pressed = pressedDrawable != null ? pressedDrawable : shape(density, pressedShape, pressedSolidColor, pressedStrokeColor, pressedStrokeWidth, pressedDashWidth, pressedDashGap, pressedRadius, pressedTopLeftRadius, pressedBottomLeftRadius, pressedTopRightRadius, pressedBottomRightRadius, pressedStartColor, pressedCenterColor, pressedEndColor, pressedGradientAngle, pressedGradientType, pressedGradientCenterX, pressedGradientCenterY, pressedGradientRadius, pressedWidth, pressedHeight, pressedPaddingLeft, pressedPaddingTop, pressedPaddingRight, pressedPaddingBottom, pressedInnerRadius, pressedThickness, pressedInnerRadiusRatio, pressedThicknessRatio);
        Drawable selected = selectedDrawable != null ? selectedDrawable : shape(density, selectedShape, selectedSolidColor, selectedStrokeColor, selectedStrokeWidth, selectedDashWidth, selectedDashGap, selectedRadius, selectedTopLeftRadius, selectedBottomLeftRadius, selectedTopRightRadius, selectedBottomRightRadius, selectedStartColor, selectedCenterColor, selectedEndColor, selectedGradientAngle, selectedGradientType, selectedGradientCenterX, selectedGradientCenterY, selectedGradientRadius, selectedWidth, selectedHeight, selectedPaddingLeft, selectedPaddingTop, selectedPaddingRight, selectedPaddingBottom, selectedInnerRadius, selectedThickness, selectedInnerRadiusRatio, selectedThicknessRatio);
        Drawable checked = checkedDrawable != null ? checkedDrawable : shape(density, checkedShape, checkedSolidColor, checkedStrokeColor, checkedStrokeWidth, checkedDashWidth, checkedDashGap, checkedRadius, checkedTopLeftRadius, checkedBottomLeftRadius, checkedTopRightRadius, checkedBottomRightRadius, checkedStartColor, checkedCenterColor, checkedEndColor, checkedGradientAngle, checkedGradientType, checkedGradientCenterX, checkedGradientCenterY, checkedGradientRadius, checkedWidth, checkedHeight, checkedPaddingLeft, checkedPaddingTop, checkedPaddingRight, checkedPaddingBottom, checkedInnerRadius, checkedThickness, checkedInnerRadiusRatio, checkedThicknessRatio);
        Drawable disabled = disabledDrawable != null ? disabledDrawable : shape(density, disabledShape, disabledSolidColor, disabledStrokeColor, disabledStrokeWidth, disabledDashWidth, disabledDashGap, disabledRadius, disabledTopLeftRadius, disabledBottomLeftRadius, disabledTopRightRadius, disabledBottomRightRadius, disabledStartColor, disabledCenterColor, disabledEndColor, disabledGradientAngle, disabledGradientType, disabledGradientCenterX, disabledGradientCenterY, disabledGradientRadius, disabledWidth, disabledHeight, disabledPaddingLeft, disabledPaddingTop, disabledPaddingRight, disabledPaddingBottom, disabledInnerRadius, disabledThickness, disabledInnerRadiusRatio, disabledThicknessRatio);
        Drawable focused = focusedDrawable != null ? focusedDrawable : shape(density, focusedShape, focusedSolidColor, focusedStrokeColor, focusedStrokeWidth, focusedDashWidth, focusedDashGap, focusedRadius, focusedTopLeftRadius, focusedBottomLeftRadius, focusedTopRightRadius, focusedBottomRightRadius, focusedStartColor, focusedCenterColor, focusedEndColor, focusedGradientAngle, focusedGradientType, focusedGradientCenterX, focusedGradientCenterY, focusedGradientRadius, focusedWidth, focusedHeight, focusedPaddingLeft, focusedPaddingTop, focusedPaddingRight, focusedPaddingBottom, focusedInnerRadius, focusedThickness, focusedInnerRadiusRatio, focusedThicknessRatio);
        Drawable activated = activatedDrawable != null ? activatedDrawable : shape(density, activatedShape, activatedSolidColor, activatedStrokeColor, activatedStrokeWidth, activatedDashWidth, activatedDashGap, activatedRadius, activatedTopLeftRadius, activatedBottomLeftRadius, activatedTopRightRadius, activatedBottomRightRadius, activatedStartColor, activatedCenterColor, activatedEndColor, activatedGradientAngle, activatedGradientType, activatedGradientCenterX, activatedGradientCenterY, activatedGradientRadius, activatedWidth, activatedHeight, activatedPaddingLeft, activatedPaddingTop, activatedPaddingRight, activatedPaddingBottom, activatedInnerRadius, activatedThickness, activatedInnerRadiusRatio, activatedThicknessRatio);
        if (pressed == null && selected == null && checked == null && disabled == null && focused == null
                && activated == null) {
            view.setBackground(normal);
            return;
        }
        StateListDrawable list = new StateListDrawable();
        if (pressed != null) {
            list.addState(new int[]{android.R.attr.state_pressed}, pressed);
        }
        if (selected != null) {
            list.addState(new int[]{android.R.attr.state_selected}, selected);
        }
        if (checked != null) {
            list.addState(new int[]{android.R.attr.state_checked}, checked);
        }
        if (disabled != null) {
            list.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        }
        if (focused != null) {
            list.addState(new int[]{android.R.attr.state_focused}, focused);
        }
        if (activated != null) {
            list.addState(new int[]{android.R.attr.state_activated}, activated);
        }
        list.addState(new int[0], normal != null ? normal : new GradientDrawable());
        view.setBackground(list);
    }

    /** The state's shape, or null when none of its fill, stroke or gradient values is set. */
    private static GradientDrawable shape(
            float density,
            int shape,
            Integer solidColor,
            int strokeColor,
            float strokeWidth,
            float dashWidth,
            float dashGap,
            float radius,
            float topLeftRadius,
            float bottomLeftRadius,
            float topRightRadius,
            float bottomRightRadius,
            Integer startColor,
            Integer centerColor,
            Integer endColor,
            int gradientAngle,
            int gradientType,
            Float gradientCenterX,
            Float gradientCenterY,
            float gradientRadius,
            float width,
            float height,
            float paddingLeft,
            float paddingTop,
            float paddingRight,
            float paddingBottom,
            float innerRadius,
            float thickness,
            float innerRadiusRatio,
            float thicknessRatio) {
        boolean gradient = startColor != null || endColor != null;
        if (solidColor == null && strokeWidth <= 0f && !gradient) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        if (shape == GradientDrawable.RING) {
            if (innerRadius > 0f) {
                drawable.setInnerRadius((int) (innerRadius * density + 0.5f));
            } else if (innerRadiusRatio > 0f) {
                drawable.setInnerRadiusRatio(innerRadiusRatio);
            }
            if (thickness > 0f) {
                drawable.setThickness((int) (thickness * density + 0.5f));
            } else if (thicknessRatio > 0f) {
                drawable.setThicknessRatio(thicknessRatio);
            }
        }
        if (gradient) {
            int start = startColor != null ? startColor : 0;
            int end = endColor != null ? endColor : 0;
            drawable.setColors(centerColor != null ? new int[]{start, centerColor, end} : new int[]{start, end});
            drawable.setGradientType(gradientType);
            drawable.setOrientation(orientation(gradientAngle));
            if (gradientCenterX != null || gradientCenterY != null) {
                drawable.setGradientCenter(gradientCenterX != null ? gradientCenterX : 0.5f,
                        gradientCenterY != null ? gradientCenterY : 0.5f);
            }
            if (gradientRadius > 0f) {
                drawable.setGradientRadius(gradientRadius * density);
            }
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        if (strokeWidth > 0f) {
            drawable.setStroke((int) (strokeWidth * density + 0.5f), strokeColor, dashWidth * density, dashGap * density);
        }
        if (topLeftRadius > 0f || topRightRadius > 0f || bottomRightRadius > 0f || bottomLeftRadius > 0f) {
            float tl = topLeftRadius * density;
            float tr = topRightRadius * density;
            float br = bottomRightRadius * density;
            float bl = bottomLeftRadius * density;
            drawable.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        } else if (radius > 0f) {
            drawable.setCornerRadius(radius * density);
        }
        if (width > 0f || height > 0f) {
            drawable.setSize((int) (width * density + 0.5f), (int) (height * density + 0.5f));
        }
        if (paddingLeft > 0f || paddingTop > 0f || paddingRight > 0f || paddingBottom > 0f) {
            drawable.setPadding((int) (paddingLeft * density + 0.5f), (int) (paddingTop * density + 0.5f),
                    (int) (paddingRight * density + 0.5f), (int) (paddingBottom * density + 0.5f));
        }
        return drawable;
    }

    /** A gradient angle in degrees (a multiple of 45, 0 = left to right, counter-clockwise). */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
