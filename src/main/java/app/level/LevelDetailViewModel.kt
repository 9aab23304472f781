/*
 * Holds the loaded level detail in LiveData that LevelDetailFragment observes, filled through
 * LevelDetailRepository.
 */
package app.level

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alvetro.library.coremodel.http.data.LevelDetailEntity

class LevelDetailViewModel : ViewModel(){

    val detail = MutableLiveData<LevelDetailEntity>()
    fun loadDetail(level: String) {
        LevelDetailRepository.loadDetail(level) {
            // Uses setValue, so the repository callback must arrive on the main thread.
            detail.value = it
        }
    }

    companion object
}
