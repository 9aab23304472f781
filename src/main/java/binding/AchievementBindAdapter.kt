/*
 * Static binding helpers for TextViews. One shortens long text through a string resource format,
 * and the other sets text from a resource id.
 */
package binding

import android.widget.TextView
import java.util.Locale

class AchievementBindAdapter {
    companion object {
        private const val TAG = "AchievementBindAdapter"
        const val MAX_TOPIC_LENGTH = 12

        @JvmStatic
        fun setText(
            textView: TextView,
            text: String?
        ) {
            // Text longer than 12 characters keeps only characters 0–11, which are passed to
            // ellipsis_format. For example, a 15-character topic shows its first 12 in that
            // format, while null or text of up to 12 characters is set unchanged.
            textView.text = if (text != null && text.length > MAX_TOPIC_LENGTH) {
                String.format(
                    Locale.getDefault(),
                    textView.context.getString(R.string.ellipsis_format),
                    text.substring(0, MAX_TOPIC_LENGTH)
                )
            } else {
                text
            }
        }

        @JvmStatic
        fun setTextRes(
            textView: TextView,
            resId: Int
        ) {
            textView.text = textView.context.getText(resId)
        }
    }
}
