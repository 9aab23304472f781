/*
 * Holds the all-books screen state as JLGLLiveData fields for the UI to observe: title, tapped
 * book, reading level and an expanded flag. Click handlers log analytics first, then either show a
 * toast for expired or locked items or publish the selection. The level is read from the current
 * user's database row on the IO dispatcher and published with postValue. saveSelectBookInfo stores
 * a level but leaves levelLiveData alone; setLevel changes only the in-memory value.
 */
package com.alvetro.library.booknavigation.otherbook.all

import account.AccountCenter
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.BookEventLogger
import app.analytics2.GuaReadingLogger
import app.analytics2.logEventByProto
import app.util6.AppContext
import app.util6.ToastUtils
import base.R
import com.alvetro.library.booknavigation.JLGLLiveData
import com.alvetro.library.booknavigation.otherbook.BookEventLogger as OtherBookTracker
import com.alvetro.library.coremodel.db.AppDB
import com.alvetro.library.coremodel.http.data.AllBookInfo
import com.alvetro.library.coremodel.http.data.BookEntity
import com.alvetro.library.coremodel.http.data.MeldaTra
import com.alvetro.library.coremodel.http.data.SelectBookInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AllBooksViewModel : ViewModel() {

    val titleLiveData = JLGLLiveData<String>()
    val selectedBookLiveData = JLGLLiveData<BookEntity>()
    val levelLiveData = JLGLLiveData<Int>()
    val expandedLiveData = JLGLLiveData<Boolean>()
    val loadingLiveData = JLGLLiveData<Boolean>()

    private val bookInfoMap = mutableMapOf<Int, AllBookInfo>()

    companion object {
        // Used at startup and whenever the stored level cannot be read.
        val DEFAULT_LEVEL = -1
    }

    init {
        levelLiveData.value = DEFAULT_LEVEL
        // Seeding the flag here is what keeps the non-null assertion in toggleExpanded from
        // failing.
        expandedLiveData.value = true
    }

    private fun logMoreBooksClick() {
        logEventByProto(GuaReadingLogger) {
            moreBooksClickMoreBuilder
        }
    }

    fun resetExpanded() {
        if (expandedLiveData.value == false) {
            expandedLiveData.value = true
        }
    }

    fun toggleExpanded(view: View) {
        // Each call flips the flag, so true becomes false and then true again.
        expandedLiveData.value = !expandedLiveData.value!!
    }

    fun fetchSelectBookInfo() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // A missing database, DAO or row all turn into null here.
                val info = AppDB.getDatabase(AppContext.context)?.selectBookInfoDao()?.queryByUid(
                    AccountCenter.instance.userId ?: ""
                )
                // no stored selection falls back to -1
                levelLiveData.postValue(info?.level ?: DEFAULT_LEVEL)
            }
        }
    }

    fun onContentClick(moduleId: Int, contentId: Int, content: MeldaTra.Content) {
        OtherBookTracker.logBannerClick(content.id, content.target)
        // A null target leaves the title unchanged, but the click is still logged above.
        content.target?.let {
            titleLiveData.value = it
        }
    }

    fun onBookClick(content: BookEntity) {
        BookEventLogger.logBookClick(content, "MoreBooksAllBook")
        // Expired or locked books stop here with a toast, so observers of selectedBookLiveData
        // never receive them.
        if (content.isExpiredOrIsLocked()) {
            ToastUtils.showToast("近期上线，敬请期待！")
            return
        }
        selectedBookLiveData.value = content
    }

    fun onHotContentClick(content: MeldaTra.Content) {
        BookEventLogger.logBookClick(content, "MoreBooksAllBook")
        if (content.isExpiredOrIsLocked()) {
            // Same gate as onBookClick, but the toast text comes from a string resource.
            ToastUtils.showToast(AppContext.context.getString(R.string.content_locked_tip))
            return
        }
        // Content is assignable to this BookEntity field, so hot items reach the same observer as
        // regular books.
        selectedBookLiveData.value = content
    }

    fun onTitleReceived(t: String?) {
        // The click is logged even when t is null; only a non-null title is published.
        logMoreBooksClick()
        t?.also {
            titleLiveData.value = it
        }
    }

    fun saveSelectBookInfo(level: Int) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Writes a SelectBookInfo for the current user id through the DAO's update.
                AppDB.getDatabase(AppContext.context)?.selectBookInfoDao()?.update(
                    SelectBookInfo(AccountCenter.instance.userId ?: "", level)
                )
            }
        }
    }

    fun setLevel(level: Int) {
        levelLiveData.value = level
    }
}
