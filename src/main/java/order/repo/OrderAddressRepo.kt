/*
 * Declares the data source for the address screen. The loaders push their results into read-only
 * LiveData, while saveAddress returns its outcome directly.
 */
package order.repo

import androidx.lifecycle.LiveData
import com.alvetro.library.coremodel.http.data.OrderGifts
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.UserAddressResponse

interface OrderAddressRepo {
    val userAddressLiveData: LiveData<Result<UserAddressResponse>>
    val orderGiftLiveData: LiveData<Result<OrderGifts>>
    /**
     * The triple holds provinces, then the cities of each province, then the districts of each
     * city of each province, indexed in parallel.
     */
    val regionLiveData: LiveData<Triple<List<String>, List<List<String>>, List<List<List<String>>>>>

    suspend fun getUserAddress()
    suspend fun getCityList()
    suspend fun saveAddress(address: UserAddressResponse): Result<Unit>
    suspend fun getOrderGift(orderId: String)
}
