/*
 * Converts PaginationResponse<T> to and from a JSON object with snake_case keys. The constructor
 * takes the Moshi instance and exactly one type argument for T, then builds a list adapter for
 * "data" plus Int and Boolean adapters shared across fields. fromJson accepts keys in any order
 * and stores them in nullable locals. It builds the response only after the object closes, and
 * fails if a field is missing or null. toJson always writes all seven keys in a fixed order.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class PaginationResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<PaginationResponse<T>>() {
  init {
    // types must hold exactly one entry, the element type for T; for example, passing two types
    // fails here with IllegalArgumentException before any adapter is built.
    require(types.size == 1) {
        "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  /**
   * Each name's position in this list is the index selectName returns in fromJson, so reordering
   * or adding names must be matched in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "page",
      "per_page", "total_pages", "has_next", "has_prev")

  /**
   * Builds the type List<types[0]>, so list elements are read and written by whatever adapter
   * Moshi resolves for T.
   */
  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  /**
   * One Int adapter serves total, page, per_page and total_pages; the "total" argument only labels
   * it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "total")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasNext")

  override fun toString(): String = "GeneratedJsonAdapter(PaginationResponse)"

  override fun fromJson(reader: JsonReader): PaginationResponse<T> {
    reader.beginObject()
    var data_ : List<T>? = null
    var total: Int? = null
    var page: Int? = null
    var perPage: Int? = null
    var totalPages: Int? = null
    var hasNext: Boolean? = null
    var hasPrev: Boolean? = null
    while (reader.hasNext()) {
      // A repeated key reassigns its local, so the last occurrence wins; -1 means the name is not
      // in options.
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected immediately rather than left unset.
        0 -> data_ = listOfTNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total",
            reader)
        2 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page",
            reader)
        3 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage",
            "per_page", reader)
        4 -> totalPages = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages",
            "total_pages", reader)
        5 -> hasNext = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNext",
            "has_next", reader)
        6 -> hasPrev = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrev",
            "has_prev", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be fully consumed before construction, so required-field checks see every
    // key present in the input.
    reader.endObject()
    // Any key absent from the input leaves its local null and throws here; for example,
    // {"data":[],"total":0} fails at page.
    return PaginationResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader),
        page = page ?: throw Util.missingProperty("page", "page", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        totalPages = totalPages ?: throw Util.missingProperty("totalPages", "total_pages", reader),
        hasNext = hasNext ?: throw Util.missingProperty("hasNext", "has_next", reader),
        hasPrev = hasPrev ?: throw Util.missingProperty("hasPrev", "has_prev", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaginationResponse<T>?) {
    // Null values must be handled by a nullSafe wrapper, because this method writes only non-null
    // responses.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfTNullableAnyAdapter.toJson(writer, value_.data)
    writer.name("total")
    intAdapter.toJson(writer, value_.total)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("per_page")
    intAdapter.toJson(writer, value_.perPage)
    writer.name("total_pages")
    intAdapter.toJson(writer, value_.totalPages)
    writer.name("has_next")
    booleanAdapter.toJson(writer, value_.hasNext)
    writer.name("has_prev")
    booleanAdapter.toJson(writer, value_.hasPrev)
    writer.endObject()
  }
}
