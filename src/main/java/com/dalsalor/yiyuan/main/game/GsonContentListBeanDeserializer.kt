/*
 * Builds a ContentListBean by hand from a JSON object. It reads type and showBottom, each guarded
 * so that a missing or mistyped value leaves the bean's default, then parses data into a class
 * chosen by type. Because the data branch depends on bean.type, type must be read before data.
 */
package com.dalsalor.yiyuan.main.game

import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.details.TopicVideoBean
import com.dalsalor.yiyuan.utils.GsonUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * 自定义的反序列化器，用于将JSON数据反序列化为GameTopicBean类型的数据
 */
class GsonContentListBeanDeserializer : JsonDeserializer<GameTopicBean.DataBeanX.ContentListBean>{

    /**
     * Returns null unless the requested type is exactly the ContentListBean class, compared by
     * reference.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type,context: JsonDeserializationContext): GameTopicBean.DataBeanX.ContentListBean? {

        /**
         * (typeOfT == GameTopicBean.DataBeanX.ContentListBean::class.java) 是用来检查传入的目标类型是否与我们期望的类型相同的
         */
        if (typeOfT !== GameTopicBean.DataBeanX.ContentListBean::class.java) return null

        val bean = GameTopicBean.DataBeanX.ContentListBean()
        val jsonObject = json.asJsonObject ?:return null

        runCatching {  jsonObject["type"].asString}.onSuccess { type->
            type?.let { bean.type=it }
        }
        runCatching {  jsonObject["showBottom"].asBoolean}.onSuccess { showBottom->
            showBottom?.let { bean.showBottom=it }
        }


        jsonObject["data"]?.let { dataJson ->
            val parsedData: Any? = when (bean.type) {
                "game" -> GsonUtils.fromJsonElement(dataJson, GameTopicBean.DataBeanX.ContentListBean.DataBean::class.java)
                "video" -> GsonUtils.fromJsonElement(dataJson, TopicVideoBean::class.java)
                else -> runCatching { dataJson.asString }.getOrElse{ "" }
            }

            parsedData?.let { bean.data = it }
        }


        return bean

    }
}
