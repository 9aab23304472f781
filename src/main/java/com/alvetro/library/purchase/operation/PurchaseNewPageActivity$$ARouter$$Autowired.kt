/*
 * Copies the "spu" and "source" string extras from the launching intent into the matching fields
 * of PurchaseNewPageActivity when ARouter injects it.
 */
package com.alvetro.library.purchase.operation

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PurchaseNewPageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject receives any other type, and an absent extra leaves its field
        // null.
        val activity = target as PurchaseNewPageActivity
        val spuid = activity.intent
        activity.spuid = spuid.getStringExtra("spu")
        val source = activity.intent
        activity.source = source.getStringExtra("source")
    }
}
