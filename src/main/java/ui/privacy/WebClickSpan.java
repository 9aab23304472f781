package ui.privacy;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.log.Logger;
import app.util6.AppContext;
import com.alvetro.library.coremodel.util.WebUrlManager;
import com.alvetro.library.onboarding.ColorRes;

/**
 * Link span for any other H5 page (the login policy...): clicking opens the page at path with an
 * ACTION_VIEW intent, as the user-agreement and privacy spans do.
 */
public class WebClickSpan extends ClickableSpan {
    private final String path;

    public WebClickSpan(String path) {
        this.path = path;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setStrokeWidth(1.2f);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Logger.warn("WebClickSpan", "WebClickSpan onClick " + path);
        TextView tv = (TextView) widget;
        tv.setHighlightColor(widget.getResources().getColor(ColorRes.highlightColor));
        Intent intent = new Intent();
        intent.setData(Uri.parse(WebUrlManager.INSTANCE.resolveUrl(path)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        AppContext.context.startActivity(intent);
    }
}
