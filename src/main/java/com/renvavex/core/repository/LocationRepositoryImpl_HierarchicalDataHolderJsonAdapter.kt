/*
 * Moshi adapter that converts LocationRepositoryImpl.HierarchicalDataHolder to and from a JSON
 * object whose only field is "regions". Reading and writing both hand the list to a nested adapter
 * for List<HierarchicalLocation>. Reading requires that field to be present and non-null.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.HierarchicalLocation
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LocationRepositoryImpl_HierarchicalDataHolderJsonAdapter(moshi: Moshi) :
    JsonAdapter<LocationRepositoryImpl.HierarchicalDataHolder>() {
  /**
   * selectName returns 0 when the key is "regions" and -1 for any other key, which fromJson then
   * skips.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("regions")

  private val listOfHierarchicalLocationAdapter:
      JsonAdapter<List<HierarchicalLocation>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      HierarchicalLocation::class.java), emptySet(), "regions")

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("LocationRepositoryImpl.HierarchicalDataHolder")
      append(')')
      }


  public override fun fromJson(reader: JsonReader): LocationRepositoryImpl.HierarchicalDataHolder {
    var regions: List<HierarchicalLocation>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for "regions" fails here at once and is never stored as null.
        0 -> regions = listOfHierarchicalLocationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("regions", "regions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "regions" never appeared in the object, regions is still null and missingProperty throws.
    return LocationRepositoryImpl.HierarchicalDataHolder(
        regions = regions ?: throw Util.missingProperty("regions", "regions", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: LocationRepositoryImpl.HierarchicalDataHolder?) {
    // A null holder is rejected; callers who need nullable output must wrap this adapter with
    // nullSafe().
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("regions")
    listOfHierarchicalLocationAdapter.toJson(writer, `value_`.regions)
    writer.endObject()
  }
}
