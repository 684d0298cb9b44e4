/*
 * Converts CreateAgreementRequest to and from a JSON object keyed by the names in options.
 * fromJson reads fields in any order, skips unknown names, and throws when a required field is
 * missing or null. It also records in a bit mask which of the defaulted fields (quantity, unit,
 * id) arrived. If all three arrived it calls the primary constructor; otherwise the cached
 * synthetic default constructor fills in the rest. toJson writes all nine fields in a fixed order
 * through the same per-type adapters.
 */
package com.renvavex.core.network.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PrivatePropertyName", "RedundantVisibilityModifier")
public class CreateAgreementRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateAgreementRequest>() {
  /**
   * This name order fixes the indices 0–8 in the when branches of fromJson; reordering one without
   * the other misroutes fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buyer_id", "supplier_id",
      "product_details", "quantity", "unit", "amount", "terms", "delivery_details", "id")

  /**
   * Serves all five non-null string fields; a JSON null returned from it is turned into an error
   * by the branch that called it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "buyerId")

  /**
   * Looked up with the primitive int type; a JSON null for quantity makes fromJson throw rather
   * than fall back to the default.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "quantity")

  /**
   * Lets an explicit JSON null for id pass through as a Kotlin null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")

  @Volatile
  private var constructorRef: Constructor<CreateAgreementRequest>? = null

  /**
   * The capacity 44 is exactly the built length: 21 characters of prefix, 22 of the class name and
   * 1 closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateAgreementRequest").append(')') }

  override fun fromJson(reader: JsonReader): CreateAgreementRequest {
    var buyerId: String? = null
    var supplierId: String? = null
    var productDetails: String? = null
    // Placeholder only: if quantity is absent, bit 3 stays set and the default constructor
    // replaces this 0 with 1.
    var quantity: Int = 0
    var unit: String? = null
    var amount: Double? = null
    var terms: String? = null
    var deliveryDetails: String? = null
    var id: String? = null
    // All bits start set. Bit 3 (quantity) and bit 4 (unit) are cleared once those fields are
    // read, marking them as supplied, and so is bit 8 (id).
    var mask0: Int = -1
    reader.beginObject()
    // A name seen twice is read twice, so the later value wins; the order of fields in the JSON
    // does not matter.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      // A JSON null for a required field throws unexpectedNull at once, while an absent field is
      // only reported after the whole object has been read.
      0 -> {
          // buyer_id
          buyerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyerId", "buyer_id",
              reader)
        }
      1 -> {
          // supplier_id
          supplierId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplierId",
              "supplier_id", reader)
        }
      2 -> {
          // product_details
          productDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productDetails",
              "product_details", reader)
        }
      3 -> {
          // quantity
          quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity",
              reader)
          mask0 = mask0 and 0x00000008.inv()
        }
      4 -> {
          // unit
          unit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unit", "unit", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
      5 -> {
          // amount
          amount = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
              reader)
        }
      6 -> {
          // terms
          terms = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms", "terms",
              reader)
        }
      7 -> {
          // delivery_details
          deliveryDetails = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deliveryDetails",
              "delivery_details", reader)
        }
      // An explicit null id still clears bit 8, so the primary constructor receives null, which
      // matches the default anyway.
      8 -> {
          // id
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000100.inv()
        }
      -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects and arrays; selectName
          // returns -1 without consuming the name, hence the skipName first.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffee7 is -1 with bits 3, 4 and 8 cleared, so quantity, unit and id were present. If only
    // quantity came, mask0 is 0xfffffff7 and this branch is skipped.
    if (mask0 == 0xfffffee7.toInt()) {
      // All parameters with defaults are set!
      return CreateAgreementRequest(
        buyerId = buyerId ?: throw Util.missingProperty("buyerId", "buyer_id", reader),
        supplierId = supplierId ?: throw Util.missingProperty("supplierId", "supplier_id", reader),
        productDetails = productDetails ?: throw Util.missingProperty("productDetails",
            "product_details", reader),
        quantity = quantity,
        unit = unit as kotlin.String,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        terms = terms ?: throw Util.missingProperty("terms", "terms", reader),
        deliveryDetails = deliveryDetails ?: throw Util.missingProperty("deliveryDetails",
            "delivery_details", reader),
        id = id
      )
    }
    // Some parameters with defaults are missing; use the synthetic default constructor.
    val localConstructor: Constructor<CreateAgreementRequest> = this.constructorRef ?:
        CreateAgreementRequest::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
        Double::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Required fields are checked in declaration order, so the first missing one in that order is
    // the one named in the exception.
    val buyerId1 = buyerId ?: throw Util.missingProperty("buyerId", "buyer_id", reader)
    val supplierId1 = supplierId ?: throw Util.missingProperty("supplierId", "supplier_id", reader)
    val productDetails1 = productDetails ?: throw Util.missingProperty("productDetails",
        "product_details", reader)
    val amount1 = amount ?: throw Util.missingProperty("amount", "amount", reader)
    val terms1 = terms ?: throw Util.missingProperty("terms", "terms", reader)
    val deliveryDetails1 = deliveryDetails ?: throw Util.missingProperty("deliveryDetails",
        "delivery_details", reader)

    // mask0 fills the Int slot after the nine fields, and null fills the DefaultConstructorMarker
    // slot. For input with quantity and id but no unit, mask0 is 0xfffffef7, so only unit gets its
    // default "Unit".
    return localConstructor.newInstance(
      buyerId1,
      supplierId1,
      productDetails1,
      quantity,
      unit,
      amount1,
      terms1,
      deliveryDetails1,
      id,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateAgreementRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, defaults included, in the same order as the names in options.
    writer.beginObject()
    writer.name("buyer_id")
    stringAdapter.toJson(writer, value_.buyerId)
    writer.name("supplier_id")
    stringAdapter.toJson(writer, value_.supplierId)
    writer.name("product_details")
    stringAdapter.toJson(writer, value_.productDetails)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("unit")
    stringAdapter.toJson(writer, value_.unit)
    writer.name("amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("terms")
    stringAdapter.toJson(writer, value_.terms)
    writer.name("delivery_details")
    stringAdapter.toJson(writer, value_.deliveryDetails)
    // A null id is handed to the writer as a null value, which the writer emits or omits according
    // to its null settings.
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
