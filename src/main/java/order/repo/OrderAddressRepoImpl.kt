/*
 * Implements the address repository by keeping private MutableLiveData behind read-only getters
 * and filling them from suspending calls. Address and gift loads go through ApiService and post a
 * value only when the call succeeds with data. On failure they post nothing, so observers keep
 * their last value. Region picker data is parsed from a bundled raw JSON resource instead of the
 * network. saveAddress is the only method here that reports failure, as a Result.Error.
 */
package order.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.di.ApiService
import app.di.ServiceHub
import app.net.ApiResult
import app.order.ViewIds
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.alvetro.library.coremodel.http.data.OrderGifts
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import com.alvetro.library.coremodel.util.GsonUtils
import com.alvetro.module_order.data.ProvinceEntity

class OrderAddressRepoImpl : OrderAddressRepo {
    private val addressLiveData = MutableLiveData<Result<UserAddressResponse>>()
    private val giftLiveData = MutableLiveData<Result<OrderGifts>>()
    private val regionData = MutableLiveData<Triple<List<String>, List<List<String>>, List<List<List<String>>>>>()
    /**
     * Exposing the mutable holders under their LiveData type keeps all posting inside this class.
     */
    override val userAddressLiveData: LiveData<Result<UserAddressResponse>> get() = addressLiveData
    override val orderGiftLiveData: LiveData<Result<OrderGifts>> get() = giftLiveData
    override val regionLiveData: LiveData<Triple<List<String>, List<List<String>>, List<List<List<String>>>>> get() = regionData


    override suspend fun getUserAddress() {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        val result = api.getUserAddress()
        when (result) {
            is ApiResult.Success -> {
                // Only a body code of 0 counts. A nonzero code, null data or a failed call all
                // leave addressLiveData unchanged.
                if (result.body.code == 0) {
                    result.body.data?.let { data ->
                        addressLiveData.postValue(Result.Success(data))
                    }
                }
            }
            else -> {}
        }
    }

    // Builds the province / city / district lists for the region picker from the bundled region data.
    override suspend fun getCityList() {
        // The TypeToken keeps the List<ProvinceEntity> element type, which generic erasure would
        // otherwise lose for Gson.
        val data = GsonUtils.fromJson<List<ProvinceEntity>>(ResourceUtils.readRaw2String(ViewIds.provinceJson), object : TypeToken<List<ProvinceEntity>>() {}.type)
        val provinceList = data.map { it.name }
        val cityList = mutableListOf<List<String>>()
        val districtList = mutableListOf<MutableList<MutableList<String>>>()
        data.forEach { province ->
            cityList.add(province.cities.map { it.name })
            // District lists follow city order, so districtList[p][c] belongs to cityList[p][c].
            districtList.add(province.cities.map { city -> city.districts.map { it.name }.toMutableList() }.toMutableList())
        }
        // postValue works from a background coroutine. If several posts happen before delivery,
        // only the last one is kept.
        regionData.postValue(Triple(provinceList, cityList, districtList))
    }


    override suspend fun saveAddress(address: UserAddressResponse): Result<Unit> {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        return when (val result = api.updateOrderAddress(address)) {
            is ApiResult.Success -> Result.Success(Unit)
            else -> Result.Error(Exception())
        }
    }

    override suspend fun getOrderGift(orderId: String) {
        val api = ServiceHub.getInstance().getService(ApiService::class.java)
        when (val result = api.getOrderGifts(orderId)) {
            is ApiResult.Success -> {
                result.body.data?.let { data ->
                    giftLiveData.postValue(Result.Success(data))
                }
            }
            else -> {}
        }
    }

}
