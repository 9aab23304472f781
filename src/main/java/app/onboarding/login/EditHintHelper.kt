/*
 * Hides an EditText's hint while it has focus by parking it in the view's tag, and puts it back
 * when focus leaves.
 */
package app.onboarding.login

import android.widget.EditText

fun EditText.bindClearHintOnFocus() {
    setOnFocusChangeListener { v, hasFocus ->
        val editText = v as EditText
        // 获得焦点时隐藏placeholder
        // 失去焦点时恢复原来的placeholder
        if (hasFocus) {
            this.hint = editText.hint
            editText.tag = this.hint
            editText.hint = ""
        } else {
            // `as?` yields null when no tag was stored, which leaves the hint empty.
            this.hint = editText.tag as? CharSequence
            editText.hint = this.hint
        }
    }
}
