/*
 * Converts the JSON reply for releasing escrow to a supplier to and from
 * ReleaseEscrowToSupplierResponse with Moshi. fromJson reads the fields in any order into locals
 * and skips unknown keys. It records in a bitmask which fields with defaults were present. It then
 * builds the object either with the plain constructor or with Kotlin's synthetic defaults
 * constructor, which it finds by reflection and caches. toJson writes the four keys in a fixed
 * order.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReleaseEscrowToSupplierResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReleaseEscrowToSupplierResponse>() {
  /**
   * The order of names fixes the selectName indexes that fromJson handles: 0 is success, 1 is
   * message, 2 is transferRef and 3 is netAmount.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "message",
      "transferRef", "netAmount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "netAmount")

  /**
   * Holds the defaults constructor, which is looked up on the first call that lacks a defaulted
   * field and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<ReleaseEscrowToSupplierResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ReleaseEscrowToSupplierResponse)"

  override fun fromJson(reader: JsonReader): ReleaseEscrowToSupplierResponse {
    var success: Boolean? = null
    var message: String? = null
    var transferRef: String? = null
    var netAmount: Double? = null
    // The mask starts with every bit set, and a set bit tells the defaults constructor to use that
    // parameter's default. Bits 2 and 3 are cleared as transferRef and netAmount are read.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          success = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
              "success", reader)
        }
        1 -> {
          message = this.nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          transferRef = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          netAmount = this.nullableDoubleAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 is -1 with bits 2 and 3 cleared, which means both defaulted fields were read. If
    // only transferRef is present, the mask stays 0xfffffffb and the reflective path fills
    // netAmount from its default.
    if (mask == 0xfffffff3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReleaseEscrowToSupplierResponse(
          success = success ?: throw Util.missingProperty("success", "success", reader),
          message = message,
          transferRef = transferRef,
          netAmount = netAmount
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ReleaseEscrowToSupplierResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
              String::class.java, String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, and success is still required on this path.
      return localConstructor.newInstance(
          success ?: throw Util.missingProperty("success", "success", reader),
          message,
          transferRef,
          netAmount,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ReleaseEscrowToSupplierResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    this.booleanAdapter.toJson(writer, `value`.success)
    writer.name("message")
    this.nullableStringAdapter.toJson(writer, `value`.message)
    writer.name("transferRef")
    this.nullableStringAdapter.toJson(writer, `value`.transferRef)
    writer.name("netAmount")
    this.nullableDoubleAdapter.toJson(writer, `value`.netAmount)
    writer.endObject()
  }
}
