/*
 * Publishes one weekly schedule's books through LiveData and marks the book at the schedule's
 * index as current.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.booknavigation.net.entitiy.HomeEntity
import com.alvetro.library.coremodel.http.data.BookEntity

/**
 * 单个日程的ViewModel，作用是单独处理单个日程的数据设置
 */
class ScheduleViewModel : ViewModel() {
    val books = MutableLiveData<List<BookEntity>>(emptyList())
    
    fun applySchedule(schedule: HomeEntity.WeeklySchedule?) {
        if (schedule != null) {
            // Index 2 flags the third book, and an out-of-range index flags none. A null schedule
            // leaves books unchanged.
            schedule.books?.forEachIndexed { index, bookEntity ->
                if (index == schedule.index) {
                    bookEntity.isCurrent = true
                }
            }
            books.value = schedule.books
        }
    }
}
