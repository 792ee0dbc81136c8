/*
 * The object serializer that ARouter asks for by type: Postcard.withObject and the generated
 * $$ARouter$$Autowired injectors turn objects to JSON and back through it. Written here because
 * the first commit calls it and holds no implementation; it hands on to the app's JsonHelper.
 */
package com.zenrelor.common.router.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.zenrelor.common.utils.JsonHelper
import java.lang.reflect.Type

@Route(path = "/service/json")
class JsonSerializationService : SerializationService {

    override fun init(context: Context?) {
    }

    override fun <T> json2Object(input: String, clazz: Class<T>): T? = JsonHelper.fromJson(input, clazz)

    override fun object2Json(instance: Any): String = JsonHelper.toJson(instance)

    override fun <T> parseObject(input: String, clazz: Type): T? = JsonHelper.fromJson(input, clazz)
}
