package com.alvetro.library.coremodel.http.data

/**
 * What the lesson keeps for one section: the script's result as it sent it (orginalInfo), that
 * result parsed (completeInfo) and the best recording of the section (recordResult). Stored as
 * JSON in ReadRecording until the progress is uploaded.
 */
class SectionInfoEntity {
    var orginalInfo: String? = null
    var completeInfo: SectionCompleteEntity? = null
    var recordResult: EvalResult? = null

    /** The script has reported the section done. */
    val isSectionComplete: Boolean
        get() = completeInfo != null

    /** Done, and its recording, when it has one, is on the server. */
    val isComplete: Boolean
        get() = completeInfo != null && (completeInfo?.isHaveAudio != true || recordResult?.isUploadSuccess == true)

    fun getPostSection(): BookProgressPost.Section {
        val info = completeInfo
        return BookProgressPost.Section().apply {
            id = info?.sectionID
            score = info?.sectionScore ?: -1
            realScore = info?.sectionRealScore ?: -1
            audio = recordResult?.audioUrl
            knowledge = info?.knowledge
            detail = info?.detail
            isSelf = info?.isSelf
        }
    }

    fun getPostWord(): List<BookProgressPost.Word> {
        return completeInfo?.words?.map {
            BookProgressPost.Word(it.wordID, it.score, recordResult?.audioUrl, it.realScore)
        } ?: emptyList()
    }
}
