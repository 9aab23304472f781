/*
 * Holds the state of an order's delivery-address form, decides when it may be submitted, and sends
 * the result either to the repository or back to the caller. Name, phone, area and detail each
 * live in their own LiveData, and canSubmit is recomputed whenever any of them changes.
 * setOrderInfo or setOrderId must run first: they store the ids and start loading regions, which
 * reach this class only through areaOptions. The area picker reads those options through
 * resolveAreaIndices and writes its choice back through selectArea. Confirm and save both pass
 * validateInput before anything is stored, and one-shot UI actions go out wrapped in
 * SingleUseValue.
 */
package order.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.ReadingEventLogger
import app.analytics2.logEventByProto
import app.analytics2.nullToNA
import app.livedata.SingleUseValue
import app.order.StringIds
import app.util6.Validators
import com.alvetro.library.coremodel.http.data.Result
import com.alvetro.library.coremodel.http.data.UserAddressResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import order.repo.OrderAddressRepo
import order.repo.OrderAddressRepoImpl

class OrderAddressViewModel2 : ViewModel() {

    private var orderId: String? = null

    private var productId: String? = null

    private var source: String? = null

    private val repository: OrderAddressRepo = OrderAddressRepoImpl()
    private val addressName = MutableLiveData<String>()
    private val addressPhone = MutableLiveData<String>()
    private val selectedArea = MutableLiveData<AreaData?>()
    private val addressDetail = MutableLiveData<String>()
    private val userAddress = MutableLiveData<UserAddressResponse?>()
    /**
     * The three lists line up by index: provinces, then the cities of each province, then the
     * districts of each city. The value stays null until the region load has published.
     */
    private val areaOptions: LiveData<Triple<List<String>, List<List<String>>, List<List<List<String>>>>> =
        repository.regionLiveData
    val canSubmit = MediatorLiveData<Boolean>()

    val errorEvent = MutableLiveData<SingleUseValue<Int>>()
    val finishEvent = MutableLiveData<SingleUseValue<Boolean>>()
    val backEvent = MutableLiveData<SingleUseValue<Unit>>()
    val hideKeyboardEvent = MutableLiveData<SingleUseValue<Unit>>()
    val selectionLiveData =
        MutableLiveData<SingleUseValue<Pair<Triple<List<String>, List<List<String>>, List<List<List<String>>>>, Triple<Int, Int, Int>>>>()
    val saveCompleted = MutableLiveData<Unit>()
    val editAddressEvent = MutableLiveData<SingleUseValue<String>>()

    val area get() = selectedArea
    val detailLiveData get() = addressDetail
    val nameLiveData get() = addressName
    val phoneLiveData get() = addressPhone

    /**
     * A field that has never been set does not trigger the mediator, so canSubmit has no value
     * until some field gets its first value.
     */
    init {
        canSubmit.addSource(addressName) { updateCanSubmit() }
        canSubmit.addSource(addressPhone) { updateCanSubmit() }
        canSubmit.addSource(selectedArea) { updateCanSubmit() }
        canSubmit.addSource(addressDetail) { updateCanSubmit() }
    }

    private fun loadArea() {
        viewModelScope.launch {
            // The return value is dropped; the loaded regions arrive through areaOptions instead.
            withContext(Dispatchers.IO) { repository.getCityList() }
        }
    }

    private fun uploadAddress() {
        val address = buildUserAddress()
        viewModelScope.launch {
            // Only the repository call runs on IO. The result is handled back on viewModelScope's
            // main dispatcher, which is what lets the code assign .value directly.
            val result = withContext(Dispatchers.IO) { repository.saveAddress(address) }
            if (result is Result.Success) {
                // On success, finishEvent is set to true. On failure, only an error is posted.
                saveCompleted.value = Unit
                finishEvent.value = SingleUseValue(true)
            } else {
                // Any result other than Result.Success maps to this same saveFailed message.
                errorEvent.value = SingleUseValue(StringIds.saveFailed)
            }
        }
    }

    /**
     * Only checks that the fields are present. Length and phone-format rules are applied later in
     * validateInput, so an enabled button can still lead to an error message.
     */
    private fun updateCanSubmit() {
        val area = selectedArea.value
        canSubmit.value = !addressName.value.isNullOrBlank() &&
              !addressPhone.value.isNullOrBlank() &&
              !addressDetail.value.isNullOrBlank() &&
              !area?.province.isNullOrBlank() &&
              !area?.city.isNullOrBlank() &&
              !area?.district.isNullOrEmpty()
    }

    /**
     * Turns indexOf's -1 for an unknown name into the first entry. For example, a province missing
     * from the list gives -1, which becomes 0.
     */
    private fun clampIndex(index: Int): Int = if (index < 0) 0 else index

    // Posts the matching error message and returns true when any field is invalid.
    private fun validateInput(): Boolean {
        // The checks run in a fixed order and stop at the first failure, so each call posts at
        // most one message. For example, a 21-character name posts nameInvalid, and the phone is
        // never checked.
        if (orderId.isNullOrEmpty()) {
            errorEvent.value = SingleUseValue(StringIds.orderIdMissing)
            return true
        }
        val nameLength = addressName.value?.length ?: 0
        if (nameLength <= 0 || nameLength > 20) {
            errorEvent.value = SingleUseValue(StringIds.nameInvalid)
            return true
        }
        // The phone must be exactly 11 characters before Validators.isPhone checks its format. A
        // 10-digit number posts phoneLengthInvalid.
        if ((addressPhone.value?.length ?: 0) != 11) {
            errorEvent.value = SingleUseValue(StringIds.phoneLengthInvalid)
            return true
        }
        if (!Validators.isPhone(addressPhone.value ?: "")) {
            errorEvent.value = SingleUseValue(StringIds.phoneInvalid)
            return true
        }
        val area = selectedArea.value
        if (area?.province.isNullOrBlank() || area?.city.isNullOrBlank() || area?.district.isNullOrEmpty()) {
            errorEvent.value = SingleUseValue(StringIds.areaIncomplete)
            return true
        }
        val detailLength = addressDetail.value?.length ?: 0
        // The detail must be 1 to 50 characters long.
        if (detailLength <= 0 || detailLength > 50) {
            errorEvent.value = SingleUseValue(StringIds.detailInvalid)
            return true
        }
        return false
    }

    /**
     * Builds a new object each time. Any unset field becomes an empty string, and oid is taken
     * from orderId.
     */
    private fun buildUserAddress(): UserAddressResponse {
        val address = UserAddressResponse()
        address.name = addressName.value ?: ""
        address.phone = addressPhone.value ?: ""
        val area = selectedArea.value
        address.province = area?.province ?: ""
        address.city = area?.city ?: ""
        address.district = area?.district ?: ""
        address.detail = addressDetail.value ?: ""
        address.oid = orderId ?: ""
        return address
    }

    fun getProductId(): String? = productId

    fun getUserAddress(): MutableLiveData<UserAddressResponse?> = userAddress

    // Finds the picker positions of the current area; unknown entries fall back to 0.
    fun resolveAreaIndices() {
        // If the regions have not loaded yet, this posts areaNotLoaded and no picker selection is
        // sent.
        val options = areaOptions.value ?: run {
            errorEvent.value = SingleUseValue(StringIds.areaNotLoaded)
            return
        }
        hideKeyboardEvent.value = SingleUseValue(Unit)
        val area = selectedArea.value
        val provinceIndex = clampIndex(options.first.indexOf(area?.province ?: ""))
        // The city is looked up under the already clamped province index. An unknown province
        // therefore searches province 0's cities, and a miss there also falls to 0.
        val cityIndex = clampIndex(options.second.getOrNull(provinceIndex)?.indexOf(area?.city ?: "") ?: 0)
        val districtIndex = clampIndex(
            options.third.getOrNull(provinceIndex)
                ?.getOrNull(cityIndex)
                ?.indexOf(area?.district) ?: 0
        )
        selectionLiveData.value =
            SingleUseValue(Pair(options, Triple(provinceIndex, cityIndex, districtIndex)))
    }

    /**
     * The indices are used without bounds checks, so they must come from the options sent by
     * resolveAreaIndices. The call does nothing while the options are unloaded.
     */
    fun selectArea(provinceIndex: Int, cityIndex: Int, districtIndex: Int) {
        val options = areaOptions.value ?: return
        val (provinces, cities, districts) = options
        val data = AreaData()
        data.province = provinces[provinceIndex]
        data.city = cities[provinceIndex][cityIndex]
        data.district = districts[provinceIndex][cityIndex][districtIndex]
        // Joins the three names with no separator, the same way fillAddress does.
        data.area =
            provinces[provinceIndex] + cities[provinceIndex][cityIndex] + districts[provinceIndex][cityIndex][districtIndex]
        selectedArea.value = data
    }

    fun onBackPressed() {
        backEvent.value = SingleUseValue(Unit)
    }

    fun onConfirmClick() {
        logEventByProto(ReadingEventLogger.instance) { getGiftAddressCompleteClickBuilder().setProductID(nullToNA(getProductId())) }
        // The click is logged before validation, so invalid attempts are logged too.
        if (validateInput()) return
        uploadAddress()
    }

    fun onCloseClick() {
       // A finishEvent of false marks a close without a save. Only a successful upload posts true.
       finishEvent.value = SingleUseValue(false)
    }

    fun editAddress() {
        // Posts nothing while productId is null.
        productId?.let { editAddressEvent.value = SingleUseValue(it) }
    }

    fun finish() {
        finishEvent.value = SingleUseValue(false)
    }

    fun onSaveClick() {
        logEventByProto(ReadingEventLogger.instance) { getGiftAddressSaveBuilder().setProductID(nullToNA(getProductId())) }
        if (validateInput()) return
        // "confirm_address" returns the address through userAddress without saving, while
        // "order_detail" saves through the repository. Any other source, including null, does
        // nothing after validation passes.
        if (source == "confirm_address") {
            userAddress.value = buildUserAddress()
            finishEvent.value = SingleUseValue(false)
        } else if (source == "order_detail") {
            uploadAddress()
        }
    }

    fun fillAddress(data: UserAddressResponse) {
        addressName.value = data.name
        addressPhone.value = data.phone
        addressDetail.value = data.detail
        // Sets all four fields, so canSubmit is recomputed once per field.
        selectedArea.value = AreaData(data.province, data.city, data.district, data.province + data.city + data.district)
    }

    fun setProductId(productId: String?) {
       this.productId = productId
    }

    /**
     * Leaves productId and source unchanged. Without setOrderInfo, onSaveClick therefore does
     * nothing after validation, and each call reloads the regions.
     */
    fun setOrderId(orderId: String?) {
       this.orderId = orderId
        loadArea()
    }

    fun setOrderInfo(orderId: String?, productId: String?, source: String?) {
        this.orderId = orderId
        this.productId = productId
        this.source = source
        logEventByProto(ReadingEventLogger.instance) { getGiftAddressAddViewBuilder().setProductID(nullToNA(productId)) }
        loadArea()
    }

    fun clearDetail() {
        // An empty detail makes canSubmit false on the next recompute.
        addressDetail.value = ""
    }

    fun clearName() {
        addressName.value = ""
    }

    fun clearPhone() {
        addressPhone.value = ""
    }


}
