/*
 * Converts SupplierMatchResponse to and from a JSON object with the keys supplier, product,
 * matchScore and reasons. Nested values go to adapters that are resolved once from the Moshi
 * instance when this object is built, so the mapping of UserResponse, ProductResponse and
 * MatchReason depends on what that instance provides. Reading collects each field into a nullable
 * local and builds the response only after the object ends. Writing emits the four keys in fixed
 * order through the same adapters.
 */
package com.renvavex.core.network.models

import com.renvavex.core.ProductResponse
import com.renvavex.core.UserResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SupplierMatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SupplierMatchResponse>() {
  /**
   * The position of each name is the index selectName returns, and it must match branches 0–3 of
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("supplier", "product",
      "matchScore", "reasons")

  private val userResponseAdapter: JsonAdapter<UserResponse> = moshi.adapter(UserResponse::class.java,
      emptySet(), "supplier")

  private val productResponseAdapter: JsonAdapter<ProductResponse> =
      moshi.adapter(ProductResponse::class.java, emptySet(), "product")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "matchScore")

  /**
   * The parameterized List<MatchReason> type makes Moshi supply an adapter that reads a JSON array
   * element by element through the MatchReason adapter.
   */
  private val listOfMatchReasonAdapter: JsonAdapter<List<MatchReason>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MatchReason::class.java),
      emptySet(), "reasons")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SupplierMatchResponse").append(')') }

  /**
   * Keys may come in any order; a duplicate key overwrites the earlier value, and a JSON null for
   * any of the four throws immediately.
   */
  override fun fromJson(reader: JsonReader): SupplierMatchResponse {
    var supplier: UserResponse? = null
    var product: ProductResponse? = null
    var matchScore: Double? = null
    var reasons: List<MatchReason>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          supplier = userResponseAdapter.fromJson(reader)
          if (supplier == null) {
            throw Util.unexpectedNull("supplier", "supplier", reader)
          }
        }
        1 -> {
          product = productResponseAdapter.fromJson(reader)
          if (product == null) {
            throw Util.unexpectedNull("product", "product", reader)
          }
        }
        2 -> {
          matchScore = doubleAdapter.fromJson(reader)
          if (matchScore == null) {
            throw Util.unexpectedNull("matchScore", "matchScore", reader)
          }
        }
        3 -> {
          reasons = listOfMatchReasonAdapter.fromJson(reader)
          if (reasons == null) {
            throw Util.unexpectedNull("reasons", "reasons", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its full value lets extra server fields pass without
          // breaking the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws, so a response with supplier, product and matchScore but no reasons
    // fails here rather than defaulting to an empty list.
    return SupplierMatchResponse(
        supplier = supplier ?: throw Util.missingProperty("supplier", "supplier", reader),
        product = product ?: throw Util.missingProperty("product", "product", reader),
        matchScore = matchScore ?: throw Util.missingProperty("matchScore", "matchScore", reader),
        reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader)
    )
  }

  /**
   * Passing null throws; wrap with nullSafe() to write JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: SupplierMatchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("supplier")
    userResponseAdapter.toJson(writer, value_.supplier)
    writer.name("product")
    productResponseAdapter.toJson(writer, value_.product)
    writer.name("matchScore")
    doubleAdapter.toJson(writer, value_.matchScore)
    writer.name("reasons")
    listOfMatchReasonAdapter.toJson(writer, value_.reasons)
    writer.endObject()
  }
}
