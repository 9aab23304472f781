/*
 * Single subtitle text view that owns a subtitle engine built from the path attribute and acts as
 * its prepared and change listener. When captions are ready the engine is started; on each change
 * the view picks the subtitle whose layer equals subtitlePath, sets size, stroke and colours,
 * builds highlight and italic spans, and shows or hides its parent. Drawing runs a fill pass and
 * then a stroke pass over it. setCallBack must be called before any change arrives, since the
 * change handler reads it without a null check. The remaining provider methods pass straight to
 * the engine.
 */
package com.bravomex.android.video.caption.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.subtitle.Subtitle;
import app.subtitle.SubtitleStyle;

import com.bravomex.android.video.caption.CaptionStyle;
import com.bravomex.android.video.caption.utils.ItalicTypefaceSpan;

import java.util.List;

import subtitle.PlaybackControl;
import subtitle.StyleableRes;
import subtitle.SubtitleCallback;
import subtitle.SubtitleListener;
import subtitle.SubtitleManager;
import subtitle.SubtitleProvider;

import textspan.SpanBuilder;

@SuppressLint("AppCompatCustomView")
public class SimpleSubtitleView extends TextView implements SubtitleProvider, SubtitleProvider.OnSubtitleChangeListener, SubtitleProvider.OnSubtitlePreparedListener {

    /**
     * Read from the path attribute and used twice: passed to the engine constructor and matched
     * against each subtitle's layer.
     */
    private String subtitlePath = "";

    private SubtitleProvider engine;

    private Typeface italicTypeface;
    private Typeface regularTypeface;

    private int[] videoSize;

    private SubtitleCallback callBack;

    private float skewX;

    private int strokeColor = Color.parseColor("#FFFFFF");
    private int fillColor;
    private float strokeWidth = 0;

    public SimpleSubtitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private float scaleByPlayRes(float fontSize) {
        // Integer ratios of video size to the script's play resolution; e.g. video 1920x1080 over
        // 640x360 gives max(3, 3) = 3, so size 20 becomes 60, while a smaller video gives 0 and
        // falls back to 1.
        int scale = 1;
        if (videoSize != null && videoSize.length > 1) {
            int videoWidth = videoSize[0];
            int videoHeight = videoSize[1];
            int[] ass = getPlayRes();
            if (ass != null && ass.length > 1) {
                int assWidth = ass[0];
                int assHeight = ass[1];
                scale = Math.max(videoWidth / assWidth, videoHeight / assHeight);

            }
        }

        return fontSize * (scale > 0 ? scale : 1);
    }


    public SimpleSubtitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray styledAttrs = getContext().getTheme().obtainStyledAttributes(attrs, StyleableRes.subtitleView, defStyle, 0);
        this.subtitlePath = styledAttrs.getString(StyleableRes.subtitleViewPath);
        // The path must be read before this, since the engine is constructed with it.
        initEngine();
        styledAttrs.recycle();
    }

    public void setVideoSize(int[] video) {
        this.videoSize = video;
    }

    private void initEngine() {
        engine = new SubtitleManager(subtitlePath);
        engine.setOnSubtitlePreparedListener(this);
        engine.setOnSubtitleChangeListener(this);
        loadFonts();
        // 30 degrees gives skewX = -tan(30°) ≈ -0.577, leaning glyphs right.
        updateSkew(30);
    }

    private void updateSkew(int angle) {
        // Multiples of 90 get no skew, as tan is zero at 0 and 180 and unbounded at 90 and 270.
        if (angle % 90 == 0) {
            this.skewX = 0;
        } else {
            this.skewX = (float) (-1 * Math.tan((angle * Math.PI) / 180));
        }
        Log.d("SimpleSubtitleView", "the skewX is " + skewX);
    }


    private void loadFonts() {
        AssetManager am = getResources().getAssets();
        regularTypeface = Typeface.createFromAsset(am, "fonts/Jiligaga-Bold.ttf");
        italicTypeface = Typeface.createFromAsset(am, "fonts/Jiligaga-BoldItalic.ttf");
        setTypeface(regularTypeface);
    }

    @Override
    public void onRefreshType(CaptionStyle style) {

    }

    @Override
    public void onCaptionsReady(List<Subtitle> ready) {
        Log.i("SimpleSubtitleView", "[onSubtitlePrepared]: " + ready);
        start();
    }


    @Override
    public void onSubtitleChanged(List<Subtitle> subtitles) {
        Log.i("SimpleSubtitleView", subtitlePath + " --> [onSubtitleChanged]: " + subtitles);
        Subtitle subtitle = null;
        // The first subtitle whose layer matches wins; with no match subtitle stays null and the
        // else branch clears the text.
        if (subtitles != null && subtitles.size() > 0) {
            for (Subtitle s : subtitles) {
                if (subtitlePath != null && subtitlePath.equals(s.layer)) {
                    subtitle = s;
                    break;
                }
            }
        }
        // When the callback is disabled nothing changes, so the last text and container visibility
        // stay as they were.
        if (!callBack.isEnabled()) {
            return;
        }
        ViewGroup container = (ViewGroup) getParent();
        if (subtitle != null && callBack.isStyleEnabled()) {
            if (container.getVisibility() == View.INVISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            SubtitleStyle style = subtitle.style;
            strokeWidth = style.strokeWidth;
            strokeColor = Color.parseColor(style.strokeColor);
            fillColor = Color.parseColor(subtitle.style.fillColor);
            // These parses run before the try block, so only span building below has its failures
            // logged.
            setTextSize(scaleByPlayRes(Float.parseFloat(subtitle.style.fontSize)));
            try {
                Context context = getContext();

                SpannableStringBuilder spb;
                if (subtitle.highlightFont != null) {
                    spb = SpanBuilder.build(context, subtitle.content, subtitle.highlightFont.fontContent, style.highlightColor, 0, subtitle.highlightFont.range);
                } else {
                    spb = new SpannableStringBuilder(subtitle.content);
                }

                List<Subtitle.Font> fonts = subtitle.fonts;
                for (Subtitle.Font f : fonts) {
                    // Eng-layer ranges use the real italic face with no skew; other layers keep
                    // the regular face and fake the slant with skewX.
                    if (CaptionStyle.Eng.getLayer().equals(subtitle.layer)) {
                        spb.setSpan(new ItalicTypefaceSpan(italicTypeface, 0), f.start, f.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spb.setSpan(new ItalicTypefaceSpan(regularTypeface, skewX), f.start, f.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                setText(spb);
            } catch (Exception e) {
                Log.e("SimpleSubtitleView", String.format("fail to parse italic from [%s]", subtitle.content), e);

            }
        } else {
            // No matching subtitle, or styling disabled: text is cleared and the parent hidden.
            setText("");
            if (container.getVisibility() == View.VISIBLE) {
                container.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void bindPlayer(PlaybackControl playbackControl) {
        engine.bindPlayer(playbackControl);
    }

    @Override
    public void destroy() {
        engine.destroy();
    }

    @Override
    public int[] getPlayRes() {
        return engine.getPlayRes();
    }

    @Override
    protected void onDetachedFromWindow() {
        destroy();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fill pass first, using the state the previous frame left, FILL and fillColor, which is 0
        // (transparent) until a subtitle sets it; the stroke pass then draws over it.
        super.onDraw(canvas);

        Paint p = getPaint();

        p.setStyle(Paint.Style.STROKE);
        setTextColor(strokeColor);
        p.setStrokeWidth(strokeWidth);

        super.onDraw(canvas);
        // Restores fill style and colour so the next frame's first pass fills.
        p.setStyle(Paint.Style.FILL);
        setTextColor(fillColor);
    }

    public void setCallBack(SubtitleCallback callBack) {
        this.callBack = callBack;
    }

    public void setListener(SubtitleListener listener) {

    }

    @Override
    public void setOnSubtitleChangeListener(OnSubtitleChangeListener listener) {
        engine.setOnSubtitleChangeListener(listener);
    }

    @Override
    public void setOnSubtitlePreparedListener(OnSubtitlePreparedListener listener) {
        engine.setOnSubtitlePreparedListener(listener);
    }

    @Override
    public void setSubtitlePath(String path) {
        engine.setSubtitlePath(path);
    }


    @Override
    public void start() {
        engine.start();
    }
}
