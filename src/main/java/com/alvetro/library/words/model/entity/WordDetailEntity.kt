/*
 * Holds one word's detail data as parsed from JSON by Gson, and passes it between Android
 * components as a Parcelable. writeToParcel and WordDetailEntityCreator together define a fixed
 * binary layout that must be read back in exactly the order it was written. createDetailItems
 * turns the entity into the binding items for a detail screen, and copy duplicates it through a
 * JSON round trip.
 */
package com.alvetro.library.words.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.alvetro.library.coremodel.base.BindingItem
import com.google.gson.annotations.SerializedName
import wordbank.ui.SentenceItem
import wordbank.ui.WordDetailCardItem
import wordbank.ui.WordDetailItem

/**
 * Gson writes id under "_id". It reads origAudio and relatedBooks from either of two keys but
 * writes them under the first. Changing a parameter's position also shifts the positional
 * arguments that createFromParcel passes.
 */
class WordDetailEntity(

        @SerializedName("_id")
        var id: String? = null,
        private val isSightWord: Boolean = false,
        private val video: String? = null,
        var part: String? = null,
        var rank: Int = 0,
        var CHNText: String? = null,
        var image: String? = null,
        var text: String? = null,
        var record: Record? = null,
        @SerializedName(value = "origAudio", alternate = ["audio"])
        var origAudio: String? = null,
        var decodeAudio: String? = null,
        val sentences: ArrayList<WordsDetailSentenceEntity>? = arrayListOf(),
        @SerializedName(value = "books", alternate = ["bookList"])
        val relatedBooks: ArrayList<RelatedBookEntity>? = null,
        @SerializedName("relatedWords")
        val relatedWords: ArrayList<RelatedWord>? = arrayListOf(),
private val isReview: Boolean? = null,
private val isTextLong: Boolean? = null):Parcelable {

    /**
     * Null and empty lists both give false.
     */
    val hasSentences : Boolean
        get() = sentences?.isNotEmpty() == true

    val hasRelatedWords : Boolean
        get() = relatedWords?.isNotEmpty() == true

    /**
     * Serializes to JSON and parses it back, so the nested lists and records are new objects
     * rather than shared with this one.
     */
    fun copy() : WordDetailEntity {
        val jsonString = Gson().toJson(this)
        return Gson().fromJson(jsonString, WordDetailEntity::class.java)
    }

    /**
     * Null parts count as empty, so two nulls give an empty string; no separator is inserted.
     */
    fun getDisplayText() = (part ?: "") + (CHNText ?: "")

    /**
     * Ranks 1 to 3 give a fixed label with that many stars; the default 0 or any other rank gives
     * an empty string.
     */
    val difficultyText: String
        get() = when(rank){
            1 -> "难度 ☆"
            2 -> "难度 ☆☆"
            3 -> "难度 ☆☆☆"
            else -> ""
        }

    /**
     * Order is fixed: the word item first, then a card item only when relatedWords is non-empty,
     * then one SentenceItem per sentence. For example, 3 sentences with related words give 5
     * items, and without related words give 4.
     */
    fun createDetailItems() : List<BindingItem<*>>{
        val items = mutableListOf<BindingItem<*>>()
        items.add(WordDetailItem(this))

        relatedWords?.takeIf { it.isNotEmpty() }?.let {
            // only add if it's valid
            items.add(WordDetailCardItem(this))
        }

        sentences?.forEachIndexed { index, wordsDetailSentenceEntity ->
            wordsDetailSentenceEntity.position = index
            items.add(SentenceItem(wordsDetailSentenceEntity))
        }
        return items
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable value is written as a presence flag, 0 for null and 1 otherwise, followed by
     * the value. Lists put their size after the flag, then each element. Reordering anything here
     * without the same change in createFromParcel misreads every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(if (isSightWord) 1 else 0)
        out.writeString(video)
        out.writeString(part)
        out.writeInt(rank)
        out.writeString(CHNText)
        out.writeString(image)
        out.writeString(text)
        // The local copy lets the mutable property be smart-cast to non-null.
        val record = this.record
        if (record == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written inline with no class name, so the reader calls Record.CREATOR directly.
            record.writeToParcel(out, flags)
        }
        out.writeString(origAudio)
        out.writeString(decodeAudio)
        if (sentences == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sentences.size)
            for (element in sentences) {
                element.writeToParcel(out, flags)
            }
        }
        if (relatedBooks == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(relatedBooks.size)
            for (element in relatedBooks) {
                element.writeToParcel(out, flags)
            }
        }
        if (relatedWords == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(relatedWords.size)
            for (element in relatedWords) {
                element.writeToParcel(out, flags)
            }
        }
        // Null writes 0; false writes 1 then 0; true writes 1 then 1.
        if (isReview == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isReview) 1 else 0)
        }
        if (isTextLong == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isTextLong) 1 else 0)
        }
    }

    class WordDetailEntityCreator : Parcelable.Creator<WordDetailEntity> {
        /**
         * Kotlin evaluates the arguments left to right, so each read lines up with the field
         * written at the same place.
         */
        override fun createFromParcel(parcel: Parcel): WordDetailEntity {
            return with(parcel) {
                WordDetailEntity(
                        readString(),
                        readInt() != 0,
                        readString(),
                        readString(),
                        readInt(),
                        readString(),
                        readString(),
                        readString(),
                        readInt().let { i ->
                            when (i) {
                                0 -> null
                                else -> Record.CREATOR.createFromParcel(this)
                            }
                        },
                        readString(),
                        readString(),
                        arrayListOf<WordsDetailSentenceEntity>().let { array ->
                            array.takeIf { readInt() != 0 }?.let { list ->
                                repeat(readInt()) { _ ->
                                    list.add(WordsDetailSentenceEntity.CREATOR.createFromParcel(parcel))
                                }
                                // Reached only for a non-zero flag. A 0 flag makes takeIf return
                                // null, so the size is never read and the list comes back null,
                                // not empty.
                                list
                            }

                        },
                        arrayListOf<RelatedBookEntity>().let { array ->
                            array.takeIf { readInt() != 0 }?.let { list ->
                                repeat(readInt()) { _ ->
                                    list.add(RelatedBookEntity.CREATOR.createFromParcel(parcel))
                                }
                                list
                            }

                        },
                        arrayListOf<RelatedWord>().let { array ->
                            array.takeIf { readInt() != 0 }?.let { list ->
                                repeat(readInt()) { _ ->
                                    list.add(RelatedWord.CREATOR.createFromParcel(parcel))
                                }
                                list
                            }
                        },
                        readInt().let { i ->
                            when (i) {
                                // A 0 flag gives null without reading a second int.
                                0 -> null
                                else -> readInt() != 0
                            }
                        },
                        readInt().let { i ->
                            when (i) {
                                0 -> null
                                else -> readInt() != 0
                            }
                        }
                )
            }
        }

        override fun newArray(size: Int): Array<WordDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordDetailEntity> = WordDetailEntityCreator()
    }

}
