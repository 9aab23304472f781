package com.alvetro.library.disney

import app.video2.VideoLessonViewModel
import com.alvetro.lantaro.logic.db.DaoDbManager
import com.alvetro.lantaro.logic.db.daometa.PlayRecord
import com.alvetro.library.booknavigation.detail.DetailTestSupport.signIn
import com.alvetro.library.disney.detail.model.DisneyBookDetailModel
import com.alvetro.library.disney.detail.model.DisneySubLesson
import com.alvetro.library.disney.detail.model.GroupModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.SharedApiServer

/**
 * The rules the Disney lessons rest on: where a video lesson resumes (VideoLessonViewModel's play
 * records) and how the course detail groups its lessons and picks the current one.
 */
@RunWith(RobolectricTestRunner::class)
class DisneyLessonRulesTest {

    private var previousBaseUrl: String? = null

    @Before
    fun attach() {
        previousBaseUrl = SharedApiServer.attach()
    }

    @After
    fun detach() = SharedApiServer.detach(previousBaseUrl)

    private fun resumeAt(videoId: String): Long = VideoLessonViewModel().run {
        loadPlayRecord(videoId)
        getLastPlayPosition()
    }

    @Test
    fun aVideoResumesWhereItsViewerLeftItAndNowhereElse() {
        signIn(SharedApiServer.server)
        val model = VideoLessonViewModel()
        model.savePlayRecord("v1", 42_000)
        assertEquals(42_000L, resumeAt("v1"))
        // leaving at the very start keeps the earlier place
        model.savePlayRecord("v1", 0)
        assertEquals(42_000L, resumeAt("v1"))
        // a finished video starts over
        model.deleteRecord("v1")
        assertEquals(0L, resumeAt("v1"))
        // another user of the device starts from the beginning
        model.savePlayRecord("v2", 7_000)
        signIn(SharedApiServer.server)
        assertEquals(0L, resumeAt("v2"))
    }

    @Test
    fun aDamagedRecordStartsTheVideoFromTheBeginning() {
        signIn(SharedApiServer.server)
        val model = VideoLessonViewModel()
        DaoDbManager.getInstance().updatePlayRecord(PlayRecord(model.buildRecordKey("v3"), "1:35"))
        assertEquals(0L, resumeAt("v3"))
    }

    private fun lesson(id: String, group: String?, status: Int) = DisneySubLesson().apply {
        this.id = id
        this.group = group
        this.status = status
    }

    @Test
    fun lessonsGoToTheirGroupsInOrderAndTheFirstOpenOneIsCurrent() {
        val detail = DisneyBookDetailModel().apply {
            groups = listOf(GroupModel().apply { id = "g1" }, GroupModel().apply { id = "g2" })
            subLessons = listOf(lesson("a", "g2", 1), lesson("b", "g1", 0), lesson("c", "g2", 0), lesson("d", "nowhere", 0))
        }
        val groups = detail.initGroupList()
        // groups in the order their first lesson comes; a lesson of an unknown group is left out
        assertEquals(listOf("g2", "g1"), groups.map { it.id })
        assertEquals(listOf("a", "c"), groups[0].subs.map { it.id })
        assertEquals(listOf(0, 2), groups[0].subs.map { it.index })
        // the first unlocked, unfinished lesson in group order is the current one
        assertTrue(groups[0].subs[1].current)
        assertFalse(groups[1].subs[0].current)
    }

    @Test
    fun withoutGroupsAllLessonsFormOneGroup() {
        val detail = DisneyBookDetailModel().apply {
            subLessons = listOf(lesson("a", null, 1), lesson("b", null, 2))
        }
        val groups = detail.initGroupList()
        assertEquals(1, groups.size)
        assertEquals(listOf("a", "b"), groups[0].subs.map { it.id })
        // nothing open: no current lesson
        assertFalse(groups[0].subs.any { it.current })
    }
}
