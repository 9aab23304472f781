/*
 * Logs WebView page loads and records one load-time event. It keeps two custom URL schemes out of
 * the WebView by handing them to the app router or to other apps.
 */
package app.webview

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.analytics2.GuaReadingLogger
import app.analytics2.logEvent
import app.analytics2.nullToNA
import app.log.Logger
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.reading.proto.CommonInfoOuterClass
import com.alvetro.reading.proto.EventOuterClass

class CustomWebViewClient(private val activity: Activity) :
    WebViewClient() {

    private var pageFinished = false
    /**
     * startTime is set when this client is created, not in onPageStarted. The logged time runs
     * from creation to the first complete load.
     */
    private var startTime = System.currentTimeMillis()

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        Logger.debug("CustomWebClient", "[onPageFinished] url=$url，progress=${view?.progress}")

        // onPageFinished can fire more than once. The progress check and the pageFinished flag
        // make the event fire at most once for each client.
        if (view != null && view.progress == 100 && !pageFinished) {
            pageFinished = true
            GuaReadingLogger.instance.logEvent {
                devWebViewLoadingTimeBuilder.apply {
                    time = (System.currentTimeMillis() - startTime).toString()
                    setURL(view.originalUrl.nullToNA())
                }
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Logger.debug("CustomWebClient", "[onPageStarted] url=$url")
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Logger.debug("CustomWebClient", "[shouldOverrideUrlLoading] url=$url")

        // Prefixes match without regard to case. Returning true stops the WebView loading the URL.
        // Other URLs, and null, return false and load normally.
        if (url != null) {
            if (url.startsWith("jlglr://", true)) {
                UriRouter.navigateToUrl(activity, url)
                return true
            } else if (url.startsWith("jlgl://", true)) {
                //外链跳转走 ACTION_VIEW
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // A missing handler is only logged, and the URL is still consumed.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.debug("CustomWebClient", "[shouldOverrideUrlLoading] no handler for url=$url")
                }

                return true
            }
        }

        return false
    }

}
