/*
 * Reports whether a text holds at most one word once its punctuation is turned into spaces.
 */
package app.settings

object TextUtils2 {

    // 标点替换为空格后按空格切分，非空片段不超过一个即视为单个词
    @JvmStatic
    fun isSingleWord(refText:String):Boolean{
        val text=refText.replace(Regex("[,.?:!()…]")," ")
        var wordCount=0
        text.split(Regex(" ")).toMutableList().forEach {
            if (it.isNotEmpty()) {
                wordCount++
            }
        }

        return wordCount<=1
    }
}
