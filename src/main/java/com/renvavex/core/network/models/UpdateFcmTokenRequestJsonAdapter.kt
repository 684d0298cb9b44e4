/*
 * Converts UpdateFcmTokenRequest to and from a JSON object with the keys fcm_token and platform,
 * using one shared String adapter for both. fromJson reads keys in any order and skips unknown
 * ones. It then builds the object directly, or, when platform was absent, through Kotlin's
 * synthetic default-argument constructor, which it finds by reflection and caches in
 * constructorRef. toJson always writes both keys.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateFcmTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateFcmTokenRequest>() {
    /**
     * selectName returns the index of the matched name in this list, so 0 means fcm_token, 1 means
     * platform and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fcm_token",
            "platform")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "fcmToken")

    /**
     * Looked up only the first time the default-argument path runs. It is Volatile so that a
     * constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<UpdateFcmTokenRequest>? = null

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("UpdateFcmTokenRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateFcmTokenRequest {
        var fcmToken: String? = null
        var platform: String? = null
        // All bits set means every defaultable parameter still takes its default. Reading platform
        // clears bit 1, which is its parameter position, leaving 0xfffffffd.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fcmToken = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("fcmToken", "fcm_token", reader)
                }
                1 -> {
                    platform = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("platform", "platform", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"fcm_token":"t","platform":"p"} leaves mask0 at 0xfffffffd and takes the
        // direct call. {"fcm_token":"t"} keeps mask0 at -1 and goes to the else branch, where
        // platform is null and the mask tells the constructor to apply its default.
        return if (mask0 == 0xfffffffd.toInt()) {
            UpdateFcmTokenRequest(
                fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcm_token", reader),
                platform = platform as String
            )
        } else {
            val localConstructor: Constructor<UpdateFcmTokenRequest> = this.constructorRef ?:
                    UpdateFcmTokenRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                fcmToken ?: throw Util.missingProperty("fcmToken", "fcm_token", reader),
                platform,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateFcmTokenRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fcm_token")
        stringAdapter.toJson(writer, value_.fcmToken)
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
