/*
 * Converts UserResponse objects to and from JSON objects with Moshi, using one adapter per
 * property type that is fetched from the Moshi instance once, at construction. Reading matches
 * each name against a fixed name table and keeps each value in a local. It then either calls the
 * primary constructor directly, when every defaultable property was present, or falls back to a
 * constructor found by reflection that takes presence bit masks. The id, email, name, isVerified,
 * userType, createdAt and updatedAt properties reject an explicit JSON null at once, while a
 * missing id, email, name, isVerified or userType fails only after the whole object is read.
 * Writing emits all 33 names in the same order as the table.
 */
package com.renvavex.core

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST", "RedundantVisibilityModifier")
public class UserResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserResponse>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so the when
   * branches depend on this exact order. Adding or moving a name means renumbering those branches
   * and the mask bits that follow them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name",
      "phoneNumber", "profileImage", "isVerified", "userType", "purchasePurpose",
      "subscribedCategories", "notificationLimit", "notificationDays", "priceInfoSubscription",
      "hasAgreement", "agreementDocumentUrl", "telebirrAccount", "telebirrHoldAmount",
      "bankLoanRequested", "telebirrLinked", "subscriptionPaid", "notificationFeePaid",
      "priceInfoFeePaid", "region", "zone", "woreda", "kebele", "latitude", "longitude",
      "locationActive", "promotionFeePaid", "lastPaymentDate", "totalSpent", "createdAt", "updatedAt")

  /**
   * Each adapter is shared by every property of the same type and nullability, and the trailing
   * name is only the first property that uses it. Moshi reports that name if the adapter lookup
   * fails. This non-null string adapter serves id, email, name and userType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * A nullable string adapter passes an explicit JSON null through as Kotlin null. With
   * stringAdapter, the caller turns a null result into an error instead.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "phoneNumber")

  /**
   * Used only for isVerified, whose null result fromJson turns into an unexpectedNull error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVerified")

  /**
   * Reads the JSON array for subscribedCategories; a JSON null yields a null list, not an empty
   * one.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "subscribedCategories")

  /**
   * The boxed Int type lets null come back; this adapter serves notificationLimit and
   * notificationDays.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "notificationLimit")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "priceInfoSubscription")

  /**
   * The boxed Double adapter is shared by telebirrHoldAmount, latitude, longitude and totalSpent.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "telebirrHoldAmount")

  /**
   * Used only for lastPaymentDate.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "lastPaymentDate")

  /**
   * Used for createdAt and updatedAt, which must not be JSON null but may be absent from the
   * input.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "createdAt")

  /**
   * Holds the constructor found by reflection on fromJson's fallback path so the lookup is not
   * repeated. Volatile makes a stored value visible to other threads. Threads that both find it
   * null each do the lookup, and the later store replaces the earlier one.
   */
  @Volatile
  private var constructorRef: Constructor<UserResponse>? = null

  /**
   * The capacity of 34 is the exact length of the label GeneratedJsonAdapter(UserResponse), so the
   * builder never grows.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UserResponse").append(')') }

  /**
   * Expects the reader at the start of a JSON object and leaves it just past the object's end. Any
   * name outside the table is skipped, and when a name appears twice, the later value overwrites
   * the earlier one.
   */
  override fun fromJson(reader: JsonReader): UserResponse {
    // Every reference-typed property starts as null, so after the loop null means absent or
    // explicitly null. Required properties are told apart by the missingProperty checks made at
    // construction.
    var id: String? = null
    var email: String? = null
    var name: String? = null
    var phoneNumber: String? = null
    var profileImage: String? = null
    var isVerified: Boolean? = null
    var userType: String? = null
    var purchasePurpose: String? = null
    var subscribedCategories: List<String>? = null
    var notificationLimit: Int? = null
    var notificationDays: Int? = null
    var priceInfoSubscription: Boolean? = null
    var hasAgreement: Boolean? = null
    var agreementDocumentUrl: String? = null
    var telebirrAccount: String? = null
    var telebirrHoldAmount: Double? = null
    var bankLoanRequested: Boolean? = null
    var telebirrLinked: Boolean? = null
    var subscriptionPaid: Boolean? = null
    var notificationFeePaid: Boolean? = null
    var priceInfoFeePaid: Boolean? = null
    var region: String? = null
    var zone: String? = null
    var woreda: String? = null
    var kebele: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var locationActive: Boolean? = null
    var promotionFeePaid: Boolean? = null
    var lastPaymentDate: Long? = null
    var totalSpent: Double? = null
    // createdAt and updatedAt are primitives, so they start with a 0 placeholder. When absent,
    // their mask bit stays set and the default-filling constructor substitutes the parameter's
    // default for that 0.
    var createdAt: Long = 0L
    var updatedAt: Long = 0L
    // Both masks start with all 32 bits set, and a bit is cleared when the matching constructor
    // parameter is read: parameters 27 to 31 use bits 27 to 31 of mask0, and parameter 32 uses bit
    // 0 of mask1. Bits 0 to 26 of mask0 are never cleared here.
    var mask0 = -1
    var mask1 = -1
    // Throws if the next token does not start an object, so a top-level JSON null fails here
    // unless the adapter is wrapped with nullSafe.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching name, or -1 for a name not in the table. A name
      // is consumed only on a match, which is why the -1 branch calls skipName.
      when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Skips the whole value, including nested objects or arrays, so the reader sits at the
            // next name.
            reader.skipValue()
          }
          // A present but null id fails right away with unexpectedNull; an absent id is caught
          // later by missingProperty.
          0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
          2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
          3 -> {
            // Nullable properties accept both null and absence, and neither case touches a mask,
            // so an absent one reaches the constructor as null.
            phoneNumber = nullableStringAdapter.fromJson(reader)
          }
          4 -> {
            profileImage = nullableStringAdapter.fromJson(reader)
          }
          5 -> isVerified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVerified",
              "isVerified", reader)
          6 -> userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "userType", reader)
          7 -> {
            purchasePurpose = nullableStringAdapter.fromJson(reader)
          }
          8 -> {
            subscribedCategories = nullableListOfStringAdapter.fromJson(reader)
          }
          9 -> {
            notificationLimit = nullableIntAdapter.fromJson(reader)
          }
          10 -> {
            notificationDays = nullableIntAdapter.fromJson(reader)
          }
          11 -> {
            priceInfoSubscription = nullableBooleanAdapter.fromJson(reader)
          }
          12 -> {
            hasAgreement = nullableBooleanAdapter.fromJson(reader)
          }
          13 -> {
            agreementDocumentUrl = nullableStringAdapter.fromJson(reader)
          }
          14 -> {
            telebirrAccount = nullableStringAdapter.fromJson(reader)
          }
          15 -> {
            telebirrHoldAmount = nullableDoubleAdapter.fromJson(reader)
          }
          16 -> {
            bankLoanRequested = nullableBooleanAdapter.fromJson(reader)
          }
          17 -> {
            telebirrLinked = nullableBooleanAdapter.fromJson(reader)
          }
          18 -> {
            subscriptionPaid = nullableBooleanAdapter.fromJson(reader)
          }
          19 -> {
            notificationFeePaid = nullableBooleanAdapter.fromJson(reader)
          }
          20 -> {
            priceInfoFeePaid = nullableBooleanAdapter.fromJson(reader)
          }
          21 -> {
            region = nullableStringAdapter.fromJson(reader)
          }
          22 -> {
            zone = nullableStringAdapter.fromJson(reader)
          }
          23 -> {
            woreda = nullableStringAdapter.fromJson(reader)
          }
          24 -> {
            kebele = nullableStringAdapter.fromJson(reader)
          }
          25 -> {
            latitude = nullableDoubleAdapter.fromJson(reader)
          }
          26 -> {
            longitude = nullableDoubleAdapter.fromJson(reader)
          }
          27 -> {
            locationActive = nullableBooleanAdapter.fromJson(reader)
            // Clearing bit 27 records that locationActive appeared: -1 and 0xf7ffffff gives
            // 0xf7ffffff. The bit is cleared even when the JSON value is null, so an explicit null
            // is passed on as null rather than replaced by a default.
            mask0 = mask0 and 0xf7ffffff.toInt()
          }
          28 -> {
            promotionFeePaid = nullableBooleanAdapter.fromJson(reader)
            mask0 = mask0 and 0xefffffff.toInt()
          }
          29 -> {
            lastPaymentDate = nullableLongAdapter.fromJson(reader)
            mask0 = mask0 and 0xdfffffff.toInt()
          }
          30 -> {
            totalSpent = nullableDoubleAdapter.fromJson(reader)
            mask0 = mask0 and 0xbfffffff.toInt()
          }
          31 -> {
            // A JSON null here throws before the bit is cleared. Only a real number clears bit 31,
            // turning mask0 from, say, 0x87ffffff into 0x07ffffff.
            createdAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
              "createdAt", reader)
            mask0 = mask0 and 0x7fffffff
          }
          32 -> {
            updatedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt",
              "updatedAt", reader)
            // updatedAt is the 33rd parameter, one past the 32 bits of mask0, so it is tracked as
            // bit 0 of mask1.
            mask1 = mask1 and 0xfffffffe.toInt()
          }
      }
    }
    // The whole object is consumed before any required-property check, so a missing property is
    // reported only after every name has been read.
    reader.endObject()
    // The masks reach exactly these values only when locationActive, promotionFeePaid,
    // lastPaymentDate, totalSpent, createdAt and updatedAt were all present, so no default is
    // needed. For example, if totalSpent is absent, bit 30 stays set, mask0 is 0x47ffffff, and the
    // fallback below runs.
    if (mask0 == 0x07ffffff && mask1 == 0xfffffffe.toInt()) {
      return UserResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        phoneNumber = phoneNumber,
        profileImage = profileImage,
        isVerified = isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
        userType = userType ?: throw Util.missingProperty("userType", "userType", reader),
        purchasePurpose = purchasePurpose,
        subscribedCategories = subscribedCategories,
        notificationLimit = notificationLimit,
        notificationDays = notificationDays,
        priceInfoSubscription = priceInfoSubscription,
        hasAgreement = hasAgreement,
        agreementDocumentUrl = agreementDocumentUrl,
        telebirrAccount = telebirrAccount,
        telebirrHoldAmount = telebirrHoldAmount,
        bankLoanRequested = bankLoanRequested,
        telebirrLinked = telebirrLinked,
        subscriptionPaid = subscriptionPaid,
        notificationFeePaid = notificationFeePaid,
        priceInfoFeePaid = priceInfoFeePaid,
        region = region,
        zone = zone,
        woreda = woreda,
        kebele = kebele,
        latitude = latitude,
        longitude = longitude,
        locationActive = locationActive,
        promotionFeePaid = promotionFeePaid,
        lastPaymentDate = lastPaymentDate,
        totalSpent = totalSpent,
        createdAt = createdAt,
        updatedAt = updatedAt
      )
    } else {
      // Looks up the constructor form Kotlin uses for default arguments: the 33 property types,
      // then two int masks and a marker. Primitive classes for isVerified, createdAt and updatedAt
      // and boxed classes elsewhere must match the parameter types exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<UserResponse> =
          this.constructorRef ?: UserResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
          List::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          String::class.java, Double::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, Long::class.javaObjectType,
          Double::class.javaObjectType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Stores the found constructor so later calls skip the reflective lookup.
          this.constructorRef = it }
      // Arguments go in declaration order, followed by mask0, mask1 and null in the marker slot. A
      // parameter whose mask bit is still set receives its default instead of the passed value, so
      // the 0 placeholders for createdAt and updatedAt are not used. Exceptions thrown inside the
      // constructor arrive wrapped in InvocationTargetException.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          email ?: throw Util.missingProperty("email", "email", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          phoneNumber,
          profileImage,
          isVerified ?: throw Util.missingProperty("isVerified", "isVerified", reader),
          userType ?: throw Util.missingProperty("userType", "userType", reader),
          purchasePurpose,
          subscribedCategories,
          notificationLimit,
          notificationDays,
          priceInfoSubscription,
          hasAgreement,
          agreementDocumentUrl,
          telebirrAccount,
          telebirrHoldAmount,
          bankLoanRequested,
          telebirrLinked,
          subscriptionPaid,
          notificationFeePaid,
          priceInfoFeePaid,
          region,
          zone,
          woreda,
          kebele,
          latitude,
          longitude,
          locationActive,
          promotionFeePaid,
          lastPaymentDate,
          totalSpent,
          createdAt,
          updatedAt,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need null output wrap
   * this adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: UserResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 33 names are written in the same order as the options table. For a nullable property the
    // name is followed by a null value, which JsonWriter keeps or drops depending on its
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("phoneNumber")
    nullableStringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("profileImage")
    nullableStringAdapter.toJson(writer, value_.profileImage)
    writer.name("isVerified")
    booleanAdapter.toJson(writer, value_.isVerified)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("purchasePurpose")
    nullableStringAdapter.toJson(writer, value_.purchasePurpose)
    writer.name("subscribedCategories")
    nullableListOfStringAdapter.toJson(writer, value_.subscribedCategories)
    writer.name("notificationLimit")
    nullableIntAdapter.toJson(writer, value_.notificationLimit)
    writer.name("notificationDays")
    nullableIntAdapter.toJson(writer, value_.notificationDays)
    writer.name("priceInfoSubscription")
    nullableBooleanAdapter.toJson(writer, value_.priceInfoSubscription)
    writer.name("hasAgreement")
    nullableBooleanAdapter.toJson(writer, value_.hasAgreement)
    writer.name("agreementDocumentUrl")
    nullableStringAdapter.toJson(writer, value_.agreementDocumentUrl)
    writer.name("telebirrAccount")
    nullableStringAdapter.toJson(writer, value_.telebirrAccount)
    writer.name("telebirrHoldAmount")
    nullableDoubleAdapter.toJson(writer, value_.telebirrHoldAmount)
    writer.name("bankLoanRequested")
    nullableBooleanAdapter.toJson(writer, value_.bankLoanRequested)
    writer.name("telebirrLinked")
    nullableBooleanAdapter.toJson(writer, value_.telebirrLinked)
    writer.name("subscriptionPaid")
    nullableBooleanAdapter.toJson(writer, value_.subscriptionPaid)
    writer.name("notificationFeePaid")
    nullableBooleanAdapter.toJson(writer, value_.notificationFeePaid)
    writer.name("priceInfoFeePaid")
    nullableBooleanAdapter.toJson(writer, value_.priceInfoFeePaid)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("zone")
    nullableStringAdapter.toJson(writer, value_.zone)
    writer.name("woreda")
    nullableStringAdapter.toJson(writer, value_.woreda)
    writer.name("kebele")
    nullableStringAdapter.toJson(writer, value_.kebele)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("locationActive")
    nullableBooleanAdapter.toJson(writer, value_.locationActive)
    writer.name("promotionFeePaid")
    nullableBooleanAdapter.toJson(writer, value_.promotionFeePaid)
    writer.name("lastPaymentDate")
    nullableLongAdapter.toJson(writer, value_.lastPaymentDate)
    writer.name("totalSpent")
    nullableDoubleAdapter.toJson(writer, value_.totalSpent)
    writer.name("createdAt")
    // createdAt and updatedAt are always written as numbers, even when the object was built from
    // JSON that lacked them.
    longAdapter.toJson(writer, value_.createdAt)
    writer.name("updatedAt")
    longAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
