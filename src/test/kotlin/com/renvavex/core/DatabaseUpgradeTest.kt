/*
 * Builds, by hand, a version 35 database file in the place AppModule opens. It then opens that
 * file through the app's own database builder and checks that rows written at version 35 are still
 * readable once the migration chain has run. The table and row helpers write SQL straight through
 * SQLiteDatabase, and the file is closed before the builder opens it. The column lists define each
 * version 35 table. Values missing from a row stay NULL.
 */
package com.renvavex.core

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.database.entities.AppDatabase
import com.renvavex.core.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Upgrading a local database of version 35 (the migrations' starting point: the tables MIGRATION_35_36 … 41_42 alter,
 * with the columns they do not add, and subscriptions) through the app's own database builder and its migration chain.
 */
@RunWith(RobolectricTestRunner::class)
class DatabaseUpgradeTest {

    /**
     * The users table as it stood at version 35, one column per name.
     */
    private val userColumns = "id, email, name, phoneNumber, userType, purchasePurpose, profileImage, isVerified, isSubscribed, " +
        "subscriptionTier, subscribedCategories, notificationLimit, notificationDays, priceInfoSubscription, hasAgreement, " +
        "agreementDocumentUrl, telebirrHoldAmount, bankLoanRequested, telebirrLinked, telebirrAccount, subscriptionPaid, " +
        "notificationFeePaid, priceInfoFeePaid, promotionFeePaid, lastPaymentDate, totalSpent, region, city, zone, woreda, " +
        "kebele, latitude, longitude, detailedLocationDescription, locationActive, createdAt, updatedAt, isCurrent, fcmToken"
    /**
     * The agreements table at version 35.
     */
    private val agreementColumns = "id, buyerId, supplierId, productDetails, quantity, unit, currency, amount, terms, type, " +
        "deliveryPlace, region, city, zone, woreda, kebele, deliveryDetails, status, signedByBuyer, signedBySupplier, " +
        "signedByBuyerAt, signedBySupplierAt, agreementDocumentUrl, bankLoanRequested, loanAmountRequested, telebirrHoldAmount, " +
        "serviceFee, paymentStatus, deliveryStatus, productId, delivererId, aiAssistedTerms, createdAt, updatedAt, escrowAmount, " +
        "escrowHoldId, escrowStatus, qualityRating, deliveryRating, supplierRating, buyerComments, completedAt"
    /**
     * The subscriptions table at version 35; endDate is stored here as a number.
     */
    private val subscriptionColumns = "id, userId, userType, subscriptionType, planType, status, startDate, endDate, isAutoRenew, " +
        "notificationCount, maxNotifications, remainingNotifications, notificationFee, totalPaid, purpose, productType, " +
        "productCategory, requiresBankLoan, allowsAgreementSharing, maxNotificationPerDay, isActive"

    /**
     * Splits on ", " and leaves every column except id without a type, which SQLite accepts. For
     * example, "id, email" becomes CREATE TABLE `users` (id TEXT NOT NULL PRIMARY KEY, email).
     */
    private fun table(db: SQLiteDatabase, name: String, columns: String = "id") =
        db.execSQL("CREATE TABLE `$name` (${columns.split(", ").joinToString { if (it == "id") "id TEXT NOT NULL PRIMARY KEY" else it }})")

    /**
     * Inserts one row and throws if SQLite rejects it.
     */
    private fun row(db: SQLiteDatabase, name: String, vararg values: Pair<String, Any?>) {
        db.insertOrThrow(name, null, ContentValues().apply {
            // Only String, Int, Long and Double are written as values. Anything else, including a
            // Boolean or null, is stored as NULL, which is why the flags below are given as the
            // Int 0.
            values.forEach { (k, v) -> when (v) { is String -> put(k, v); is Int -> put(k, v); is Long -> put(k, v); is Double -> put(k, v); else -> putNull(k) } }
        })
    }

    @Test
    fun aVersion35DatabaseKeepsItsUsersAgreementsAndSubscriptionsThroughEveryMigration() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Deletes any earlier file so each run starts from the hand-built version 35 database.
        // mkdirs covers a databases directory that does not exist yet.
        val file = context.getDatabasePath(AppDatabase.DATABASE_NAME).apply { parentFile?.mkdirs(); delete() }
        // use closes this connection before the app's builder opens the same file.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            table(db, "users", userColumns)
            table(db, "agreements", agreementColumns)
            table(db, "subscriptions", subscriptionColumns)
            // Tables that exist at version 35 but hold no rows here need only their id column.
            listOf("user_profiles", "products", "buyer_requirements", "orders", "search_filters", "locations").forEach { table(db, it) }
            // These users columns are given the Int 0 so that they hold values rather than NULL.
            val flags = listOf("isVerified", "isSubscribed", "notificationLimit", "notificationDays", "priceInfoSubscription",
                "hasAgreement", "bankLoanRequested", "telebirrLinked", "subscriptionPaid", "notificationFeePaid", "priceInfoFeePaid",
                "promotionFeePaid", "locationActive", "isCurrent").map { it to 0 }
            // The flag pairs are spread after the named values, so every flag column is filled.
            row(db, "users", "id" to "u35", "email" to "old@example.et", "name" to "Tsion", "userType" to "SUPPLIER",
                "subscriptionTier" to "BASIC", "totalSpent" to 10.0, "region" to "Amhara", "createdAt" to 1L, "updatedAt" to 2L,
                *flags.toTypedArray())
            row(db, "agreements", "id" to "ag35", "buyerId" to "b35", "supplierId" to "u35", "productDetails" to "Barley",
                "quantity" to 3, "unit" to "Quintal", "currency" to "ETB", "amount" to 900.0, "terms" to "cash", "type" to "SUPPLIER_PURCHASE",
                "deliveryDetails" to "Bahir Dar", "status" to "SIGNED", "signedByBuyer" to 1, "signedBySupplier" to 1,
                "bankLoanRequested" to 0, "createdAt" to 3L, "updatedAt" to 4L, "escrowAmount" to 0.0, "escrowStatus" to "NOT_SETUP")
            val day = 24L * 60 * 60 * 1000
            // One subscription ends a day after now and one a day before, so the active count
            // below can tell them apart.
            listOf("sub35-on" to System.currentTimeMillis() + day, "sub35-off" to System.currentTimeMillis() - day).forEach { (id, end) ->
                row(db, "subscriptions", *subscriptionColumns.split(", ").map { it to 0 }.toTypedArray(), "id" to id, "userId" to "u35",
                    "planType" to "BRONZE", "status" to "active", "endDate" to end, "productCategory" to "Barley")
            }
            // Setting the version to 35 makes the builder treat the file as version 35 and run the
            // migrations from there.
            db.version = 35
        }

        // Opening the database runs the migration chain before any DAO call returns.
        val database = AppModule.provideAppDatabase(context)

        // Reads the old user back through the migrated schema.
        val user = database.userDao().getUserById("u35")!!
        assertEquals(listOf("old@example.et", "Tsion", "Amhara"), listOf(user.email, user.name, user.region))
        // Reads the old agreement back the same way.
        val agreement = database.agreementDao().getAgreementById("ag35")!!
        assertEquals(listOf("Barley", 900.0, "SIGNED", "u35"), listOf(agreement.productDetails, agreement.amount, agreement.status, agreement.supplierId))
        // The stored end dates turn into datetime text: the running subscription counts as active, the ended one not.
        assertEquals(1, database.subscriptionDao().getActiveSubscriptionCount("u35"))
        // Reads the first emission of the categories flow for the migrated user.
        assertEquals(listOf("Barley"), database.subscriptionDao().getUserSubscriptionCategories("u35").first())
        // The file must end at version 58 once the chain has run.
        assertEquals(58, database.openHelper.readableDatabase.version)
        // Closes the database so that the file is not left open for the next test.
        database.close()
    }
}
