/*
 * Custom button built on RelativeLayout. The constructor reads styled attributes, looks up
 * background colors for one of four styles, then builds a centered horizontal row holding an
 * optional icon and a font text view. onDraw paints a rounded body in the color that matches the
 * enabled, pressed and clickable state. For enabled styles other than 1 it first paints a faint,
 * inset shadow. styleType indexes the three color arrays and also selects the text color, the
 * disabled alpha and the loading animation file. setLoading adds or removes a looping Lottie view
 * pinned to the right edge.
 */
package com.bravomex.android.uicomponent.button;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.bravomex.android.uicomponent.textview.JLGLFontTextView;

import pd.DefaultStyleRes;
import pd.FlavorViewModel;
import pd.PopupManager;
import pd.StyleAttrs;

public class ShadowLoadingTextView extends RelativeLayout {

    private Context context;
    private float sidePadding;
    private float cornerRadius;

    private boolean emphasizedText;
    private boolean lightText;

    private int textColor;
    private float textSize;
    private String text;
    private Drawable leftIcon;

    //0: default icon size
    //1: small icon size
    private int iconSizeType;

    //0: common style
    //1: secondary style
    //2: marketing style
    //3: warning style
    private int styleType;

    /**
     * Applied by initViews through setClickable and setEnabled once the children exist, so the
     * alpha logic in setEnabled can reach them.
     */
    private boolean initialEnabled;
    private boolean initialClickable;

    private RelativeLayout.LayoutParams contentParams;
    private LinearLayout contentLayout;

    private LinearLayout.LayoutParams iconParams;
    private ImageView iconView;

    private LinearLayout.LayoutParams textParams;
    private JLGLFontTextView textView;


    private RelativeLayout.LayoutParams loadingParams;
    private LottieAnimationView loadingView;

    private int normalBgColor;
    private int disabledBgColor;
    private int pressedBgColor;

    /**
     * Indexed by styleType, so each of the three color arrays needs four entries in the same style
     * order; a style outside 0 to 3 throws on lookup.
     */
    private int[] normalColorRes = {
            FlavorViewModel.a,
            FlavorViewModel.i,
            FlavorViewModel.k, //marketing
            FlavorViewModel.j //warning
    };
    private int[] disabledColorRes = {
            FlavorViewModel.d,
            FlavorViewModel.h,
            FlavorViewModel.m,
            FlavorViewModel.l
    };

    private int[] pressedColorRes = {
            FlavorViewModel.b,
            FlavorViewModel.f,
            FlavorViewModel.g,
            FlavorViewModel.e
    };

    public ShadowLoadingTextView(Context context, AttributeSet attrs){
        // Supplies DefaultStyleRes.b as the default style when the view is inflated with
        // attributes only.
        this(context, attrs, DefaultStyleRes.b);
    }

    public ShadowLoadingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, StyleAttrs.g0, defStyle, 0);

        sidePadding = a.getDimension(StyleAttrs.h0, getResources().getDimension(PopupManager.d));
        cornerRadius = a.getDimension(StyleAttrs.o0, getResources().getDimension(PopupManager.b));
        emphasizedText = a.getBoolean(StyleAttrs.m0, true);
        lightText = a.getBoolean(StyleAttrs.l0, false);
        textSize = a.getDimension(StyleAttrs.q0, getResources().getDimension(PopupManager.a));
        text = a.getString(StyleAttrs.p0);
        leftIcon = a.getDrawable(StyleAttrs.n0);
        iconSizeType = a.getInt(StyleAttrs.k0, 0);
        styleType = a.getInt(StyleAttrs.r0, 0);
        initialEnabled = a.getBoolean(StyleAttrs.j0, true);
        initialClickable = a.getBoolean(StyleAttrs.i0, true);

        // A non-null background also clears the ViewGroup's skip-draw flag, so onDraw runs and
        // paints the rounded body.
        setBackgroundColor(context.getResources().getColor(FlavorViewModel.o));
        // Runs before initViews while textView is still null, so only textColor is stored here;
        // addTextView applies it later.
        applyStyleColors(styleType);

        // Every attribute has been copied into fields by now, so the TypedArray can be recycled.
        a.recycle();

        initViews();
    }

    private void initContentLayout(){
        if (contentLayout == null) {
            contentLayout = new LinearLayout(context);
        }
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);


        contentParams = (RelativeLayout.LayoutParams) orDefaultRelativeParams(contentParams);
        // Centers the icon-and-text row; the loading view is added as a separate sibling so it
        // does not shift the row.
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        addIconView(contentLayout);

        addTextView(contentLayout);

        addView(contentLayout, contentParams);
    }

    private void addIconView(LinearLayout parent){
        if (iconView == null) {
            iconView = new ImageView(context);
        }

        iconParams = (LinearLayout.LayoutParams) orDefaultLinearParams(iconParams);

        iconParams.gravity = Gravity.CENTER_VERTICAL;

        // The icon is a square whose side comes from getDrawableHeight, so both dimensions follow
        // iconSizeType.
        iconParams.width = getDrawableHeight();
        iconParams.height = getDrawableHeight();
        iconView.setLayoutParams(iconParams);

        if (iconView != null) {
            iconView.setVisibility(leftIcon != null ? View.VISIBLE : View.GONE);
            iconView.setImageDrawable(leftIcon);
        }

        parent.addView(iconView);
    }

    private void showLoadingView(){
        if (loadingView == null) {
            loadingView = new LottieAnimationView(context);
        }

        loadingParams = (RelativeLayout.LayoutParams) orDefaultRelativeParams(loadingParams);
        loadingParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);

        loadingParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);

        loadingParams.width = getDrawableHeight();
        loadingParams.height = getDrawableHeight();

        loadingView.setLayoutParams(loadingParams);
        // Only a detached view is added and started, so repeated setLoading(true) calls neither
        // add it twice nor restart it; after setLoading(false) it is re-added with the file for
        // the current styleType, grey for style 1 and white otherwise.
        if (loadingView.getParent() == null) {
            this.addView(loadingView);
            String animFileName = styleType == 1 ? "shadow_text_loading_grey.json" :
                    "shadow_text_loading_white.json";
            loadingView.setAnimation(animFileName);
            loadingView.setRepeatCount(ValueAnimator.INFINITE);
            loadingView.t();
        }
    }

    private void addTextView(LinearLayout parent){
        if (textView == null) {
            textView = new JLGLFontTextView(context);
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        textView.setTextColor(textColor);
        // lightText takes priority over emphasizedText; with both false the text keeps the text
        // view's default weight.
        if (lightText) {
            textView.setRegular();
        } else if (emphasizedText) {
            textView.setBold();
        }

        textParams = (LinearLayout.LayoutParams) orDefaultLinearParams(textParams);
        textParams.gravity = Gravity.CENTER_VERTICAL;

        // Right padding is four sidePadding units for the default icon size and three for small,
        // e.g. sidePadding 4px gives 16px or 12px.
        if (leftIcon != null) {
            textView.setPadding(0, 0, (int)(sidePadding * (iconSizeType == 0 ? 4 : 3)), 0);
        }
        else {
            textView.setPadding(0, 0, 0, 0);
        }

        parent.addView(textView, textParams);
    }

    private void initViews() {
        initContentLayout();
        setClickable(initialClickable);
        setEnabled(initialEnabled);
    }

    private int getDrawableHeight(){
        // Icon size type 0 selects PopupManager.e and any other value PopupManager.c; the
        // dimension is truncated to whole pixels.
        return (int)getResources().getDimension(iconSizeType == 0 ? PopupManager.e : PopupManager.c);
    }

    /**
     * Disabled takes priority over pressed: a disabled view always gets disabledBgColor, and the
     * pressed color shows only while the view is also clickable.
     */
    private int getShadowBgColor() {
        if (isEnabled()) {
            if (isPressed() && isClickable()) {
                return pressedBgColor;
            }
            else {
                return normalBgColor;
            }
        } else {
            return disabledBgColor;
        }
    }

    private void applyStyleColors(int style) {
        normalBgColor = getResources().getColor(normalColorRes[style]);
        disabledBgColor = getResources().getColor(disabledColorRes[style]);
        pressedBgColor = getResources().getColor(pressedColorRes[style]);

        // Style 1 has its own text color; styles 0, 2 and 3 share one.
        textColor = style == 1 ? getResources().getColor(FlavorViewModel.c) : getResources().getColor(FlavorViewModel.n);
        // textView is still null when the constructor calls this, hence the guard.
        if (textView != null) {
            textView.setTextColor(textColor);
        }
    }


    /// Methods ///

    public LinearLayout.LayoutParams orDefaultLinearParams(LinearLayout.LayoutParams params) {
        return params == null ? new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ) : params;
    }

    public RelativeLayout.LayoutParams orDefaultRelativeParams(RelativeLayout.LayoutParams params) {
        return params == null ? new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ) : params;
    }

    /// Override methods ///

    @Override
    protected void onDraw(Canvas canvas) {
        // The shadow is skipped when the view is disabled and for style 1, which leaves only the
        // body.
        if (isEnabled() && styleType != 1) {
            // draw shadow
            Paint paint2 = new Paint();
            paint2.setStyle(Paint.Style.FILL);
            paint2.setColor(getShadowBgColor());

            // An alpha of 25 out of 255 makes the shadow about 10% opaque.
            paint2.setAlpha(25);
            paint2.setAntiAlias(true);

            // With width 200, height 48 and sidePadding 4, the shadow spans (4,16)-(196,48) and
            // the body (0,4)-(200,44), so the shadow shows only as a 4px band below the body,
            // inset on both sides.
            RectF rectF2 = new RectF(sidePadding, sidePadding * 4, getWidth() - sidePadding, getHeight());
            canvas.drawRoundRect(rectF2, cornerRadius, cornerRadius, paint2);
        }

        // Drawn after the shadow, so the body covers the shadow's upper part.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getShadowBgColor());

        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, sidePadding, getWidth(), getHeight() - sidePadding);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        super.onDraw(canvas);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Before initViews the children are null, so only the enabled flag changes.
        super.setEnabled(enabled);

        if (textView != null && iconView != null) {
            if (enabled) {
                textView.setAlpha(1.0f);
                iconView.setImageAlpha(255);
            }
            else {
                // Style 1 uses 0.3 and 76/255; the others use 0.8 and 204/255, so the text and
                // icon fade by the same amount.
                textView.setAlpha(styleType == 1 ? 0.3f : 0.8f);
                iconView.setImageAlpha(styleType == 1 ? 76 : 204);
            }
        }
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        // Redraws so that onDraw picks the pressed or normal color from getShadowBgColor.
        invalidate();
    }

    /// Public Methods ///

    public void setLeftIcon(Drawable icon) {
        leftIcon = icon;

        iconView.setImageDrawable(leftIcon);

        // Uses the same padding rule as addTextView, so replacing the icon keeps the row spacing
        // consistent.
        if (leftIcon != null) {
            textView.setPadding(0, 0, (int)(sidePadding * (iconSizeType == 0 ? 4 : 3)), 0);
            iconView.setVisibility(VISIBLE);
        }
        else {
            textView.setPadding(0, 0, 0, 0);
            iconView.setVisibility(GONE);
        }
    }

    public void setLeftIconVisible(int visibility) {
        // Only toggles visibility; the text padding set for a non-null icon stays in place.
        iconView.setVisibility(visibility);
    }

    public void setShadowText(String text) {
        // Changes the displayed text only; the text field keeps the value read from the
        // attributes.
        textView.setText(text);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingView();
        }
        else {
            removeView(loadingView);
        }
    }

    public void setUserStyle(ShadowTextUserStyle style) {
        // useType must be 0 to 3 because it indexes the color arrays.
        styleType = style.useType;
        applyStyleColors(styleType);
        // Repeats setEnabled's alpha rule for the new styleType without calling super.setEnabled.
        if (isEnabled()) {
            textView.setAlpha(1.0f);
            iconView.setImageAlpha(255);
        } else {
            textView.setAlpha(styleType == 1 ? 0.3f : 0.8f);
            iconView.setImageAlpha(styleType == 1 ? 76 : 204);
        }
        // Repaints with the new colors; a loading animation that is already attached keeps its old
        // file until it is removed and shown again.
        invalidate();
    }

}
