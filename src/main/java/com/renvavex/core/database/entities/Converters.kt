/*
 * Maps values Room cannot store directly to column types and back: enums by constant name, lists,
 * maps and pairs as Gson JSON text, dates as epoch milliseconds and booleans as 0 or 1. Room calls
 * each from method on write and the matching to method on read, so each pair must stay inverse.
 * SqliteDateTimeConverter gives dates a second mapping, as UTC text.
 */
package com.renvavex.core.database.entities

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.base.models.PaymentType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromPaymentProvider(provider: PaymentProvider): String = provider.name

    /**
     * valueOf throws IllegalArgumentException when a stored name matches no constant, so renaming
     * a constant breaks reading older rows.
     */
    @TypeConverter
    fun toPaymentProvider(name: String): PaymentProvider = PaymentProvider.valueOf(name)

    @TypeConverter
    fun fromPaymentStatus(status: PaymentStatus): String = status.name

    @TypeConverter
    fun toPaymentStatus(name: String): PaymentStatus = PaymentStatus.valueOf(name)

    @TypeConverter
    fun fromPaymentType(type: PaymentType): String = type.name

    @TypeConverter
    fun toPaymentType(name: String): PaymentType = PaymentType.valueOf(name)

    @TypeConverter
    fun fromStringList(list: List<String>?): String? = gson.toJson(list)

    @TypeConverter
    fun toStringList(data: String?): List<String>? {
        // The anonymous TypeToken subclass keeps the generic type that erasure would drop, so Gson
        // builds a List<String>.
        val type = object : TypeToken<List<String>>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun fromStringMap(map: Map<String, String>?): String? = gson.toJson(map)

    @TypeConverter
    fun toStringMap(data: String?): Map<String, String>? {
        val type = object : TypeToken<Map<String, String>>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun fromAnyMap(map: Map<String, Any>?): String? = gson.toJson(map)

    @TypeConverter
    fun toAnyMap(data: String?): Map<String, Any>? {
        // With Any as the value type, Gson reads JSON numbers as Double, so a stored 3 comes back
        // as 3.0.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun fromDoublePair(pair: Pair<Double, Double>?): String? = gson.toJson(pair)

    @TypeConverter
    fun toDoublePair(data: String?): Pair<Double, Double>? {
        // Pair goes through its first and second fields, e.g. Pair(1.5, 2.0) as
        // {"first":1.5,"second":2.0}.
        val type = object : TypeToken<Pair<Double, Double>>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun fromIntPair(pair: Pair<Int, Int>?): String? = gson.toJson(pair)

    @TypeConverter
    fun toIntPair(data: String?): Pair<Int, Int>? {
        val type = object : TypeToken<Pair<Int, Int>>() {}.type
        return gson.fromJson(data, type)
    }

    @TypeConverter
    fun fromDate(date: Date?): Long? = date?.time

    @TypeConverter
    fun toDate(timestamp: Long?): Date? = timestamp?.let { Date(it) }

    @TypeConverter
    fun fromBoolean(value: Boolean): Int = if (value) 1 else 0

    /**
     * Only 1 reads as true; any other stored integer, such as 2, reads as false.
     */
    @TypeConverter
    fun toBoolean(value: Int): Boolean = value == 1
}

/**
 * A date as SQLite's own datetime text in UTC ("yyyy-MM-dd HH:mm:ss"), the form of CURRENT_TIMESTAMP, so that
 * queries can compare the column with it. Seconds are the finest unit kept.
 */
class SqliteDateTimeConverter {
    /**
     * A new formatter per call, since SimpleDateFormat holds mutable state and cannot be shared
     * between threads.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    @TypeConverter
    fun fromDate(date: Date?): String? = date?.let { format().format(it) }

    /**
     * Text not in this pattern makes parse throw ParseException; a date 1500 ms past the epoch
     * reads back as 1000 ms.
     */
    @TypeConverter
    fun toDate(text: String?): Date? = text?.let { format().parse(it) }
}
