/*
 * Room entity for one row of the "users" table, holding a user's identity, roles, subscription and
 * fee-payment flags, telebirr and location details and timestamps. Several properties are stored
 * under different column names (userId, purpose, is_current_user, canMatchWithProfile,
 * sendNotificationWhenProfileMatch), so raw SQL must use those names. Room can only persist the
 * List<String> properties through a registered type converter.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The Kotlin default values here only apply when building the object in code. They set no SQL
 * column defaults. Each row is keyed by id in the userId column, so two users can't share an id.
 */
@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "userId") val id: String,
    val email: String,
    val name: String,
    val phoneNumber: String?,
    val userType: String,
    val availableRoles: List<String>? = null,
    val buyerId: String? = null,
    val supplierId: String? = null,
    val bankId: String? = null,
    val delivererId: String? = null,
    @ColumnInfo(name = "purpose") val purchasePurpose: String?,
    val profileImage: String?,
    val isVerified: Boolean,
    val isSubscribed: Boolean,
    val subscriptionTier: String,

    // Categories that user is subscribed to
    val subscribedCategories: String?,
    
    val notificationLimit: Int,
    val notificationDays: Int,

    val priceInfoSubscription: Boolean,

    val hasAgreement: Boolean,
    val agreementDocumentUrl: String?,
    val telebirrHoldAmount: Double?,
    val bankLoanRequested: Boolean,
    val telebirrLinked: Boolean,
    val telebirrAccount: String?,
    
    // Payment status
    val subscriptionPaid: Boolean,
    val notificationFeePaid: Boolean,
    val priceInfoFeePaid: Boolean,
    val promotionFeePaid: Boolean,

    val lastPaymentDate: Long?,
    val totalSpent: Double,
    val region: String?,
    val zone: String?,
    val woreda: String?,
    val kebele: String?,
    val latitude: Double?,
    val longitude: Double?,
    val detailedLocationDescription: String? = null,
    val locationActive: Boolean,
    val createdAt: Long,
    val updatedAt: Long,
    @ColumnInfo(name = "is_current_user") val isCurrent: Boolean = false,
    @ColumnInfo(name = "canMatchWithProfile") val isAiMatchingEnabled: Boolean = false,
    val telebirrBalance: Double = 0.0,
    val fcmToken: String? = null,

    val majorProductsServices: List<String>? = null,
    @ColumnInfo(name = "sendNotificationWhenProfileMatch") val profileMatchNotificationsEnabled: Boolean = false,
    val onboardingCompleted: Boolean = false,
    val isGoogleUser: Boolean = false
)
