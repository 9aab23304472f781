/*
 * Loads the user's address and an order's gift through a repository and exposes them as LiveData
 * for a gift address screen. loadOrderAddress stores the order id and calls the repository on the
 * IO dispatcher. Results come back through the repository's LiveData and are mapped here. Mapping
 * a gift result also logs an analytics event with the gift's item id and whether an address
 * exists.
 */
package order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics2.EventLogger
import app.analytics2.boolToString
import app.analytics2.logEventByProto
import app.analytics2.nullToNA
import com.alvetro.library.coremodel.http.data.OrderGifts
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.repo.OrderAddressRepo
import order.repo.OrderAddressRepoImpl
import kotlinx.coroutines.Dispatchers

class OrderAddressViewModel : ViewModel() {

    /**
     * The repository is built on first use, which happens during construction because the property
     * initializers below call it.
     */
    private val getRepository: Lazy<OrderAddressRepo> = lazy { OrderAddressRepoImpl() }

    private fun getRepository() = getRepository.value
    var orderId: String? = null
        private set
    var giftItemId: String? = null

    /**
     * 地址
     */
    val address = MutableLiveData<UserAddressResponse>()
    /**
     * 地址
     */
    private val addressData = getRepository().userAddressLiveData.map {
        // A success copies the address into address and yields it. Any other result yields null,
        // which turns hasAddress false. The mapping runs only while something observes
        // addressData, for example through hasAddress.
        if (it is Result.Success) {
            address.value = it.data
            it.data
        } else {
            null
        }
    }

    /**
     * 是否存在地址
     */
    val hasAddress: LiveData<Boolean> = addressData.map { it != null }

    /**
     * 礼物
     */
    val giftData: LiveData<OrderGifts?> = getRepository().orderGiftLiveData.map {
        val data = if (it is Result.Success) {
            it.data
        } else {
            null
        }
        // giftItemId is set only as a side effect of this mapping, so it stays null until a gift
        // result is observed.
        giftItemId = data?.itemId
        logEventByProto(EventLogger) {
            giftAddressViewBuilder.apply {
                productID = giftItemId.nullToNA()
                // Reads hasAddress at the moment the gift arrives. It is still null if no address
                // result has been mapped yet.
                existAddress = hasAddress.value.boolToString()
            }
        }
        data
    }

    val addressResult = MutableLiveData<Unit>()

    val submitResult = MutableLiveData<Unit>()

    fun loadOrderAddress(orderId: String?) {
        this.orderId = orderId
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                getRepository().getUserAddress()
                // Uses the stored field, so a null orderId loads only the address.
                this@OrderAddressViewModel.orderId?.let {
                    getRepository().getOrderGift(it)
                }
            }
        }
    }


}
