/*
 * Drives the word bank home screen. requestHomeData calls WordApi off the main thread and turns
 * the response into a person header item followed by one topic item per album, then publishes the
 * list through homeData. requestUpgradeIcon fetches the VIP entrance and posts it from the IO
 * thread. The other members relay UI state through LiveData, and openPurchase logs a click before
 * routing to the purchase screen. Each item holds this ViewModel so it can call back into it.
 */
package words

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ReadingLogger
import app.di.ServiceHub
import app.net.ApiResult
import com.alvetro.library.coremodel.base.BindingItem
import com.alvetro.library.coremodel.util.AppConfig
import com.alvetro.library.words.model.entity.Album
import com.alvetro.library.words.model.entity.purchaseVipEntrance
import com.alvetro.reading.proto.EventOuterClass
import home.HomePersonData
import home.HomePersonItem
import home.HomeTopicData
import home.HomeTopicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import router.RouteManager
import api.WordApi

class WordHomeViewModel : ViewModel() {
    /**
     * Assigned only inside a successful requestHomeData. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  person:HomePersonData;
    val homeData = MutableLiveData<HomeData>()
    val refreshSignal = MutableLiveData<Unit>()
    /**
     * Stays at -1 until setTabIndex is called.
     */
    val tabIndex = MutableLiveData<Int>(-1)
    val selectedAlbum = MutableLiveData<Album>()
    val vipEntrance = MutableLiveData<purchaseVipEntrance>()
fun isVip() = AppConfig.isShowPhrase()
    fun requestRefresh() {
        refreshSignal.value = Unit
    }

    fun setTabIndex(index: Int) {
        tabIndex.value = index
    }

    fun openPurchase() {
        // The event is logged before navigation, and "WordBank" is the source in both the event
        // and the route extras.
        ReadingLogger.instance.logProtoEvent(
            EventOuterClass.Event.newBuilder().apply {
                purchaseButtonClickBuilder.setSource("WordBank")
            })
        RouteManager.getInstance().build("/ggr_purchase/vippurchaseactivity")
            .withString("source", "WordBank")
            .withString("purchase_web_url", "index.html#/purchase")
            .navigation();
    }

    fun setSelectedAlbum(album: Album) {
        selectedAlbum.value = album
    }

    fun requestHomeData() {

        viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            val api = ServiceHub.getLazyInstance().getService(WordApi::class.java)
            val response = api.getWordsHome()
            // Stays null unless the response is Success with non-null data, so homeData then
            // carries a null list.
            var result = null as List<BindingItem<*>>?
            if (response is ApiResult.Success) {
                val body = response.body.data
                if (body != null) {
                    result = mutableListOf<BindingItem<*>>()

                    // Written on the IO thread. The header item holds a reference to this same
                    // object.
                    person = HomePersonData()
                    person.progress = body.nWordSetsCollected
                    person.position = body.nWordsCollected

                    result.add(HomePersonItem(person, this@WordHomeViewModel))

                    // When albums is null, the list holds only the header item. Topic items follow
                    // the order of the response.
                    body.albums?.forEach() {
                        var topicData = HomeTopicData()
                        topicData.album = it
                        result.add(HomeTopicItem(topicData, this@WordHomeViewModel))
                    }
                }
            }
            result
        }

            // Set on the main thread after withContext returns, so observers get one update per
            // request, even when the result is null.
            homeData.value = HomeData(result)
        }
    }

    fun requestUpgradeIcon() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val api = ServiceHub.getLazyInstance().getService(WordApi::class.java)
                val response = api.getPurchaseVipEntrance()

                if (response is ApiResult.Success) {
                    val body = response.body.data
                    if (body != null) {
                        // Uses postValue because this runs on the IO dispatcher. A non-Success
                        // response posts nothing and leaves the last value in place.
                        vipEntrance.postValue(body.entity)
                    }else{
                        vipEntrance.postValue(null)
                    }
                }
            }
        }
    }
}
