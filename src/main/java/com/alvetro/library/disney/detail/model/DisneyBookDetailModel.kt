/*
 * Holds a book's detail data and builds groupList, the sub-lessons sorted into their groups.
 * initGroupList clears groupList, numbers each sub-lesson by its position in subLessons, attaches
 * it to the group with the matching id, then marks the first status-0 sub-lesson as current.
 * groupList is transient, so Java serialization skips it until initGroupList runs.
 */
package com.alvetro.library.disney.detail.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class DisneyBookDetailModel: Serializable {
    var additional: String? = ""
    var album: AlbumInfo? = null
    var bookStatus: String? = null
    var completedCnt: Int? = null
    var copyright: String? = null
    var coreNum: Int? = null
    var coreWords: java.util.ArrayList<CoreWords>? = null
    var groups: List<GroupModel>? = null //单元列表
    var hasCurLesson: Boolean? = false
    var purchaseButton: PurchaseButton? = null
    var subLessons: List<DisneySubLesson>? = null //课时列表
    var showMyWorks: Boolean? = false
    var overseaIP: Boolean? = false
    var title: String? = null
    var titleCn: String? = null

    @Transient
    var groupList: MutableList<GroupModel> = mutableListOf()

    fun initGroupList(): List<GroupModel> {
        groupList.clear()
        val groupNodes = groups
        val subLessonNodes = subLessons
        if (groupNodes != null && subLessonNodes != null) {
            //把subLessonNodes分配到groups中
            subLessonNodes.forEachIndexed { index, node ->
                node.index = index
                // Groups join groupList in the order their first sub-lesson appears, and
                // sub-lessons naming no known group are dropped; sub-lesson groups B, A, B give
                // [B, A].
                val group = groupList.firstOrNull { group -> group.id == node.group }
                if (group != null) {
                    group.subs.add(node)
                } else {
                    groupNodes.firstOrNull { g -> g.id == node.group }?.let {
                        it.subs.add(node)
                        groupList.add(it)
                    }
                }
            }
        } else {
            // When groups or sub-lessons are missing, one unnamed group takes all sub-lessons, and
            // it stays empty if subLessons is null.
            val group = GroupModel()
            subLessonNodes?.forEachIndexed { index, disneySubLesson -> 
                disneySubLesson.index = index
                group.subs.add(disneySubLesson)
            }
            groupList.add(group)
        }
        // 第一个状态为0的课时标记为当前课时
        run breaking@{
            groupList.forEach {
                it.subs.forEach {subLesson ->
                    if(subLesson.status == 0) {
                        subLesson.current = true
                        // Exits the run block, so only one sub-lesson is marked.
                        return@breaking
                    }
                }
            }
        }
        return groupList
    }
}
