// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), written from this app's callers:
// one page of a guide: its highlights, its layout and its mask colour.
package com.app.hubert.guide.model;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Each highlight is an anonymous HighLight that returns its arguments. A layout id of 0 means
 * GuideLayout inflates nothing.
 */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private int layoutResId;
    private int backgroundColor = 0xb2000000;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(final RectF rectF, final HighLight.Shape shape, final int round, final HighlightOptions options) {
        highLights.add(new HighLight() {
            @Override
            public Shape getShape() {
                return shape;
            }

            @Override
            public RectF getRectF() {
                return rectF;
            }

            @Override
            public int getRound() {
                return round;
            }

            @Override
            public HighlightOptions getOptions() {
                return options;
            }
        });
        return this;
    }

    public GuidePage setLayoutRes(int resId) {
        this.layoutResId = resId;
        return this;
    }

    public GuidePage setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
