/*
 * Makes a span of text act as a link that opens the privacy section of a web page through an
 * ACTION_VIEW intent. Drawing turns off underlining, and a click applies the highlight color to
 * the view, then starts the intent.
 */
package ui.privacy;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import app.util6.AppContext;
import com.alvetro.library.coremodel.util.WebUrlManager;
import com.alvetro.library.onboarding.ColorRes;
import app.log.Logger;

public class PrivacyClickSpan extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setStrokeWidth(1.2f);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Logger.warn("PrivacyClickSpan", "PrivacyClickSpan onClick");
        // The span's widget must be a TextView, or this cast throws.
        TextView tv = (TextView) widget;
        tv.setHighlightColor(widget.getResources().getColor(ColorRes.highlightColor));
        Intent intent = new Intent();
        Uri uri = Uri.parse(WebUrlManager.INSTANCE.resolveUrl("index.html#privacy"));
        intent.setData(uri);
        // NEW_TASK lets the activity start from AppContext.context, which need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        AppContext.context.startActivity(intent);
    }
}
