/*
 * Injector for BabyinfoEditViewModel, which ARouter finds by the target class name plus this
 * suffix; inject fetches SerializationService and CameraService through navigation.
 */
package com.alvetro.library.coremodel.viewmodel

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.alvetro.library.common.arouter.CameraService

class `BabyinfoEditViewModel$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation<Any>(SerializationService::class.java) as SerializationService?
        val substitute = target as BabyinfoEditViewModel
        // A target of another type fails the cast above with ClassCastException.
        substitute.mCameraService =
            ARouter.getInstance().navigation<Any>(CameraService::class.java) as CameraService?
    }
}
