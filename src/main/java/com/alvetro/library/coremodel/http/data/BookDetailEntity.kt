/*
 * Holds one book's detail record, including an ordered list of sub-lessons that each carry a type
 * string, and answers lookup questions over that list. The SubLesson predicates compare `type`
 * against the companion constants. The entity's finders scan `subLessons` from the start and
 * return the first match, or its index, or -1/null when nothing matches. `getListenSubLessonIndex`
 * is the exception: it returns the last match. `deepCopy` builds new lists, SubLessons and Popup,
 * so editing the copy's lists or sub-lessons leaves the source unchanged; `getLexileStr` turns a
 * nullable lexile number into display text.
 */
package com.alvetro.library.coremodel.http.data

import app.util6.StringUtils
import java.io.Serializable
import com.google.gson.annotations.SerializedName

class BookDetailEntity : Serializable {
    var _id: String = ""

    /**
     * 已读完的lesson
     */
    var completedCnt: Int = 0

    var duration: Int = 0

    /**
     * 是否电子书单
     */
    var isEbook: Boolean = false

    /**
     * 是否收藏
     */
    var isFavorite: Boolean = false

    /**
     * 是否免费
     */
    var isFree: Boolean = false

    /**
     * 是否Locked
     */
    var isLocked: Boolean = false

    /**
     * 蓝思
     */
    var lexile: Int? = null

    /**
     * Popup 弹窗
     */
    var popup: Popup? = null

    /**
     * 弹窗信息
     */
    var selfReadPopup: Boolean? = null

    var sendVIPUrl: String? = null

    /**
     * 出版社
     */
    var publisher: String = ""

    /**
     * series
     */
    var series: String = ""

    /**
     * 图书封面
     */
    var cover: String = ""

    /**
     * 图书主题
     */
    var themes: ArrayList<String> = ArrayList()

    /**
     * 图书名称
     */
    var title: String = ""

    /**
     * 等级
     */
    var level: String = ""

    /**
     * 图书核心词
     */
    var coreWords: ArrayList<String> = ArrayList()

    /**
     * 图书核心词集
     */
    var coreWordSets: ArrayList<String> = ArrayList()

    /**
     * Order matters. Every finder returns the first matching entry, except
     * getListenSubLessonIndex, which returns the last. An empty list makes every finder miss and
     * every has/isComplete check return false.
     */
    var subLessons: ArrayList<SubLesson> = ArrayList()

    /**
     * Book Popup 对象
     */
    class Popup : Serializable {
        var id: String = ""
        var image: String = ""
        var target: String = ""
    }

    /**
     * 预习 subLesson 的下标，没有时返回 -1
     */
    fun getPreviewIndex(): Int {
        // The return inside the inlined forEachIndexed leaves the whole method, so the first
        // preview wins. For example, types [listen, preview, preview] give 1.
        subLessons.forEachIndexed { index, subLesson ->
            if (subLesson.isPreview())
                return index
        }
        return -1
    }

    /**
     * A sub-lesson's behaviour is chosen only by its `type` string. A type that equals none of the
     * constants satisfies no predicate, so the entity's finders skip it.
     */
    class SubLesson : Serializable {
        /**
         * subLesson id
         */
        var id: String = ""

        /**
         * subLesson 所属套餐
         */
        @SerializedName("package") // JSON 字段名为 package
        var packId: String = ""

        /**
         * 判断是否完成的分数
         */
        var score: Int? = null

        /**
         * subLesson 类型
         */
        var type: String = ""

        companion object {
            const val READ_STORY: String = "readstory"
            const val WATCH_STORY: String = "watchstory"
            const val LISTEN: String = "listen"
            const val WORD_GAME: String = "wordgame"
            const val RECORD: String = "record"
            const val TALK: String = "talk"
            const val LISTEN_STORY: String = "listenstory"
            const val MYWORK: String = "myWork"
            const val EXERCISE: String = "exercise"
            const val PREVIEW: String = "preview"
            const val FREE_READ: String = "freeread"
            const val EBOOK: String = "ebook"
            const val STORY_TIME: String = "storytime"
            const val WORD_TIME: String = "wordtime"

            /**
             * Read by isNormalSubLesson; membership uses exact string equality, so only the
             * listen, record and ebook types count.
             */
            val NORMAL_SUB_LESSON_TYPE_LIST = arrayListOf(
                LISTEN, RECORD, EBOOK
            )

            /**
             * 详情页白名单
             * */
            val DETAIL_WHITE_LIST = arrayListOf(
                LISTEN, RECORD, EXERCISE, WORD_GAME, PREVIEW, EBOOK
            )

        }

        /**
         * Every predicate here is a case-sensitive equality test: "Listen" does not match LISTEN.
         */
        fun isListen(): Boolean {
            return type == LISTEN
        }

        fun isRecord(): Boolean {
            return type == RECORD
        }

        fun isExercise(): Boolean {
            return type == EXERCISE
        }

        fun isEbook(): Boolean {
            return type == EBOOK
        }

        fun isNormalSubLesson(): Boolean {
            return type in NORMAL_SUB_LESSON_TYPE_LIST
        }

        fun isMyWork(): Boolean {
            return type == MYWORK
        }

        fun isWordGame(): Boolean {
            return type == WORD_GAME
        }

        fun isPreview(): Boolean {
            return type == PREVIEW
        }

        /**
         * Only null means not done. A score of 0 still counts as complete.
         */
        fun noComplete(): Boolean {
            return score == null
        }

        /**
         * Copies the four fields into a new instance; the fields are all strings or a nullable
         * Int, so nothing is shared that could be changed in place.
         */
        fun deepCopy(): SubLesson {
            val other = SubLesson()
            other.id = this.id
            other.packId = this.packId
            other.score = this.score
            other.type = this.type
            return other
        }

    }

    /**
     * 获取听读的SubLesson下标（最后一个），没有时返回 -1
     */
    fun getListenSubLessonIndex(): Int {
        // indexOfLast scans from the end. For [listen, record, listen] this gives 2, while
        // findListen gives index 0 for the same list.
        return subLessons?.indexOfLast { it.isListen() } ?: -1
    }

    /**
     * 判断核心词是否完成
     */
    fun isComplete(): Boolean {
        // True as soon as any listen, record or ebook sub-lesson has a non-null score. Scores on
        // other types are ignored, so a book with only a scored exercise returns false.
        subLessons.forEach {
            if ((it.isListen() && it.score != null) ||
                (it.isRecord() && it.score != null) ||
                (it.isEbook() && it.score != null)) {
                return true
            }
        }
        return false
    }

    /**
     * Same test as isComplete, restricted to record sub-lessons.
     */
    fun isRecordComplete(): Boolean {
        subLessons.forEach {
            if (it.isRecord() && it.score != null) {
                return true
            }
        }
        return false
    }

    fun hasPreview(): Boolean {
        subLessons.forEach {
            if (it.isPreview()) {
                return true
            }
        }
        return false
    }

    fun hasExercise(): Boolean {
        subLessons.forEach {
            if (it.isExercise()) {
                return true
            }
        }
        return false
    }

    /**
     * SubLesson has no predicate for READ_STORY, so the type is compared directly. Returns the
     * first match paired with its index, or null.
     */
    fun findReadStory(): Pair<Int, SubLesson>? {
        subLessons.forEachIndexed { index, item ->
            if(item.type == BookDetailEntity.SubLesson.READ_STORY) {
                return Pair(index, item)
            }
        }

        return null
    }


    fun findWordGame(): Pair<Int, SubLesson>? {
        subLessons.forEachIndexed { index, item ->
            if(item.isWordGame()) {
                return Pair(index, item)
            }
        }

        return null
    }

    /**
     * Returns the first listen entry, unlike getListenSubLessonIndex, which returns the last.
     */
    fun findListen(): Pair<Int, SubLesson>? {
        subLessons.forEachIndexed { index, item ->
            if(item.isListen()) {
                return Pair(index, item)
            }
        }

        return null
    }

    fun findRecord(): Pair<Int, SubLesson>? {
        subLessons.forEachIndexed { index, item ->
            if(item.isRecord()) {
                return Pair(index, item)
            }
        }

        return null
    }

    fun findMyWork(): Pair<Int, SubLesson>? {
        subLessons.forEachIndexed { index, item ->
            if(item.isMyWork()) {
                return Pair(index, item)
            }
        }

        return null
    }

    /**
     * Same first-match scan as the other finders, keyed on FREE_READ by direct comparison.
     */
    fun freeRead(): Pair<Int, SubLesson>? {
        subLessons.forEachIndexed { index, item ->
            if(item.type == BookDetailEntity.SubLesson.FREE_READ) {
                return Pair(index, item)
            }
        }

        return null
    }

    fun deepCopy(): BookDetailEntity {
        val other: BookDetailEntity = BookDetailEntity()
        other._id = this._id
        other.completedCnt = this.completedCnt
        // Fresh ArrayLists mean adding to or removing from the copy's lists does not touch this
        // entity's lists.
        other.coreWordSets = ArrayList(this.coreWordSets)
        other.coreWords = ArrayList(this.coreWords)
        other.themes = ArrayList(this.themes)
        other.lexile = this.lexile
        other.cover = this.cover
        other.duration = this.duration
        other.isFavorite = this.isFavorite
        other.isFree = this.isFree
        other.isEbook = this.isEbook
        other.isLocked = this.isLocked
        other.publisher = this.publisher
        other.level = this.level
        other.title = this.title
        other.series = this.series
        other.selfReadPopup = this.selfReadPopup
        other.sendVIPUrl = this.sendVIPUrl
        // Rebuilds the Popup field by field when one exists; null stays null.
        other.popup = this.popup?.let { p -> Popup().apply { id = p.id; image = p.image; target = p.target } }
        // Each SubLesson goes through its own deepCopy, so score or type changes on the copy do
        // not reach the source.
        other.subLessons = ArrayList()
        this.subLessons.forEach {
            other.subLessons.add(it.deepCopy())
        }
        return other
    }

    companion object {
        /**
         * A null input gives "". A non-negative value gives the number followed by L, so 650 gives
         * "650L". A negative value passes its text, such as "-200", through StringUtils.extractInt
         * and wraps the result as "BR…L".
         */
        fun getLexileStr(sLexile: Int?): String {
            var lexile: String = ""
            sLexile?.let {
                lexile = if (it < 0) {
                    "BR${StringUtils.extractInt(it.toString())}L"
                } else {
                    "${it}L"
                }
            }
            return lexile
        }
    }

}
