package com.renvavex.core.mapping

import com.renvavex.core.UserResponse
import com.renvavex.core.database.entities.UserEntity
import com.renvavex.core.domain.models.AgreementStatus
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.models.PaymentInfo
import com.renvavex.core.domain.models.PurchasePurpose
import com.renvavex.core.domain.models.SubscriptionPreferences
import com.renvavex.core.domain.models.SubscriptionTier
import com.renvavex.core.domain.models.User
import com.renvavex.core.domain.models.UserType

/**
 * COMPLETE Mapping between different User representations with proper type conversion
 */

// Remote to Domain
fun UserResponse.toDomainModel(): User {
    // Missing optional values get fixed fallbacks: phone becomes an empty string, most flags
    // become false but locationActive becomes true, notificationLimit becomes 0, notificationDays
    // becomes 7 and totalSpent becomes 0.0. subscriptionTier is always BASIC, and isSubscribed
    // copies subscriptionPaid whatever else the response holds. Fields not named here, such as
    // availableRoles and the role ids, take whatever defaults User declares. isCurrent and
    // fcmToken are always reset, so saving this result with toEntity overwrites any stored values
    // of those fields.
    return User(
        id = this.id,
        email = this.email,
        name = this.name,
        phoneNumber = this.phoneNumber ?: "",
        isVerified = this.isVerified,
        profileImage = this.profileImage,
        isSubscribed = this.subscriptionPaid ?: false,
        subscriptionTier = SubscriptionTier.BASIC,
        userType = safeUserTypeFromString(this.userType),
        purchasePurpose = this.purchasePurpose?.let {
            // Only a non-null purpose is parsed; a string matching no PurchasePurpose constant
            // becomes PERSONAL_CONSUMPTION rather than null.
            safePurchasePurposeFromString(it)
        },
        subscriptionPreferences = SubscriptionPreferences(
            subscribedCategories = this.subscribedCategories ?: emptyList(),
            notificationLimit = this.notificationLimit ?: 0,
            notificationDays = this.notificationDays ?: 7,
            priceInfoSubscription = this.priceInfoSubscription ?: false,
            null
        ),
        agreementStatus = AgreementStatus(
            hasAgreement = this.hasAgreement ?: false,
            "DRAFT",
            "PROPOSED",
            "SIGNED",
            "COMPLETED",
            "CANCELLED"
        ),
        paymentInfo = PaymentInfo(
            telebirrLinked = this.telebirrLinked ?: false,
            subscriptionPaid = this.subscriptionPaid ?: false,
            notificationFeePaid = this.notificationFeePaid ?: false,
            priceInfoFeePaid = this.priceInfoFeePaid ?: false
        ),
        location = Location(
            id = "loc_${this.id}",
            userId = this.id,
            region = this.region ?: "",
            zone = this.zone,
            woreda = this.woreda,
            kebele = this.kebele,
            latitude = this.latitude,
            longitude = this.longitude,
            detailedDescription = null,
            isActive = this.locationActive ?: true,
            createdAt = this.createdAt
        ),
        subscribedCategories = this.subscribedCategories?.joinToString(","),
        notificationLimit = this.notificationLimit ?: 0,
        notificationDays = this.notificationDays ?: 7,
        priceInfoSubscription = this.priceInfoSubscription ?: false,
        hasAgreement = this.hasAgreement ?: false,
        agreementDocumentUrl = this.agreementDocumentUrl,
        telebirrHoldAmount = this.telebirrHoldAmount,
        bankLoanRequested = this.bankLoanRequested ?: false,
        telebirrLinked = this.telebirrLinked ?: false,
        telebirrAccount = this.telebirrAccount,
        subscriptionPaid = this.subscriptionPaid ?: false,
        notificationFeePaid = this.notificationFeePaid ?: false,
        priceInfoFeePaid = this.priceInfoFeePaid ?: false,
        promotionFeePaid = this.promotionFeePaid ?: false,
        lastPaymentDate = this.lastPaymentDate,
        totalSpent = this.totalSpent ?: 0.0,
        region = this.region,
        zone = this.zone,
        woreda = this.woreda,
        kebele = this.kebele,
        latitude = this.latitude,
        longitude = this.longitude,
        detailedLocationDescription = null,
        locationActive = this.locationActive ?: true,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        isCurrent = false,
        fcmToken = null
    )
}

// Domain to Entity
fun User.toEntity(): UserEntity {
    // Where a flat location field and the nested Location both exist, the flat field wins. For
    // example, region null with location.region "R1" stores "R1", while region "R2" stores "R2"
    // whatever the Location holds. Enums are stored by their constant name, so they read back
    // through the parsers below. A null subscribedCategories is stored as an empty string. The
    // nested SubscriptionPreferences, AgreementStatus and PaymentInfo objects are not read here;
    // only their flat counterparts are saved.
    return UserEntity(
        id = this.id,
        email = this.email,
        name = this.name,
        phoneNumber = this.phoneNumber ?: "",
        userType = this.userType.name,
        availableRoles = this.availableRoles.map { it.name },
        buyerId = this.buyerId,
        supplierId = this.supplierId,
        bankId = this.bankId,
        delivererId = this.delivererId,
        purchasePurpose = this.purchasePurpose?.name,
        profileImage = this.profileImage,
        isVerified = this.isVerified,
        isSubscribed = this.isSubscribed,
        subscriptionTier = this.subscriptionTier.name,
        subscribedCategories = this.subscribedCategories ?: "",
        notificationLimit = this.notificationLimit,
        notificationDays = this.notificationDays,
        priceInfoSubscription = this.priceInfoSubscription,
        hasAgreement = this.hasAgreement,
        agreementDocumentUrl = this.agreementDocumentUrl,
        telebirrHoldAmount = this.telebirrHoldAmount,
        bankLoanRequested = this.bankLoanRequested,
        telebirrLinked = this.telebirrLinked,
        telebirrAccount = this.telebirrAccount,
        subscriptionPaid = this.subscriptionPaid,
        notificationFeePaid = this.notificationFeePaid,
        priceInfoFeePaid = this.priceInfoFeePaid,
        promotionFeePaid = this.promotionFeePaid,
        lastPaymentDate = this.lastPaymentDate,
        totalSpent = this.totalSpent,
        region = this.region ?: this.location?.region,
        zone = this.zone ?: this.location?.zone,
        woreda = this.woreda ?: this.location?.woreda,
        kebele = this.kebele ?: this.location?.kebele,
        latitude = this.latitude ?: this.location?.latitude,
        longitude = this.longitude ?: this.location?.longitude,
        detailedLocationDescription = this.detailedLocationDescription ?: this.location?.detailedDescription,
        locationActive = this.locationActive,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        isCurrent = this.isCurrent,
        isAiMatchingEnabled = this.isAiMatchingEnabled,
        telebirrBalance = this.telebirrBalance,
        fcmToken = this.fcmToken,
        majorProductsServices = this.majorProductsServices,
        profileMatchNotificationsEnabled = this.profileMatchNotificationsEnabled,
        onboardingCompleted = this.onboardingCompleted,
        isGoogleUser = this.isGoogleUser
    )
}

// Entity to Domain
fun UserEntity.toDomainModel(): User {
    // Rebuilds User from a stored row. When the availableRoles column is null, the list falls back
    // to a single element holding the parsed userType, and each stored role name gets the same
    // BUYER fallback. The comma-joined categories are split and blank pieces dropped, so "a,,b"
    // gives [a, b] and the empty string written by toEntity gives an empty list. The nested
    // Location gets the id "loc_" followed by the user id, e.g. "42" gives "loc_42", and an empty
    // region when none is stored, while the flat region stays null.
    return User(
        id = this.id,
        email = this.email,
        name = this.name,
        phoneNumber = this.phoneNumber,
        isVerified = this.isVerified,
        profileImage = this.profileImage,
        isSubscribed = this.isSubscribed,
        subscriptionTier = safeSubscriptionTierFromString(this.subscriptionTier),
        userType = safeUserTypeFromString(this.userType),
        availableRoles = this.availableRoles?.map { safeUserTypeFromString(it) } ?: listOf(safeUserTypeFromString(this.userType)),
        buyerId = this.buyerId,
        supplierId = this.supplierId,
        bankId = this.bankId,
        delivererId = this.delivererId,
        purchasePurpose = this.purchasePurpose?.let {
            // A null stored purpose stays null; a name that no longer matches a PurchasePurpose
            // constant reads back as PERSONAL_CONSUMPTION.
            safePurchasePurposeFromString(it)
        },
        subscriptionPreferences = SubscriptionPreferences(
            subscribedCategories = this.subscribedCategories?.split(",")?.filter { it.isNotBlank() } ?: emptyList(),
            notificationLimit = this.notificationLimit,
            notificationDays = this.notificationDays,
            priceInfoSubscription = this.priceInfoSubscription,
            null
        ),
        agreementStatus = AgreementStatus(
            hasAgreement = this.hasAgreement,
            "DRAFT",
            "PROPOSED",
            "SIGNED",
            "COMPLETED",
            "CANCELLED"
        ),
        paymentInfo = PaymentInfo(
            telebirrLinked = this.telebirrLinked,
            subscriptionPaid = this.subscriptionPaid,
            notificationFeePaid = this.notificationFeePaid,
            priceInfoFeePaid = this.priceInfoFeePaid
        ),
        location = Location(
            id = "loc_${this.id}",
            userId = this.id,
            region = this.region ?: "",
            zone = this.zone,
            woreda = this.woreda,
            kebele = this.kebele,
            latitude = this.latitude,
            longitude = this.longitude,
            detailedDescription = this.detailedLocationDescription,
            isActive = this.locationActive,
            createdAt = this.createdAt
        ),
        subscribedCategories = this.subscribedCategories,
        notificationLimit = this.notificationLimit,
        notificationDays = this.notificationDays,
        priceInfoSubscription = this.priceInfoSubscription,
        hasAgreement = this.hasAgreement,
        agreementDocumentUrl = this.agreementDocumentUrl,
        telebirrHoldAmount = this.telebirrHoldAmount,
        bankLoanRequested = this.bankLoanRequested,
        telebirrLinked = this.telebirrLinked,
        telebirrAccount = this.telebirrAccount,
        subscriptionPaid = this.subscriptionPaid,
        notificationFeePaid = this.notificationFeePaid,
        priceInfoFeePaid = this.priceInfoFeePaid,
        promotionFeePaid = this.promotionFeePaid,
        lastPaymentDate = this.lastPaymentDate,
        totalSpent = this.totalSpent,
        region = this.region,
        zone = this.zone,
        woreda = this.woreda,
        kebele = this.kebele,
        latitude = this.latitude,
        longitude = this.longitude,
        detailedLocationDescription = this.detailedLocationDescription,
        locationActive = this.locationActive,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        isCurrent = this.isCurrent,
        isAiMatchingEnabled = this.isAiMatchingEnabled,
        telebirrBalance = this.telebirrBalance,
        fcmToken = this.fcmToken,
        majorProductsServices = this.majorProductsServices,
        profileMatchNotificationsEnabled = this.profileMatchNotificationsEnabled,
        onboardingCompleted = this.onboardingCompleted,
        isGoogleUser = this.isGoogleUser,
    )
}

// ✅ SAFE HELPER FUNCTIONS
private fun safeUserTypeFromString(value: String): UserType {
    // Unknown names never throw out of this parser, so a bad userType from either the response or
    // a stored row cannot stop a whole User from being built; it silently becomes BUYER instead.
    return try {
        // Kotlin's uppercase() ignores the device locale, so "buyer" and "Buyer" both match BUYER.
        // Text matching no constant makes valueOf throw IllegalArgumentException, which the catch
        // turns into the fallback.
        UserType.valueOf(value.uppercase())
    } catch (e: IllegalArgumentException) {
        // Return a safe default if value doesn't match
        UserType.BUYER
    }
}

/**
 * Same pattern as the user type parser: upper-case the name, look up the constant, and return
 * PERSONAL_CONSUMPTION when nothing matches.
 */
private fun safePurchasePurposeFromString(value: String): PurchasePurpose {
    return try {
        PurchasePurpose.valueOf(value.uppercase())
    } catch (e: IllegalArgumentException) {
        // Return a safe default if value doesn't match
        PurchasePurpose.PERSONAL_CONSUMPTION
    }
}

private fun safeSubscriptionTierFromString(value: String): SubscriptionTier {
    return try {
        // Unlike the other two parsers, this one catches every Exception, not only
        // IllegalArgumentException, and maps them all to BASIC.
        SubscriptionTier.valueOf(value.uppercase())
    } catch (e: Exception) {
        // Return a safe default if value doesn't match
        SubscriptionTier.BASIC
    }
}
