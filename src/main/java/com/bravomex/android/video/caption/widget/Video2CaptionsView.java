/*
 * Two-line caption overlay that routes engine subtitles to an English view and an
 * English-and-Chinese view by layer, "0" and "1". init loads fonts, inflates both child views,
 * repositions the layout on large screens and creates a path-less engine; setRemoteAssPath later
 * gives it a source. topCaptionStyle is the highest mode available and only rises through
 * applyCaptionStyle, while currentCaptionStyle is the mode shown, cycled within 0 to top, and
 * decides which children are visible. setCallBack must precede subtitle changes, as the handler
 * reads it without a null check.
 */
package com.bravomex.android.video.caption.widget;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.subtitle.Subtitle;
import app.subtitle.SubtitleStyle;

import com.bravomex.android.video.caption.CaptionStyle;
import com.bravomex.android.video.caption.utils.ItalicTypefaceSpan;

import java.util.List;

import subtitle.CaptionStyleListener;
import subtitle.PlaybackControl;
import subtitle.SubtitleCallback;
import subtitle.SubtitleItemIds;
import subtitle.SubtitleManager;
import subtitle.SubtitleProvider;
import subtitle.SubtitleResIds;

import textspan.SpanBuilder;

/**
 * <p>
 * 双语字幕view
 */
public class Video2CaptionsView extends RelativeLayout implements SubtitleProvider, SubtitleProvider.OnSubtitleChangeListener, SubtitleProvider.OnSubtitlePreparedListener {
    private static String TAG = "Video2CaptionsView";

    private SubtitleProvider engine;

    private Typeface italicTypeface;
    private Typeface regularTypeface;

    private int[] videoSize;

    private SubtitleCallback callBack;

    private float skewX;

    private VideoStrokeTextView engView;
    private VideoStrokeTextView engChineseView;

    private CaptionStyleListener styleListener;

    /**
     * Both start at None (0); cycling cannot leave 0 until applyCaptionStyle raises the top.
     */
    private CaptionStyle topCaptionStyle = CaptionStyle.None;
    private int currentCaptionStyle = topCaptionStyle.getStyle();

    public Video2CaptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }


    private float scaleByPlayRes(float fontSize) {
        // Integer division; e.g. video 1280x720 over play res 1920x1080 gives 0, which falls back
        // to a scale of 1, and 2560x1440 over 1280x720 gives 2.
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

    private void init(AttributeSet attrs, int defStyle) {
        AssetManager am = getResources().getAssets();
        regularTypeface = Typeface.createFromAsset(am, "fonts/Jiligaga-Bold.ttf");
        italicTypeface = Typeface.createFromAsset(am, "fonts/Jiligaga-BoldItalic.ttf");

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaching to this layout means both views are found among its children; engView gets the
        // regular face, engChineseView keeps the Alvetro face its own constructor sets.
        View sv = inflater.inflate(SubtitleItemIds.subtitleItemId, Video2CaptionsView.this, true);
        engView = sv.findViewById(SubtitleResIds.subtitleListId);
        engView.setTypeface(regularTypeface);
        engChineseView = sv.findViewById(SubtitleResIds.subtitleTextId);
        relayoutContainer();
        updateSkew(30);
        engine = new SubtitleManager();
        engine.setOnSubtitlePreparedListener(this);
        engine.setOnSubtitleChangeListener(this);
    }

    private void updateSkew(int angle) {
        if (angle % 90 == 0) {
            this.skewX = 0;
        } else {
            this.skewX = (float) (-1 * Math.tan((angle * Math.PI) / 180));
        }
        Log.d(TAG, "the skewX is " + skewX);
    }

    /**
     * 是否大屏
     */
    private boolean isLargeScreen() {
        // Masking keeps only the size bits, so LARGE and XLARGE both pass.
        int screenLayout = getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return screenLayout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 如果是大屏，需要调整容器的位置
     */
    private void relayoutContainer() {
        if (isLargeScreen()) {
            Log.i(TAG, "[relayoutSubtitleContainer]");
            // Replaces the layout params with wrap-content, bottom-aligned ones; the margins are
            // raw pixels.
            LayoutParams containerLP = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            containerLP.leftMargin = 20;
            containerLP.rightMargin = 20;
            containerLP.bottomMargin = 80;
            containerLP.addRule(ALIGN_PARENT_BOTTOM);
            setLayoutParams(containerLP);
        }
    }

    /**
     * 根据字幕语言类型控制显示和隐藏
     */
    private void updateVisibility() {
        Log.i("DefaultSubtitleEngine", "[showCaptionView] mCurrentCaptionStyle: " + currentCaptionStyle);
        // 1 shows English only, 2 shows both; 0 and any other value hide both views.
        switch (currentCaptionStyle) {
            default:
                engView.setVisibility(View.GONE);
                engChineseView.setVisibility(View.GONE);
                break;
            case 1:
                engView.setVisibility(View.VISIBLE);
                engChineseView.setVisibility(View.GONE);
                break;
            case 2:
                engView.setVisibility(View.VISIBLE);
                engChineseView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onRefreshType(CaptionStyle style) {
        applyCaptionStyle(style);
    }

    @Override
    public void onCaptionsReady(List<Subtitle> subtitles) {
        // Playback of captions starts as soon as the engine reports them ready.
        engine.start();
    }

    @Override
    public void onSubtitleChanged(List<Subtitle> subtitles) {

        // A disabled callback leaves both views untouched, keeping whatever text they last showed.
        if (!callBack.isEnabled()) {
            return;
        }

        // Clears text but leaves visibility alone, so the children's show or hide state still
        // follows currentCaptionStyle.
        if (subtitles == null || subtitles.isEmpty() || !callBack.isStyleEnabled()) {
            engView.setText("");
            engChineseView.setText("");
            return;
        }

        // Only the layout itself is forced visible here; which child shows is left to
        // updateVisibility.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        for (Subtitle subtitle : subtitles) {

            VideoStrokeTextView targetView = null;
            if (CaptionStyle.EngAndChinese.getLayer().equals(subtitle.layer)) {
                targetView = engChineseView;
            } else if (CaptionStyle.Eng.getLayer().equals(subtitle.layer)) {
                targetView = engView;
            }

            // A subtitle with any other layer is skipped, and later entries in the same list are
            // still applied.
            if (targetView == null) {
                continue;
            }
            SubtitleStyle style = subtitle.style;

            // Size, fill colour, stroke width and stroke colour are parsed outside the try, so
            // only span building is guarded.
            targetView.updateStyle(scaleByPlayRes(Float.parseFloat(subtitle.style.fontSize)), Color.parseColor(subtitle.style.fillColor), style.strokeWidth, Color.parseColor(style.strokeColor));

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
                    // Inside this loop only the engChineseView case can reach the else; its ranges
                    // keep that view's face and slant by skewX, about -0.577, while English ranges
                    // use the real italic face unskewed.
                    if (CaptionStyle.Eng.getLayer().equals(subtitle.layer)) {
                        spb.setSpan(new ItalicTypefaceSpan(italicTypeface, 0), f.start, f.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        spb.setSpan(new ItalicTypefaceSpan(targetView.getTypeface(), skewX), f.start, f.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                targetView.setText(spb);
            } catch (Exception e) {
                // A failure leaves that view's old text but keeps the new style, and the loop goes
                // on to the next subtitle.
                Log.e(TAG, String.format("fail to parse italic from [%s]", subtitle.content), e);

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

    /**
     * 设置显示的文字类型, 更新显示状态
     */
    public void applyCaptionStyle(CaptionStyle style) {
        // Only an equal or higher mode is taken, e.g. top Eng then None is ignored, then
        // EngAndChinese is accepted; currentCaptionStyle is not changed, so visibility and the
        // listener value still reflect the shown mode.
        if (style.getStyle() >= topCaptionStyle.getStyle()) {
            this.topCaptionStyle = style;
            Log.i(TAG, "[initCaptionStyle] mCaptionStyle: " + this.topCaptionStyle.getStyle());
            updateVisibility();
            if (styleListener != null) {
                styleListener.onCaptionStyleChanged(currentCaptionStyle);
            }
        }

    }

    public int getCurrentCaptionStyle() {
        return currentCaptionStyle;
    }

    @Override
    public int[] getPlayRes() {
        return engine.getPlayRes();
    }

    public int getTopCaptionStyle() {
        return topCaptionStyle.getStyle();
    }

    public void release() {
        destroy();
    }


    /**
     * 循环切换字幕类型
     */
    public int cycleCaptionStyle() {
        int size = topCaptionStyle.getStyle() + 1;
        // Counts up modulo top + 1; with top EngAndChinese, 0 goes to 1, 2, then back to 0, and
        // with top None it stays 0.
        currentCaptionStyle = (++currentCaptionStyle) % size;
        updateVisibility();

        return currentCaptionStyle;
    }

    public void setCurrentCaptionStyle(int style) {
        // Not clamped to topCaptionStyle; values other than 1 and 2 hide both views.
        this.currentCaptionStyle = style;
        updateVisibility();
    }

    public void setCallBack(SubtitleCallback callBack) {
        this.callBack = callBack;
    }

    public void setOnCaptionStyleChangeListener(CaptionStyleListener listener) {
        this.styleListener = listener;
    }

    @Override
    public void setOnSubtitleChangeListener(SubtitleProvider.OnSubtitleChangeListener listener) {
        engine.setOnSubtitleChangeListener(listener);
    }

    @Override
    public void setOnSubtitlePreparedListener(OnSubtitlePreparedListener listener) {
        engine.setOnSubtitlePreparedListener(listener);
    }

    public void setRemoteAssPath(String path) {
        // The engine was built without a path, so this is where its source is given.
        engine.setSubtitlePath(path);
    }

    @Override
    public void setSubtitlePath(String path) {

    }

    public void setVideoSize(int[] size) {
        this.videoSize = size;
    }

    @Override
    public void start() {
        engine.start();
    }


}
