/*
 * Holds one user's account as an immutable record: identity and contact details, the roles they
 * can act in with matching role ids, subscription and payment flags, and location both as a nested
 * Location and as flat region, zone, woreda, kebele and coordinate fields. Only id, email, name
 * and userType must be given, and every other property has a default. Changes go through the
 * generated copy, and equality compares every property, timestamps included.
 */
package com.renvavex.core.domain.models

/**
 * Defaults are evaluated on each construction: availableRoles becomes a one-item list holding
 * userType, and createdAt and updatedAt each read the clock separately, so they can differ by a
 * millisecond. copy() does not re-run these defaults, so copy(userType = X) keeps the old
 * availableRoles and createdAt.
 */
data class User(
    val id: String,
    val email: String,
    val name: String,
    val phoneNumber: String? = null,
    val profileImage: String? = null,
    val isVerified: Boolean = false,
    val address: String? = null,
    val isSubscribed: Boolean = false,
    val subscriptionTier: SubscriptionTier = SubscriptionTier.BASIC,
    val userType: UserType,
    val availableRoles: List<UserType> = listOf(userType),
    val buyerId: String? = null,
    val supplierId: String? = null,
    val bankId: String? = null,
    val delivererId: String? = null,
    val passwordHash: String? = null,
    val purchasePurpose: PurchasePurpose? = null,
    val subscriptionPreferences: SubscriptionPreferences? = null,
    val agreementStatus: AgreementStatus? = null,
    val paymentInfo: PaymentInfo? = null,
    val location: Location? = null,
    // Subscription-related fields
    val subscribedCategories: String? = null,
    val notificationLimit: Int = 0,
    val notificationDays: Int = 0,
    val priceInfoSubscription: Boolean = false,
    val hasAgreement: Boolean = false,
    val agreementDocumentUrl: String? = null,
    val telebirrHoldAmount: Double? = null,
    val bankLoanRequested: Boolean = false,
    val telebirrLinked: Boolean = false,
    val telebirrAccount: String? = null,
    // Payment tracking fields
    val subscriptionPaid: Boolean = false,
    val notificationFeePaid: Boolean = false,
    val priceInfoFeePaid: Boolean = false,
    val promotionFeePaid: Boolean = false,
    val lastPaymentDate: Long? = null,
    val totalSpent: Double = 0.0,
    // Location fields
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val detailedLocationDescription: String? = null,
    val locationActive: Boolean = false,
    val onboardingCompleted: Boolean = false,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val isCurrent: Boolean = false,
    val isAiMatchingEnabled: Boolean = false,
    val telebirrBalance: Double = 0.0,
    val fcmToken: String? = null,
    val majorProductsServices: List<String>? = null,
    val profileMatchNotificationsEnabled: Boolean = false,
    val nationalId: String? = null,
    val eidToken: String? = null,
    val isGoogleUser: Boolean = false
)
