package purchase.api

import am.f_2
import am.t_2
import com.alvetro.library.coremodel.http.data.BaseEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity
import oh.i_2

interface PurchaseApi {

    /**
     * getPayDetail sends the order id under the key "sguId", while getPurchasePage sends it under
     * "spuId".
     */
    @f_2("/api/purchase/common/payDetail")
    fun getPayDetail(
        @t_2("sguId") ordersId: String
    ): i_2<BaseEntity<PurchaseDialogDetailEntity>>

    @f_2("/api/purchase/common/purchasePage")
    fun getPurchasePage(
        @t_2("spuId") ordersId: String
    ): i_2<BaseEntity<PurchaseDetailPageEntity>>

}
