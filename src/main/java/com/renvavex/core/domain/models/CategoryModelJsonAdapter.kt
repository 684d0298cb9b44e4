/*
 * Reads and writes CategoryModel as a JSON object, matching keys by their position in one options
 * table and delegating each field to an adapter obtained from the supplied Moshi. fromJson
 * collects fields into local nullable variables in whatever key order arrives, then builds the
 * model, failing when id or names is absent or explicitly null. Nested category lists go through a
 * List adapter that Moshi resolves for CategoryModel elements, so child trees are read and written
 * recursively.
 */
package com.renvavex.core.domain.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryModelJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryModel>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering this list
     * changes which field receives each value.
     */
    private val options = JsonReader.Options.of("id", "names", "groups", "classes", "items", "sub_items", "icon")

    /**
     * The last argument names the field for Moshi's error reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val mapStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, String::class.java), emptySet(), "names")

    /**
     * Shared by groups, classes, items and sub_items because all four have the same
     * List<CategoryModel>? type.
     */
    private val listCategoryModelAdapter: JsonAdapter<List<CategoryModel>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CategoryModel::class.java), emptySet(), "groups")

    /**
     * Unlike id, a JSON null here is stored as null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    override fun toString(): String = "GeneratedJsonAdapter(CategoryModel)"
    override fun fromJson(reader: JsonReader): CategoryModel {
        reader.beginObject()
        var id: String? = null
        var names: Map<String, String>? = null
        var groups: List<CategoryModel>? = null
        var classes: List<CategoryModel>? = null
        var items: List<CategoryModel>? = null
        var subItems: List<CategoryModel>? = null
        var icon: String? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once; an absent key fails later, when the
                // model is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> names = mapStringStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("names", "names", reader)
                // A JSON null list and an absent key both leave the field null.
                2 -> groups = listCategoryModelAdapter.fromJson(reader)
                3 -> classes = listCategoryModelAdapter.fromJson(reader)
                4 -> items = listCategoryModelAdapter.fromJson(reader)
                5 -> subItems = listCategoryModelAdapter.fromJson(reader)
                6 -> icon = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace so the reader is positioned after this object for any
        // enclosing list or object.
        reader.endObject()
        return CategoryModel(
            id ?: throw Util.missingProperty("id", "id", reader),
            names ?: throw Util.missingProperty("names", "names", reader),
            groups, classes, items, subItems, icon
        )
    }

    override fun toJson(writer: JsonWriter, value: CategoryModel?) {
        // A null top-level value is rejected; nullable use needs the nullSafe() wrapper named in
        // the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the same fixed order as the options table.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("names")
        mapStringStringAdapter.toJson(writer, value.names)
        writer.name("groups")
        listCategoryModelAdapter.toJson(writer, value.groups)
        writer.name("classes")
        listCategoryModelAdapter.toJson(writer, value.classes)
        writer.name("items")
        listCategoryModelAdapter.toJson(writer, value.items)
        writer.name("sub_items")
        listCategoryModelAdapter.toJson(writer, value.subItems)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.endObject()
    }
}
