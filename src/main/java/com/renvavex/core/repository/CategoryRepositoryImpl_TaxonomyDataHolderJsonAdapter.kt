/*
 * Converts CategoryRepositoryImpl.TaxonomyDataHolder to and from JSON with Moshi, and the holder's
 * only JSON field is the "divisions" list of CategoryModel. Reading walks the object's keys
 * against a prebuilt name table, passes "divisions" to a list adapter that is built once from the
 * Moshi instance, and skips every other key. Writing emits a one-key object through the same list
 * adapter. A null list or a missing key throws an exception instead of falling back to a default.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.CategoryModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class CategoryRepositoryImpl_TaxonomyDataHolderJsonAdapter(moshi: Moshi) :
    JsonAdapter<CategoryRepositoryImpl.TaxonomyDataHolder>() {
    public override fun toString(): kotlin.String = "GeneratedJsonAdapter(CategoryRepositoryImpl.TaxonomyDataHolder)"

    /**
     * selectName returns 0 for "divisions" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("divisions")

    /**
     * The "divisions" argument is the field name Moshi uses in its error messages.
     */
    private val listOfCategoryModelAdapter: JsonAdapter<List<CategoryModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CategoryModel::class.java),
            emptySet(), "divisions")

    @kotlin.Throws(IOException::class)
    public override fun fromJson(reader: JsonReader):
            CategoryRepositoryImpl.TaxonomyDataHolder {
        // This stays null until the key is read, so the check after endObject can detect a missing
        // key. If the key appears twice, the later value wins.
        var divisions: List<CategoryModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, rather than being stored and later reported as
                // missing.
                0 -> divisions = listOfCategoryModelAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("divisions", "divisions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()

                }
            }
        }
        reader.endObject()
        // The input {} throws missingProperty here, while {"divisions":[]} gives a holder with an
        // empty list.
        return CategoryRepositoryImpl.TaxonomyDataHolder(
            divisions = divisions ?: throw Util.missingProperty("divisions", "divisions", reader)
        )
    }

    @kotlin.Throws(IOException::class)
    public override fun toJson(writer: JsonWriter, value_: CategoryRepositoryImpl.TaxonomyDataHolder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divisions")
        listOfCategoryModelAdapter.toJson(writer, value_.divisions)
        writer.endObject()
    }
}
