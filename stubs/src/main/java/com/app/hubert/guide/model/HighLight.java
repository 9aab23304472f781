// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide, com.app.hubert.guide), written from this app's callers:
// an area of the screen cut out of the guide's mask.
package com.app.hubert.guide.model;

import android.graphics.RectF;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    Shape getShape();

    RectF getRectF();

    int getRound();

    HighlightOptions getOptions();
}
