/*
 * Checks the mapping functions between the backend's reply types, the Room entities and the domain
 * models, one reply kind per test. Each test builds a reply with many fields null or unusual, maps
 * it, and compares the few fields whose values come from defaults, parsing or renaming. The
 * agreement test also maps an entity to the domain model and back, so a field dropped in either
 * direction breaks equality.
 */
package com.renvavex.core

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.domain.models.NotificationType
import com.renvavex.core.domain.models.UserType
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toDomainModel
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.models.AgreementResponse
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mappers between the backend's replies, the Room rows and the domain models that sync and the repositories use. */
class MappersTest {

    @Test
    fun aSparseUserReplyTakesTheDocumentedDefaultsAndItsRoleIgnoresCase() {
        // Only the id, name, email, role and verification are given; every optional field is null.
        val user = UserResponse(id = "u1", email = "a@b.et", name = "Hana", phoneNumber = null, profileImage = null,
            isVerified = true, userType = "supplier", purchasePurpose = null, subscribedCategories = null,
            notificationLimit = null, notificationDays = null, priceInfoSubscription = null, hasAgreement = null,
            agreementDocumentUrl = null, telebirrAccount = null, telebirrHoldAmount = null, bankLoanRequested = null,
            telebirrLinked = null, subscriptionPaid = null, notificationFeePaid = null, priceInfoFeePaid = null,
            region = null, zone = null, woreda = null, kebele = null, latitude = null, longitude = null).toDomainModel()

        // The role arrives in lower case and still maps to SUPPLIER.
        assertEquals(UserType.SUPPLIER, user.userType)
        // Defaults for null fields: 7 notification days, a limit of 0, an empty phone number, and
        // not subscribed.
        assertEquals(listOf(7, 0, "", false), listOf(user.notificationDays, user.notificationLimit, user.phoneNumber, user.isSubscribed))
        // The location built from null coordinates still counts as active.
        assertTrue(user.location!!.isActive)
        // A role string no longer known, stored on the entity, reads back as BUYER.
        assertEquals(UserType.BUYER, user.toEntity().copy(userType = "ROLE_GONE").toDomainModel().userType)
    }

    @Test
    fun anAgreementReplyBecomesARowWithItsTimesAndHoldAndARowSurvivesTheDomainRoundTrip() {
        // Signing times and creation time come as millisecond strings, and one of them cannot be
        // parsed.
        val reply = AgreementResponse(id = "a1", buyerId = "b", buyerName = "B", supplierId = "s", supplierName = "S",
            productDetails = "Maize", amount = 800.0, terms = "cash", type = null, agreementDocumentUrl = null,
            bankLoanRequested = null, loanAmountRequested = null, deliveryDetails = "Hawassa", status = "SIGNED",
            signedByBuyer = true, signedBySupplier = false, signedByBuyerAt = "1700000000000", signedBySupplierAt = "not a time",
            telebirrHoldId = null, holdAmount = 120.0, serviceFee = 8.0, totalAmount = 808.0, createdAt = "1690000000000",
            updatedAt = null, paymentStatus = null, deliveryStatus = null, sharedWithBanks = emptyList(), escrowAmount = null,
            escrowHoldId = null, escrowStatus = null, qualityRating = null, deliveryRating = null, supplierRating = null,
            buyerComments = null, completedAt = null, taxpayerId = "0099", taxAmount = 12.0)
        val row = reply.toEntity()

        // "1700000000000" parses to 1700000000000L, while the unparsable time becomes null rather
        // than failing the mapping.
        assertEquals(listOf<Any?>(1700000000000L, null, 1690000000000L), listOf(row.signedByBuyerAt, row.signedBySupplierAt, row.createdAt))
        // holdAmount lands in telebirrHoldAmount; a null type, payment status and escrow status
        // take their defaults; the tax flag starts false.
        assertEquals(listOf<Any?>(120.0, 8.0, "SUPPLIER_PURCHASE", "PENDING", "NOT_SETUP", "0099", false),
            listOf(row.telebirrHoldAmount, row.serviceFee, row.type, row.paymentStatus, row.escrowStatus, row.taxpayerId, row.isTaxReported))

        // Sets fields the reply does not carry, so the round trip is checked on them too.
        val stored = row.copy(region = "Sidama", commission = 4.0, initialPaymentPercent = 30.0, deferredPaymentDays = 15,
            withholdingAmount = 2.0, productId = "p1", completedAt = 1700000500000L)
        // Entity to domain and back must give an equal entity, field for field.
        assertEquals(stored, stored.toDomain().toEntity())
    }

    @Test
    fun anOrderReplyKeepsItsPaymentStatusOutOfThePaymentMethod() {
        // The reply carries a payment status but no payment method.
        val row = OrderResponse(id = "o1", buyerId = "b", buyerName = "B", supplierId = "s", supplierName = "S", productId = "p1",
            productName = "Teff", quantity = 2, unitPrice = 500.0, totalPrice = 1000.0, agreedPrice = 500.0, deliveryDetails = "Bole",
            status = "PENDING", paymentStatus = "PAID", telebirrHoldId = null, agreementId = null, createdAt = "2026-02-01T08:00:00Z",
            updatedAt = null, deliveredAt = null).toEntity()
        // the reply names no payment method
        assertEquals(listOf("PENDING", ""), listOf(row.status, row.paymentMethod))
    }

    @Test
    fun aNotificationReplyKeepsItsTimeAndAnUnknownTypeReadsAsAProductMatch() {
        // The type is one NotificationType does not list, and there is no related id.
        val reply = NotificationResponse(id = "n1", userId = "u1", title = "T", message = "M", type = "FLASH_SALE",
            createdAt = Date(1700000000000L), relatedEntityId = null)

        val domain = reply.toDomain()
        // The domain model turns the unknown type into PRODUCT_MATCH, the null related id into "",
        // and the Date into its milliseconds.
        assertEquals(listOf<Any?>(NotificationType.PRODUCT_MATCH, "", 1700000000000L), listOf(domain.type, domain.relatedId, domain.createdAt))
        val row = reply.toEntity()
        // The entity keeps the raw type string and the null related id, so nothing is lost before
        // a later mapping.
        assertEquals(listOf<Any?>("FLASH_SALE", 1700000000000L, null), listOf(row.type, row.createdAt, row.relatedId))
    }
}
