/*
 * Registers an app-init service under an ARouter route and group; its init method takes a context
 * but does nothing with it.
 */
package com.alvetro.library.startup

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/service/appinit", group = "AppInitService")
class AppInitServiceImpl : IAppInitService {

    override fun init(context: Context) {
    }

}
