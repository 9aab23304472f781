/*
 * ARouter serialization service, registered under a route path, that converts objects to and from
 * JSON with Gson so ARouter can pass object parameters.
 */
package com.alvetro.library.booknavigation.bean

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson
import java.lang.reflect.Type

@Route(path = "/ggr_json/serialization")
class GameInfo : SerializationService {
    private var text1 = ""
    private var text2 = ""
    private var text3 = ""
    private var text4 = ""
    /**
     * Nothing needs setting up here, because each conversion below builds its own Gson instance.
     */
    override fun init(context: Context?) {

    }

    override fun <T : Any?> json2Object(input: String?, clazz: Class<T>): T {
        return Gson().fromJson(input, clazz)
    }

    override fun object2Json(instance: Any?): String {
         return Gson().toJson(instance)
    }

    /**
     * Takes a Type rather than a Class, so generic targets such as lists can be parsed.
     */
    override fun <T : Any?> parseObject(input: String?, clazz: Type): T {
        return Gson().fromJson(input,clazz)
    }
}
