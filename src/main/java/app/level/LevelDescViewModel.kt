/*
 * Fetches the level intro image URLs on the IO dispatcher and publishes them through
 * imagesLiveData for LevelDescFragment to render.
 */
package app.level

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.ApiService
import app.di.ServiceHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LevelDescViewModel : ViewModel() {

    val imagesLiveData: MutableLiveData<List<String>>
        get() = _imagesLiveData

    private val _imagesLiveData = MutableLiveData<List<String>>()

    fun loadImages() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    ServiceHub.getInstance().getService(ApiService::class.java).getLevelIntro()
                }
                // Back on viewModelScope's main dispatcher here, so setting value directly is
                // allowed; a missing data or images field publishes null, which the fragment
                // ignores.
                _imagesLiveData.value = response.data?.images
            } catch (e: Exception) {
            }
        }
    }
}
