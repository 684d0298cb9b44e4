/*
 * Declares the app's Room database: the annotation names the entity classes and schema version 58,
 * Room generates each abstract DAO accessor, and the companion holds the database name and one
 * Migration per version step from 35 up to 58. Once registered on the Room builder, these steps
 * chain by their from and to versions, so a file at 40 runs 40_41 through 57_58 in order, each
 * step seeing the tables as the previous one left them. Later steps rename tables and columns that
 * earlier steps created, so editing an earlier step's SQL changes what every later step meets.
 */
package com.renvavex.core.database.entities

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renvavex.core.database.dao.AIMatchDao
import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.database.dao.AnalyticsDao
import com.renvavex.core.database.dao.AppConfigDao
import com.renvavex.core.database.dao.BuyerRequirementDao
import com.renvavex.core.database.dao.ChatDao
import com.renvavex.core.database.dao.FinancingRequestDao
import com.renvavex.core.database.dao.LocationDao
import com.renvavex.core.database.dao.NotificationDao
import com.renvavex.core.database.dao.NotificationPurchaseDao
import com.renvavex.core.database.dao.OrderDao
import com.renvavex.core.database.dao.PaymentDao
import com.renvavex.core.database.dao.PriceInfoDao
import com.renvavex.core.database.dao.ProductDao
import com.renvavex.core.database.dao.PromotionDao
import com.renvavex.core.database.dao.RatingDao
import com.renvavex.core.database.dao.RevenueDao
import com.renvavex.core.database.dao.SearchFilterDao
import com.renvavex.core.database.dao.SubscriptionDao
import com.renvavex.core.database.dao.SupplierOfferDao
import com.renvavex.core.database.dao.SyncDao
import com.renvavex.core.database.dao.UserDao
import com.renvavex.core.database.dao.UserProfileDao
import com.renvavex.core.database.dao.UserReportDao
import com.renvavex.core.database.dao.VideoDao
import com.renvavex.core.database.dao.WishlistDao

/**
 * Room compares the version stored in the file with 58 when it opens the database. A lower version
 * is brought up through the registered migrations. After the last one, Room checks each table
 * against the entity classes listed here, so the column names, types, nullability and indexes the
 * migrations leave must match those entities. Adding or changing an entity therefore needs a
 * higher version and a matching Migration in the companion. Without a path, opening an existing
 * file throws unless the builder allows a destructive fallback.
 */
@Database(
    entities = [
        UserEntity::class,
        ProductEntity::class,
        OrderEntity::class,
        NotificationEntity::class,
        BuyerRequirementEntity::class,
        LocationEntity::class,
        PaymentTransactionEntity::class,
        SubscriptionEntity::class,
        PriceInfoEntity::class,
        RatingEntity::class,
        PromotionEntity::class,
        UserProfileEntity::class,
        AppConfigEntity::class,
        NotificationPurchaseEntity::class,
        AIMatchEntity::class,
        VideoEntity::class,
        SupplierOfferEntity::class,
        ChatMessageEntity::class,
        ChatRoomEntity::class,
        UserReportEntity::class,
        RevenueEntity::class,
        WishlistEntity::class,
        SearchFilterEntity::class,
        AgreementEntity::class,
        SyncEntity::class,
        AnalyticsEntity::class,
        FinancingRequestEntity::class
    ],
    version = 58
)
/**
 * Room uses the methods of Converters to turn field types that SQLite cannot store directly into
 * column values and back. Because they are registered on the database class, they apply to every
 * entity and DAO reached through it.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    /**
     * Room generates the body of each abstract accessor below, and calling code gets its DAOs
     * through these rather than building them. A DAO's SQL names tables and columns as text, so a
     * rename in a migration needs the matching entity and DAO change in the same version.
     */
    abstract fun userDao(): UserDao
    abstract fun productDao(): ProductDao
    abstract fun orderDao(): OrderDao
    abstract fun notificationDao(): NotificationDao
    abstract fun buyerRequirementDao(): BuyerRequirementDao
    abstract fun locationDao(): LocationDao
    abstract fun paymentDao(): PaymentDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun priceInfoDao(): PriceInfoDao
    abstract fun ratingDao(): RatingDao
    abstract fun promotionDao(): PromotionDao
    abstract fun userProfileDao(): UserProfileDao
    abstract fun appConfigDao(): AppConfigDao
    abstract fun notificationPurchaseDao(): NotificationPurchaseDao
    abstract fun aiMatchDao(): AIMatchDao
    abstract fun videoDao(): VideoDao
    abstract fun supplierOfferDao(): SupplierOfferDao
    abstract fun chatDao(): ChatDao
    abstract fun userReportDao(): UserReportDao
    abstract fun revenueDao(): RevenueDao
    abstract fun wishlistDao(): WishlistDao
    abstract fun searchFilterDao(): SearchFilterDao
    abstract fun agreementDao(): AgreementDao
    abstract fun syncDao(): SyncDao
    abstract fun analyticsDao(): AnalyticsDao
    abstract fun financingRequestDao(): FinancingRequestDao

    /**
     * Companion members exist apart from any database instance, so the Migration objects can be
     * handed to the builder before the database opens. Each migrate method keeps no state and acts
     * only on the db passed to it.
     */
    companion object {
        /**
         * When given to Room's builder as the name, this is the file name under the app's database
         * directory. Changing it opens a new, empty file and leaves the data under the old name
         * untouched.
         */
        const val DATABASE_NAME = "renvavex-db"

        /**
         * DEFAULT NULL behaves like a nullable column with no default, so existing users read
         * null. ADD COLUMN throws if the column already exists, so this step expects a database
         * exactly at 35.
         */
        val MIGRATION_35_36 = object : Migration(35, 36) {
            override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("ALTER TABLE users ADD COLUMN majorProductsServices TEXT DEFAULT NULL") }
        }

        /**
         * Same column for user_profiles. MIGRATION_41_42 rebuilds both users and user_profiles and
         * keeps majorProductsServices in each copy list, so values stored after this step carry
         * over.
         */
        val MIGRATION_36_37 = object : Migration(36, 37) {
            override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("ALTER TABLE user_profiles ADD COLUMN majorProductsServices TEXT DEFAULT NULL") }
        }

        /**
         * SQLite accepts a NOT NULL column in ADD COLUMN only with a non-null default, so DEFAULT
         * 0 makes every existing user read false. MIGRATION_56_57 later renames this column to
         * sendNotificationWhenProfileMatch.
         */
        val MIGRATION_37_38 = object : Migration(37, 38) {
            override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("ALTER TABLE users ADD COLUMN profileMatchNotificationsEnabled INTEGER NOT NULL DEFAULT 0") }
        }

        /**
         * IF NOT EXISTS leaves an existing wishlist table alone, structure included, so a table
         * with other columns passes through unchanged here and only takes this layout in the 41_42
         * rebuild. AUTOINCREMENT keeps ids from being reused after deletes, since SQLite records
         * the highest id used in sqlite_sequence.
         */
        val MIGRATION_38_39 = object : Migration(38, 39) {
            override fun migrate(db: SupportSQLiteDatabase) { db.execSQL("CREATE TABLE IF NOT EXISTS `wishlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `productId` TEXT NOT NULL, `addedAt` INTEGER NOT NULL)") }
        }

        /**
         * Adds five nullable place-name columns to each of seven tables, one statement per column
         * because SQLite's ADD COLUMN takes a single column. Existing rows read null in all 35 new
         * columns. MIGRATION_48_49 drops these columns from all seven tables again by leaving them
         * out of its copy lists. MIGRATION_56_57 adds all five back, together with city, only on
         * locations under its new name user_locations.
         */
        val MIGRATION_39_40 = object : Migration(39, 40) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Each statement touches one table only, so the order among tables here does not
                // matter. The products statements simply come first.
                db.execSQL("ALTER TABLE products ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE products ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE products ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE products ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE products ADD COLUMN woredaTown TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE users ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE users ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE users ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE users ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE users ADD COLUMN woredaTown TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN woredaTown TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE orders ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE orders ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE orders ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE orders ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE orders ADD COLUMN woredaTown TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE agreements ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE agreements ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE agreements ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE agreements ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE agreements ADD COLUMN woredaTown TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE search_filters ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE search_filters ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE search_filters ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE search_filters ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE search_filters ADD COLUMN woredaTown TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE locations ADD COLUMN cityAdministration TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE locations ADD COLUMN majorUrbans TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE locations ADD COLUMN regionCapitalCity TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE locations ADD COLUMN zoneTown TEXT DEFAULT NULL"); db.execSQL("ALTER TABLE locations ADD COLUMN woredaTown TEXT DEFAULT NULL")
            }
        }

        /**
         * taxAmount and isTaxReported are NOT NULL, so existing agreements read 0.0 and 0, that
         * is, not reported; taxpayerId stays null. The 41_42 rebuild lists all three columns for
         * agreements, so values written after this step survive it.
         */
        val MIGRATION_40_41 = object : Migration(40, 41) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE agreements ADD COLUMN taxpayerId TEXT DEFAULT NULL")
                db.execSQL("ALTER TABLE agreements ADD COLUMN taxAmount REAL NOT NULL DEFAULT 0.0")
                db.execSQL("ALTER TABLE agreements ADD COLUMN isTaxReported INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Brings every table to one fixed layout, whatever shape each had at version 41. A table
         * missing from the file is created with its indexes. An existing one is replaced by a new
         * table into which its rows are copied, keeping only the columns named both in the call's
         * list and in the old table. Copy-and-replace is how this step drops columns, changes
         * nullability or defaults, and adds foreign keys, none of which SQLite's ALTER TABLE can
         * do in place.
         */
        val MIGRATION_41_42 = object : Migration(41, 42) {
            // createSql must create tableName itself, columns must be names declared in createSql,
            // and indexSql holds CREATE INDEX statements for the new table. A column of the new
            // table that the old one lacks gets its DEFAULT or null on copy. For example, an old
            // products table holding every listed column except serviceType copies the rest, and
            // serviceType reads null because it is nullable with no default.
            private fun reconstructTable(db: SupportSQLiteDatabase, tableName: String, createSql: String, columns: List<String>, indexSql: List<String> = emptyList()) {
                // Check if table exists. If not, create it.
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name='$tableName'")
                // count is the number of matching rows in sqlite_master: 0 when no table has that
                // name and 1 when one does, since table names are unique there. The cursor is
                // closed on both branches before the next statement runs.
                if (cursor.count == 0) {
                    cursor.close()
                    // A fresh table has nothing to copy, so the new layout and its indexes are
                    // created and the helper returns early, skipping the rename and the copy.
                    db.execSQL(createSql)
                    for (index in indexSql) {
                        db.execSQL(index)
                    }
                    return
                }
                cursor.close()

                // Table exists. Collect actual existing columns
                val existingColumns = mutableSetOf<String>()
                val infoCursor = db.query("PRAGMA table_info(`$tableName`)")
                while (infoCursor.moveToNext()) {
                    val nameIdx = infoCursor.getColumnIndex("name")
                    // getColumnIndex returns -1 when the cursor has no column of that name.
                    // table_info always has name, so this check only guards the read.
                    if (nameIdx != -1) existingColumns.add(infoCursor.getString(nameIdx))
                }
                infoCursor.close()

                // Rename existing table
                db.execSQL("ALTER TABLE `$tableName` RENAME TO `${tableName}_temp` ")
                // Create new table
                db.execSQL(createSql)

                // Copy data from old table to new table, only common columns
                val commonColumns = columns.filter { it in existingColumns }
                // Both sides of the copy use the same named column list, so the position of each
                // column in the old table does not matter, only its name. For example, if an old
                // users table lacks fcmToken and isCurrent, fcmToken reads null. isCurrent, which
                // is NOT NULL with no default, makes the INSERT fail if users holds any rows; it
                // passes when the old table is empty, since the SELECT then yields nothing.
                if (commonColumns.isNotEmpty()) {
                    val cols = commonColumns.joinToString(",") { "`$it`" }
                    db.execSQL("INSERT INTO `$tableName` ($cols) SELECT $cols FROM `${tableName}_temp` ")
                }

                // Drop temp table
                db.execSQL("DROP TABLE `${tableName}_temp` ")

                // Recreate indices
                for (index in indexSql) {
                    // Indexes are created only after the temp table is dropped. The rename carried
                    // the old indexes, names and all, over to the temp table, and index names are
                    // global in a SQLite file. While that table exists, CREATE INDEX IF NOT EXISTS
                    // with the same name would do nothing, and the new table would be left without
                    // the index.
                    db.execSQL(index)
                }
            }

            // Each call touches only its own table and that table's _temp copy, so the calls are
            // independent of each other. orders and supplier_offers, whose new layouts declare
            // foreign keys, are rebuilt after users, products and buyer_requirements, the tables
            // those keys reference. A call with no index list recreates none, and any index the
            // old table had goes away with its temp copy.
            override fun migrate(db: SupportSQLiteDatabase) {
                // Users Table
                reconstructTable(db, "users",
                    "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT, `userType` TEXT NOT NULL, `purchasePurpose` TEXT, `profileImage` TEXT, `isVerified` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `subscriptionTier` TEXT NOT NULL, `subscribedCategories` TEXT, `notificationLimit` INTEGER NOT NULL, `notificationDays` INTEGER NOT NULL, `priceInfoSubscription` INTEGER NOT NULL, `hasAgreement` INTEGER NOT NULL, `agreementDocumentUrl` TEXT, `telebirrHoldAmount` REAL, `bankLoanRequested` INTEGER NOT NULL, `telebirrLinked` INTEGER NOT NULL, `telebirrAccount` TEXT, `subscriptionPaid` INTEGER NOT NULL, `notificationFeePaid` INTEGER NOT NULL, `priceInfoFeePaid` INTEGER NOT NULL, `promotionFeePaid` INTEGER NOT NULL, `lastPaymentDate` INTEGER, `totalSpent` REAL NOT NULL, `region` TEXT, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `latitude` REAL, `longitude` REAL, `detailedLocationDescription` TEXT, `locationActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `isAiMatchingEnabled` INTEGER NOT NULL DEFAULT 0, `telebirrBalance` REAL NOT NULL DEFAULT 0.0, `fcmToken` TEXT, `majorProductsServices` TEXT, `profileMatchNotificationsEnabled` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
                    listOf("id", "email", "name", "phoneNumber", "userType", "purchasePurpose", "profileImage", "isVerified", "isSubscribed", "subscriptionTier", "subscribedCategories", "notificationLimit", "notificationDays", "priceInfoSubscription", "hasAgreement", "agreementDocumentUrl", "telebirrHoldAmount", "bankLoanRequested", "telebirrLinked", "telebirrAccount", "subscriptionPaid", "notificationFeePaid", "priceInfoFeePaid", "promotionFeePaid", "lastPaymentDate", "totalSpent", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "latitude", "longitude", "detailedLocationDescription", "locationActive", "createdAt", "updatedAt", "isCurrent", "isAiMatchingEnabled", "telebirrBalance", "fcmToken", "majorProductsServices", "profileMatchNotificationsEnabled")
                )

                // Products Table
                reconstructTable(db, "products",
                    "CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `classification` TEXT NOT NULL, `location` TEXT NOT NULL, `region` TEXT NOT NULL, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT NOT NULL, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `locationDescription` TEXT, `deliveryOptions` TEXT NOT NULL, `currency` TEXT NOT NULL, `category` TEXT NOT NULL, `imageUrl` TEXT, `videoUrl` TEXT, `sellerId` TEXT NOT NULL, `sellerName` TEXT, `latitude` REAL, `longitude` REAL, `priceHistoryJson` TEXT, `qrData` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `rating` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `orderCount` INTEGER NOT NULL, `agreementCount` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `notificationLimit` INTEGER, `notificationCount` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `streamUrl` TEXT, `requiresFinancing` INTEGER NOT NULL, `requiresService` INTEGER NOT NULL, `requiresDelivery` INTEGER NOT NULL, `initialQuantity` INTEGER NOT NULL, `soldOutAt` INTEGER, `isFlagged` INTEGER NOT NULL, `moderationStatus` TEXT NOT NULL, `isService` INTEGER NOT NULL, `availability` TEXT, `portfolioUrlsJson` TEXT, `serviceType` TEXT, PRIMARY KEY(`id`))",
                    listOf("id", "name", "description", "price", "quantity", "unit", "classification", "location", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "locationDescription", "deliveryOptions", "currency", "category", "imageUrl", "videoUrl", "sellerId", "sellerName", "latitude", "longitude", "priceHistoryJson", "qrData", "createdAt", "updatedAt", "isActive", "rating", "reviewCount", "viewCount", "orderCount", "agreementCount", "isSynced", "notificationLimit", "notificationCount", "isLive", "streamUrl", "requiresFinancing", "requiresService", "requiresDelivery", "initialQuantity", "soldOutAt", "isFlagged", "moderationStatus", "isService", "availability", "portfolioUrlsJson", "serviceType"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_products_sellerId` ON `products` (`sellerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_category` ON `products` (`category`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_isActive` ON `products` (`isActive`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_price` ON `products` (`price`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_region` ON `products` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_cityAdministration` ON `products` (`cityAdministration`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_majorUrbans` ON `products` (`majorUrbans`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_regionCapitalCity` ON `products` (`regionCapitalCity`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_city` ON `products` (`city`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_zone` ON `products` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_zoneTown` ON `products` (`zoneTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_woreda` ON `products` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_woredaTown` ON `products` (`woredaTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_kebele` ON `products` (`kebele`)"
                    )
                )

                // Agreements Table
                reconstructTable(db, "agreements",
                    "CREATE TABLE IF NOT EXISTS `agreements` (`id` TEXT NOT NULL, `buyerId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `productDetails` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `currency` TEXT NOT NULL, `amount` REAL NOT NULL, `terms` TEXT NOT NULL, `type` TEXT NOT NULL, `deliveryPlace` TEXT, `region` TEXT, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `deliveryDetails` TEXT NOT NULL, `status` TEXT NOT NULL, `signedByBuyer` INTEGER NOT NULL, `signedBySupplier` INTEGER NOT NULL, `signedByBuyerAt` INTEGER, `signedBySupplierAt` INTEGER, `agreementDocumentUrl` TEXT, `bankLoanRequested` INTEGER NOT NULL, `loanAmountRequested` REAL, `telebirrHoldAmount` REAL, `serviceFee` REAL, `paymentStatus` TEXT, `deliveryStatus` TEXT, `productId` TEXT, `delivererId` TEXT, `aiAssistedTerms` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `escrowAmount` REAL NOT NULL, `escrowHoldId` TEXT, `escrowStatus` TEXT NOT NULL, `qualityRating` INTEGER, `deliveryRating` INTEGER, `supplierRating` INTEGER, `buyerComments` TEXT, `completedAt` INTEGER, `taxpayerId` TEXT, `taxAmount` REAL NOT NULL, `isTaxReported` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "buyerId", "supplierId", "productDetails", "quantity", "unit", "currency", "amount", "terms", "type", "deliveryPlace", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "deliveryDetails", "status", "signedByBuyer", "signedBySupplier", "signedByBuyerAt", "signedBySupplierAt", "agreementDocumentUrl", "bankLoanRequested", "loanAmountRequested", "telebirrHoldAmount", "serviceFee", "paymentStatus", "deliveryStatus", "productId", "delivererId", "aiAssistedTerms", "createdAt", "updatedAt", "escrowAmount", "escrowHoldId", "escrowStatus", "qualityRating", "deliveryRating", "supplierRating", "buyerComments", "completedAt", "taxpayerId", "taxAmount", "isTaxReported"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_agreements_buyerId` ON `agreements` (`buyerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_supplierId` ON `agreements` (`supplierId`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_status` ON `agreements` (`status`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_region` ON `agreements` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_cityAdministration` ON `agreements` (`cityAdministration`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_majorUrbans` ON `agreements` (`majorUrbans`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_regionCapitalCity` ON `agreements` (`regionCapitalCity`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_city` ON `agreements` (`city`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_zone` ON `agreements` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_zoneTown` ON `agreements` (`zoneTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_woreda` ON `agreements` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_woredaTown` ON `agreements` (`woredaTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_kebele` ON `agreements` (`kebele`)"
                    )
                )
                
                // Orders Table
                reconstructTable(db, "orders",
                    "CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `productId` TEXT NOT NULL, `status` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deliveryAddress` TEXT, `region` TEXT, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `paymentMethod` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `deliveryStatus` TEXT, `trackingNumber` TEXT, `estimatedDelivery` INTEGER, `actualDelivery` INTEGER, `cancellationReason` TEXT, `refundStatus` TEXT, `productName` TEXT NOT NULL, `sellerName` TEXT NOT NULL, `delivererId` TEXT, `deliveryAgreementId` TEXT, `logisticsPaymentStatus` TEXT, `isProductRated` INTEGER NOT NULL, `isDeliveryRated` INTEGER NOT NULL, `agreementId` TEXT, `notificationPurchaseId` TEXT, `proofOfDeliveryImageUrl` TEXT, `customerSignatureStub` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`sellerId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    listOf("id", "userId", "productId", "status", "quantity", "unit", "price", "currency", "createdAt", "updatedAt", "deliveryAddress", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "paymentMethod", "totalAmount", "orderNumber", "sellerId", "deliveryStatus", "trackingNumber", "estimatedDelivery", "actualDelivery", "cancellationReason", "refundStatus", "productName", "sellerName", "delivererId", "deliveryAgreementId", "logisticsPaymentStatus", "isProductRated", "isDeliveryRated", "agreementId", "notificationPurchaseId", "proofOfDeliveryImageUrl", "customerSignatureStub"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_orders_userId` ON `orders` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_productId` ON `orders` (`productId`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_sellerId` ON `orders` (`sellerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_status` ON `orders` (`status`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_region` ON `orders` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_cityAdministration` ON `orders` (`cityAdministration`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_majorUrbans` ON `orders` (`majorUrbans`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_regionCapitalCity` ON `orders` (`regionCapitalCity`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_city` ON `orders` (`city`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_zone` ON `orders` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_zoneTown` ON `orders` (`zoneTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_woreda` ON `orders` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_woredaTown` ON `orders` (`woredaTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_kebele` ON `orders` (`kebele`)"
                    )
                )

                // Notifications Table
                reconstructTable(db, "notifications",
                    "CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `type` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `relatedType` TEXT, `relatedId` TEXT, `notificationPurchaseId` TEXT, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "title", "message", "type", "isRead", "createdAt", "updatedAt", "relatedType", "relatedId", "notificationPurchaseId"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_notifications_userId` ON `notifications` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_notifications_isRead` ON `notifications` (`isRead`)"
                    )
                )

                // Buyer Requirements Table
                reconstructTable(db, "buyer_requirements",
                    "CREATE TABLE IF NOT EXISTS `buyer_requirements` (`id` TEXT NOT NULL, `buyerId` TEXT NOT NULL, `buyerName` TEXT, `productName` TEXT NOT NULL, `deliveryPlace` TEXT NOT NULL, `region` TEXT, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `deliveryDescription` TEXT, `deliveryDate` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `minPrice` REAL, `maxPrice` REAL, `unit` TEXT NOT NULL, `currency` TEXT NOT NULL, `specifications` TEXT, `category` TEXT, `notificationLimit` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "buyerId", "buyerName", "productName", "deliveryPlace", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "deliveryDescription", "deliveryDate", "quantity", "latitude", "longitude", "minPrice", "maxPrice", "unit", "currency", "specifications", "category", "notificationLimit", "notificationCount", "createdAt", "isActive"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_buyerId` ON `buyer_requirements` (`buyerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_category` ON `buyer_requirements` (`category`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_isActive` ON `buyer_requirements` (`isActive`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_region` ON `buyer_requirements` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_cityAdministration` ON `buyer_requirements` (`cityAdministration`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_majorUrbans` ON `buyer_requirements` (`majorUrbans`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_regionCapitalCity` ON `buyer_requirements` (`regionCapitalCity`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_city` ON `buyer_requirements` (`city`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_zone` ON `buyer_requirements` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_zoneTown` ON `buyer_requirements` (`zoneTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_woreda` ON `buyer_requirements` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_woredaTown` ON `buyer_requirements` (`woredaTown`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_kebele` ON `buyer_requirements` (`kebele`)"
                    )
                )

                // Locations Table
                reconstructTable(db, "locations",
                    "CREATE TABLE IF NOT EXISTS `locations` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `pCode` TEXT, `hierarchyLevel` INTEGER NOT NULL DEFAULT 4, `region` TEXT NOT NULL, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT NOT NULL, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `latitude` REAL, `longitude` REAL, `detailedDescription` TEXT, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "pCode", "hierarchyLevel", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "latitude", "longitude", "detailedDescription", "isActive", "createdAt")
                )

                // Payment Transactions Table
                reconstructTable(db, "payment_transactions",
                    "CREATE TABLE IF NOT EXISTS `payment_transactions` (`transactionId` TEXT NOT NULL, `user_id` TEXT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `provider` TEXT NOT NULL, `provider_transaction_id` TEXT NOT NULL, `status` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `metadata` TEXT, `order_id` TEXT, `taxpayerId` TEXT, `taxAmount` REAL NOT NULL, `isTaxReported` INTEGER NOT NULL, PRIMARY KEY(`transactionId`))",
                    listOf("transactionId", "user_id", "amount", "currency", "provider", "provider_transaction_id", "status", "timestamp", "type", "metadata", "order_id", "taxpayerId", "taxAmount", "isTaxReported")
                )

                // Revenue Table
                reconstructTable(db, "revenue",
                    "CREATE TABLE IF NOT EXISTS `revenue` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `date` INTEGER NOT NULL, `taxpayerId` TEXT, `taxAmount` REAL NOT NULL, `isTaxReported` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "type", "amount", "date", "taxpayerId", "taxAmount", "isTaxReported")
                )

                // Search Filters Table
                reconstructTable(db, "search_filters",
                    "CREATE TABLE IF NOT EXISTS `search_filters` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `query` TEXT, `category` TEXT, `region` TEXT, `cityAdministration` TEXT, `majorUrbans` TEXT, `regionCapitalCity` TEXT, `city` TEXT, `zone` TEXT, `zoneTown` TEXT, `woreda` TEXT, `woredaTown` TEXT, `kebele` TEXT, `minPrice` REAL, `maxPrice` REAL, `purpose` TEXT, `isSaved` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "query", "category", "region", "cityAdministration", "majorUrbans", "regionCapitalCity", "city", "zone", "zoneTown", "woreda", "woredaTown", "kebele", "minPrice", "maxPrice", "purpose", "isSaved", "createdAt")
                )

                // Subscriptions Table
                reconstructTable(db, "subscriptions",
                    "CREATE TABLE IF NOT EXISTS `subscriptions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT NOT NULL, `subscriptionType` TEXT NOT NULL, `planType` TEXT NOT NULL, `status` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `isAutoRenew` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `maxNotifications` INTEGER NOT NULL, `remainingNotifications` INTEGER NOT NULL, `notificationFee` REAL NOT NULL, `totalPaid` REAL NOT NULL, `purpose` TEXT NOT NULL, `productType` TEXT NOT NULL, `productCategory` TEXT NOT NULL, `quantity` INTEGER, `priceMin` REAL, `priceMax` REAL, `deliveryMethod` TEXT, `deliveryPlace` TEXT, `deliveryTime` INTEGER, `paymentMethod` TEXT, `paymentTerm` TEXT, `location` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER, `requiresBankLoan` INTEGER NOT NULL, `allowsAgreementSharing` INTEGER NOT NULL, `maxNotificationPerDay` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "userType", "subscriptionType", "planType", "status", "startDate", "endDate", "isAutoRenew", "notificationCount", "maxNotifications", "remainingNotifications", "notificationFee", "totalPaid", "purpose", "productType", "productCategory", "quantity", "priceMin", "priceMax", "deliveryMethod", "deliveryPlace", "deliveryTime", "paymentMethod", "paymentTerm", "location", "dateFrom", "dateTo", "requiresBankLoan", "allowsAgreementSharing", "maxNotificationPerDay", "isActive")
                )

                // Price Info Table
                reconstructTable(db, "price_info",
                    "CREATE TABLE IF NOT EXISTS `price_info` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `productName` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `validFrom` INTEGER NOT NULL, `validTo` INTEGER, `location` TEXT NOT NULL, `productType` TEXT NOT NULL, `description` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `downloadCount` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `rating` REAL, `producerName` TEXT, `sellerName` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "productId", "productName", "price", "currency", "validFrom", "validTo", "location", "productType", "description", "isPaid", "downloadCount", "isCurrent", "rating", "producerName", "sellerName", "createdAt", "updatedAt")
                )

                // Ratings Table
                reconstructTable(db, "ratings",
                    "CREATE TABLE IF NOT EXISTS `ratings` (`id` TEXT NOT NULL, `targetType` TEXT NOT NULL, `targetId` TEXT NOT NULL, `userId` TEXT NOT NULL, `rating` INTEGER NOT NULL, `comment` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "targetType", "targetId", "userId", "rating", "comment", "createdAt")
                )

                // Promotions Table
                reconstructTable(db, "promotions",
                    "CREATE TABLE IF NOT EXISTS `promotions` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `description` TEXT NOT NULL, `targetProductId` TEXT, `targetProductName` TEXT, `discountType` TEXT NOT NULL, `discountValue` REAL NOT NULL, `minOrderAmount` REAL, `maxDiscount` REAL, `validFrom` INTEGER NOT NULL, `validTo` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `usageLimit` INTEGER, `usedCount` INTEGER NOT NULL, `promotionType` TEXT NOT NULL, `viewLimit` INTEGER, `durationDays` INTEGER, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "code", "description", "targetProductId", "targetProductName", "discountType", "discountValue", "minOrderAmount", "maxDiscount", "validFrom", "validTo", "isActive", "usageLimit", "usedCount", "promotionType", "viewLimit", "durationDays", "createdAt")
                )

                // User Profiles Table
                reconstructTable(db, "user_profiles",
                    "CREATE TABLE IF NOT EXISTS `user_profiles` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `businessName` TEXT, `businessType` TEXT, `taxId` TEXT, `address` TEXT, `description` TEXT, `majorProductsServices` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "businessName", "businessType", "taxId", "address", "description", "majorProductsServices", "createdAt", "updatedAt")
                )

                // App Config Table
                reconstructTable(db, "app_config",
                    "CREATE TABLE IF NOT EXISTS `app_config` (`config_key` TEXT NOT NULL, `config_value` TEXT NOT NULL, `last_updated` INTEGER NOT NULL, PRIMARY KEY(`config_key`))",
                    listOf("config_key", "config_value", "last_updated")
                )

                // Payments Table
                reconstructTable(db, "payments",
                    "CREATE TABLE IF NOT EXISTS `payments` (`id` TEXT NOT NULL, `order_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `amount` REAL NOT NULL, `currency` TEXT NOT NULL, `status` TEXT NOT NULL, `number_of_notifications` INTEGER, `number_of_pages` INTEGER, `payment_method` TEXT NOT NULL, `transaction_id` TEXT, `created_at` INTEGER NOT NULL, `completed_at` INTEGER, `notification_purchase_id` TEXT, PRIMARY KEY(`id`))",
                    listOf("id", "order_id", "user_id", "amount", "currency", "status", "number_of_notifications", "number_of_pages", "payment_method", "transaction_id", "created_at", "completed_at", "notification_purchase_id")
                )

                // Notification Purchases Table
                reconstructTable(db, "notification_purchases",
                    "CREATE TABLE IF NOT EXISTS `notification_purchases` (`id` TEXT NOT NULL, `buyer_id` TEXT NOT NULL, `product_name` TEXT NOT NULL, `category` TEXT NOT NULL, `number_of_notifications` INTEGER NOT NULL, `amount_paid` REAL NOT NULL, `expected_amount` REAL NOT NULL, `notifications_received` INTEGER NOT NULL, `notifications_remaining` INTEGER NOT NULL, `purchase_date` INTEGER NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "buyer_id", "product_name", "category", "number_of_notifications", "amount_paid", "expected_amount", "notifications_received", "notifications_remaining", "purchase_date", "status")
                )

                // AI Matches Table
                reconstructTable(db, "ai_matches",
                    "CREATE TABLE IF NOT EXISTS `ai_matches` (`id` TEXT NOT NULL, `buyerId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `productId` TEXT NOT NULL, `productDetails` TEXT, `updatedAt` TEXT NOT NULL, `productType` TEXT NOT NULL, `matchScore` REAL NOT NULL, `reason` TEXT, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "buyerId", "supplierId", "productId", "productDetails", "updatedAt", "productType", "matchScore", "reason", "createdAt")
                )

                // Videos Table
                reconstructTable(db, "videos",
                    "CREATE TABLE IF NOT EXISTS `videos` (`id` TEXT NOT NULL, `productId` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `thumbnailUrl` TEXT, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "productId", "videoUrl", "thumbnailUrl", "duration", "createdAt")
                )

                // Supplier Offers Table
                reconstructTable(db, "supplier_offers",
                    "CREATE TABLE IF NOT EXISTS `supplier_offers` (`id` TEXT NOT NULL, `buyerRequirementId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `offeredPrice` REAL NOT NULL, `quantity` INTEGER NOT NULL, `message` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`buyerRequirementId`) REFERENCES `buyer_requirements`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    listOf("id", "buyerRequirementId", "supplierId", "supplierName", "offeredPrice", "quantity", "message", "status", "createdAt"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_supplier_offers_buyerRequirementId` ON `supplier_offers` (`buyerRequirementId`)",
                        "CREATE INDEX IF NOT EXISTS `index_supplier_offers_supplierId` ON `supplier_offers` (`supplierId`)"
                    )
                )

                // Chat Rooms Table
                reconstructTable(db, "chat_rooms",
                    "CREATE TABLE IF NOT EXISTS `chat_rooms` (`id` TEXT NOT NULL, `participant_ids` TEXT NOT NULL, `last_message_id` TEXT, `unread_count` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "participant_ids", "last_message_id", "unread_count", "updated_at")
                )

                // Chat Messages Table
                reconstructTable(db, "chat_messages",
                    "CREATE TABLE IF NOT EXISTS `chat_messages` (`id` TEXT NOT NULL, `sender_id` TEXT NOT NULL, `receiver_id` TEXT NOT NULL, `content` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `is_read` INTEGER NOT NULL, `status` TEXT NOT NULL, `chat_room_id` TEXT NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "sender_id", "receiver_id", "content", "timestamp", "is_read", "status", "chat_room_id")
                )

                // User Reports Table
                reconstructTable(db, "user_reports",
                    "CREATE TABLE IF NOT EXISTS `user_reports` (`id` TEXT NOT NULL, `reporterId` TEXT NOT NULL, `targetType` TEXT NOT NULL, `targetId` TEXT NOT NULL, `reason` TEXT NOT NULL, `description` TEXT, `timestamp` INTEGER NOT NULL, `status` TEXT NOT NULL, `moderatorNotes` TEXT, PRIMARY KEY(`id`))",
                    listOf("id", "reporterId", "targetType", "targetId", "reason", "description", "timestamp", "status", "moderatorNotes")
                )

                // Wishlist Table
                reconstructTable(db, "wishlist",
                    "CREATE TABLE IF NOT EXISTS `wishlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `productId` TEXT NOT NULL, `addedAt` INTEGER NOT NULL)",
                    listOf("id", "userId", "productId", "addedAt")
                )
            }
        }

        /**
         * Version 43 changed no table, but the empty step still has to exist. It is the link that
         * lets Room's chain pass from 42 to 43 without a destructive fallback.
         */
        val MIGRATION_42_43 = object : Migration(42, 43) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // No schema changes
            }
        }

        /**
         * Creates sync_tasks, which MIGRATION_56_57 renames to sync_queue. Every column except
         * dataJson and lastError is NOT NULL with no default, so each insert must supply them. The
         * integer id is assigned by SQLite when an insert leaves it null.
         */
        val MIGRATION_43_44 = object : Migration(43, 44) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add sync_tasks table
                db.execSQL("CREATE TABLE IF NOT EXISTS `sync_tasks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `dataJson` TEXT, `priority` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `lastError` TEXT)")
            }
        }

        /**
         * Creates analytics, renamed to analytics_events in MIGRATION_56_57. Its id is TEXT, so
         * unlike in sync_tasks SQLite does not assign it: every row needs one, and a second row
         * with the same id breaks the primary key.
         */
        val MIGRATION_44_45 = object : Migration(44, 45) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add analytics table
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics` (`id` TEXT NOT NULL, `eventName` TEXT NOT NULL, `params` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`id`))")
            }
        }

        /**
         * Drops three tables that none of the entities in the annotation maps. IF EXISTS makes
         * each drop do nothing when its table is absent, so the step succeeds whichever of the
         * three a file has. Their rows are deleted with them, and no copy is kept.
         */
        val MIGRATION_45_46 = object : Migration(45, 46) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Drop equb tables
                db.execSQL("DROP TABLE IF EXISTS `equbs`")
                db.execSQL("DROP TABLE IF EXISTS `equb_members`")
                db.execSQL("DROP TABLE IF EXISTS `equb_cycles`")
            }
        }

        /**
         * A nullable column needs no default in ADD COLUMN, so existing agreements read a null
         * renvavexGroupId. No statement here copies data out of the two group tables before they
         * are dropped, so their rows are gone after this step.
         */
        val MIGRATION_46_47 = object : Migration(46, 47) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Add renvavexGroupId to agreements
                db.execSQL("ALTER TABLE `agreements` ADD COLUMN `renvavexGroupId` TEXT")
                // Drop renvavex group and participant tables
                db.execSQL("DROP TABLE IF EXISTS `renvavex_groups`")
                db.execSQL("DROP TABLE IF EXISTS `renvavex_participants`")
            }
        }

        /**
         * All four are NOT NULL with DEFAULT 0.0, so every existing price_info row and agreement
         * reads zero for these amounts and rates until the app writes them. MIGRATION_56_57 later
         * renames price_info's basePrice to minPrice.
         */
        val MIGRATION_47_48 = object : Migration(47, 48) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // PriceInfo: add basePrice and taxAmount
                db.execSQL("ALTER TABLE `price_info` ADD COLUMN `basePrice` REAL NOT NULL DEFAULT 0.0")
                db.execSQL("ALTER TABLE `price_info` ADD COLUMN `taxAmount` REAL NOT NULL DEFAULT 0.0")
                // Agreements: add fee fields
                db.execSQL("ALTER TABLE `agreements` ADD COLUMN `baseAmount` REAL NOT NULL DEFAULT 0.0")
                db.execSQL("ALTER TABLE `agreements` ADD COLUMN `withholdingAmount` REAL NOT NULL DEFAULT 0.0")
                db.execSQL("ALTER TABLE `agreements` ADD COLUMN `platformFeeRate` REAL NOT NULL DEFAULT 0.0")
            }
        }

        /**
         * A second full rebuild, using the same copy-by-common-columns approach as
         * MIGRATION_41_42. It carries its own copy of the helper, so a change to one helper does
         * not alter the other step.
         */
        val MIGRATION_48_49 = object : Migration(48, 49) {
            // Works as the 41_42 helper does. An absent table is created with its indexes. An
            // existing one is renamed to _temp, recreated, filled with the columns common to the
            // list and the old table, and dropped, with indexes made last because the old ones
            // keep their names on the temp table until it is dropped.
            private fun reconstructTable(db: SupportSQLiteDatabase, tableName: String, createSql: String, columns: List<String>, indexSql: List<String> = emptyList()) {
                // type='table' restricts the match to tables, so an index or view with the same
                // name does not count as the table being present.
                val cursor = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name='$tableName'")
                if (cursor.count == 0) {
                    cursor.close()
                    db.execSQL(createSql)
                    for (index in indexSql) db.execSQL(index)
                    return
                }
                cursor.close()
                val existingColumns = mutableSetOf<String>()
                // The column set comes from the table as it stands at 48. A name in the list that
                // the old table lacks, such as showProfileDetails for products, is filtered out
                // instead of making the SELECT name a missing column.
                val infoCursor = db.query("PRAGMA table_info(`$tableName`)")
                while (infoCursor.moveToNext()) {
                    val nameIdx = infoCursor.getColumnIndex("name")
                    if (nameIdx != -1) existingColumns.add(infoCursor.getString(nameIdx))
                }
                infoCursor.close()
                // Renaming first frees the name. Otherwise CREATE TABLE IF NOT EXISTS would find
                // the old table and do nothing, and the layout would not change.
                db.execSQL("ALTER TABLE `$tableName` RENAME TO `${tableName}_temp` ")
                db.execSQL(createSql)
                val commonColumns = columns.filter { it in existingColumns }
                // With no common names, joinToString would give an empty string and produce an
                // INSERT with empty column lists, which is not valid SQL. The copy is skipped
                // instead, the new table stays empty, and the old rows go away with the temp
                // table.
                if (commonColumns.isNotEmpty()) {
                    // For example, common columns id and email become `id`,`email`, giving INSERT
                    // INTO `users` (`id`,`email`) SELECT `id`,`email` FROM `users_temp`. The
                    // backticks make SQLite read each name as an identifier, whatever it is
                    // called.
                    val cols = commonColumns.joinToString(",") { "`$it`" }
                    db.execSQL("INSERT INTO `$tableName` ($cols) SELECT $cols FROM `${tableName}_temp` ")
                }
                db.execSQL("DROP TABLE `${tableName}_temp` ")
                for (index in indexSql) db.execSQL(index)
            }

            // Columns left out of a table's list here are not copied, so their stored values are
            // discarded. These are cityAdministration, majorUrbans, regionCapitalCity, zoneTown,
            // woredaTown, and city where it existed. products gains showProfileDetails, which the
            // old table lacks, so every copied product gets its DEFAULT 0. subscriptions is
            // rebuilt because productCategory goes from NOT NULL to nullable, which ALTER TABLE
            // cannot do. The agreements list includes baseAmount, withholdingAmount and
            // platformFeeRate from MIGRATION_47_48 and renvavexGroupId from MIGRATION_46_47, so
            // those values carry over.
            override fun migrate(db: SupportSQLiteDatabase) {
                // UserEntity: remove city-level location columns
                reconstructTable(db, "users",
                    "CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `phoneNumber` TEXT, `userType` TEXT NOT NULL, `purchasePurpose` TEXT, `profileImage` TEXT, `isVerified` INTEGER NOT NULL, `isSubscribed` INTEGER NOT NULL, `subscriptionTier` TEXT NOT NULL, `subscribedCategories` TEXT, `notificationLimit` INTEGER NOT NULL, `notificationDays` INTEGER NOT NULL, `priceInfoSubscription` INTEGER NOT NULL, `hasAgreement` INTEGER NOT NULL, `agreementDocumentUrl` TEXT, `telebirrHoldAmount` REAL, `bankLoanRequested` INTEGER NOT NULL, `telebirrLinked` INTEGER NOT NULL, `telebirrAccount` TEXT, `subscriptionPaid` INTEGER NOT NULL, `notificationFeePaid` INTEGER NOT NULL, `priceInfoFeePaid` INTEGER NOT NULL, `promotionFeePaid` INTEGER NOT NULL, `lastPaymentDate` INTEGER, `totalSpent` REAL NOT NULL, `region` TEXT, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `latitude` REAL, `longitude` REAL, `detailedLocationDescription` TEXT, `locationActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isCurrent` INTEGER NOT NULL, `isAiMatchingEnabled` INTEGER NOT NULL, `telebirrBalance` REAL NOT NULL, `fcmToken` TEXT, `majorProductsServices` TEXT, `profileMatchNotificationsEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "email", "name", "phoneNumber", "userType", "purchasePurpose", "profileImage", "isVerified", "isSubscribed", "subscriptionTier", "subscribedCategories", "notificationLimit", "notificationDays", "priceInfoSubscription", "hasAgreement", "agreementDocumentUrl", "telebirrHoldAmount", "bankLoanRequested", "telebirrLinked", "telebirrAccount", "subscriptionPaid", "notificationFeePaid", "priceInfoFeePaid", "promotionFeePaid", "lastPaymentDate", "totalSpent", "region", "zone", "woreda", "kebele", "latitude", "longitude", "detailedLocationDescription", "locationActive", "createdAt", "updatedAt", "isCurrent", "isAiMatchingEnabled", "telebirrBalance", "fcmToken", "majorProductsServices", "profileMatchNotificationsEnabled")
                )
                // ProductEntity: remove city-level location columns, add showProfileDetails
                reconstructTable(db, "products",
                    "CREATE TABLE IF NOT EXISTS `products` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `classification` TEXT NOT NULL, `location` TEXT NOT NULL, `region` TEXT NOT NULL, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `locationDescription` TEXT, `deliveryOptions` TEXT NOT NULL, `currency` TEXT NOT NULL, `category` TEXT NOT NULL, `imageUrl` TEXT, `videoUrl` TEXT, `sellerId` TEXT NOT NULL, `sellerName` TEXT, `latitude` REAL, `longitude` REAL, `priceHistoryJson` TEXT, `qrData` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `rating` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `orderCount` INTEGER NOT NULL, `agreementCount` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL, `notificationLimit` INTEGER, `notificationCount` INTEGER NOT NULL, `isLive` INTEGER NOT NULL, `streamUrl` TEXT, `requiresFinancing` INTEGER NOT NULL, `requiresService` INTEGER NOT NULL, `requiresDelivery` INTEGER NOT NULL, `initialQuantity` INTEGER NOT NULL, `soldOutAt` INTEGER, `isFlagged` INTEGER NOT NULL, `moderationStatus` TEXT NOT NULL, `isService` INTEGER NOT NULL, `availability` TEXT, `portfolioUrlsJson` TEXT, `serviceType` TEXT, `showProfileDetails` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
                    listOf("id", "name", "description", "price", "quantity", "unit", "classification", "location", "region", "zone", "woreda", "kebele", "locationDescription", "deliveryOptions", "currency", "category", "imageUrl", "videoUrl", "sellerId", "sellerName", "latitude", "longitude", "priceHistoryJson", "qrData", "createdAt", "updatedAt", "isActive", "rating", "reviewCount", "viewCount", "orderCount", "agreementCount", "isSynced", "notificationLimit", "notificationCount", "isLive", "streamUrl", "requiresFinancing", "requiresService", "requiresDelivery", "initialQuantity", "soldOutAt", "isFlagged", "moderationStatus", "isService", "availability", "portfolioUrlsJson", "serviceType", "showProfileDetails"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_products_sellerId` ON `products` (`sellerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_category` ON `products` (`category`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_isActive` ON `products` (`isActive`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_price` ON `products` (`price`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_region` ON `products` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_zone` ON `products` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_woreda` ON `products` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_products_kebele` ON `products` (`kebele`)"
                    )
                )
                // AgreementEntity: remove city-level location columns, keep fee and group columns
                reconstructTable(db, "agreements",
                    "CREATE TABLE IF NOT EXISTS `agreements` (`id` TEXT NOT NULL, `buyerId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `productDetails` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `currency` TEXT NOT NULL, `amount` REAL NOT NULL, `terms` TEXT NOT NULL, `type` TEXT NOT NULL, `deliveryPlace` TEXT, `region` TEXT, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `deliveryDetails` TEXT NOT NULL, `status` TEXT NOT NULL, `signedByBuyer` INTEGER NOT NULL, `signedBySupplier` INTEGER NOT NULL, `signedByBuyerAt` INTEGER, `signedBySupplierAt` INTEGER, `agreementDocumentUrl` TEXT, `bankLoanRequested` INTEGER NOT NULL, `loanAmountRequested` REAL, `telebirrHoldAmount` REAL, `serviceFee` REAL, `paymentStatus` TEXT, `deliveryStatus` TEXT, `productId` TEXT, `delivererId` TEXT, `aiAssistedTerms` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `escrowAmount` REAL NOT NULL, `escrowHoldId` TEXT, `escrowStatus` TEXT NOT NULL, `qualityRating` INTEGER, `deliveryRating` INTEGER, `supplierRating` INTEGER, `buyerComments` TEXT, `completedAt` INTEGER, `taxpayerId` TEXT, `baseAmount` REAL NOT NULL, `taxAmount` REAL NOT NULL, `withholdingAmount` REAL NOT NULL, `platformFeeRate` REAL NOT NULL, `isTaxReported` INTEGER NOT NULL, `renvavexGroupId` TEXT, PRIMARY KEY(`id`))",
                    listOf("id", "buyerId", "supplierId", "productDetails", "quantity", "unit", "currency", "amount", "terms", "type", "deliveryPlace", "region", "zone", "woreda", "kebele", "deliveryDetails", "status", "signedByBuyer", "signedBySupplier", "signedByBuyerAt", "signedBySupplierAt", "agreementDocumentUrl", "bankLoanRequested", "loanAmountRequested", "telebirrHoldAmount", "serviceFee", "paymentStatus", "deliveryStatus", "productId", "delivererId", "aiAssistedTerms", "createdAt", "updatedAt", "escrowAmount", "escrowHoldId", "escrowStatus", "qualityRating", "deliveryRating", "supplierRating", "buyerComments", "completedAt", "taxpayerId", "baseAmount", "taxAmount", "withholdingAmount", "platformFeeRate", "isTaxReported", "renvavexGroupId"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_agreements_buyerId` ON `agreements` (`buyerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_supplierId` ON `agreements` (`supplierId`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_status` ON `agreements` (`status`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_region` ON `agreements` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_zone` ON `agreements` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_woreda` ON `agreements` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_agreements_kebele` ON `agreements` (`kebele`)"
                    )
                )
                // OrderEntity: remove city-level location columns
                reconstructTable(db, "orders",
                    "CREATE TABLE IF NOT EXISTS `orders` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `productId` TEXT NOT NULL, `status` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deliveryAddress` TEXT, `region` TEXT, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `paymentMethod` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `deliveryStatus` TEXT, `trackingNumber` TEXT, `estimatedDelivery` INTEGER, `actualDelivery` INTEGER, `cancellationReason` TEXT, `refundStatus` TEXT, `productName` TEXT NOT NULL, `sellerName` TEXT NOT NULL, `delivererId` TEXT, `deliveryAgreementId` TEXT, `logisticsPaymentStatus` TEXT, `isProductRated` INTEGER NOT NULL, `isDeliveryRated` INTEGER NOT NULL, `agreementId` TEXT, `notificationPurchaseId` TEXT, `proofOfDeliveryImageUrl` TEXT, `customerSignatureStub` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`userId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`productId`) REFERENCES `products`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`sellerId`) REFERENCES `users`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    listOf("id", "userId", "productId", "status", "quantity", "unit", "price", "currency", "createdAt", "updatedAt", "deliveryAddress", "region", "zone", "woreda", "kebele", "paymentMethod", "totalAmount", "orderNumber", "sellerId", "deliveryStatus", "trackingNumber", "estimatedDelivery", "actualDelivery", "cancellationReason", "refundStatus", "productName", "sellerName", "delivererId", "deliveryAgreementId", "logisticsPaymentStatus", "isProductRated", "isDeliveryRated", "agreementId", "notificationPurchaseId", "proofOfDeliveryImageUrl", "customerSignatureStub"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_orders_userId` ON `orders` (`userId`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_productId` ON `orders` (`productId`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_sellerId` ON `orders` (`sellerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_status` ON `orders` (`status`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_region` ON `orders` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_zone` ON `orders` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_woreda` ON `orders` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_orders_kebele` ON `orders` (`kebele`)"
                    )
                )
                // BuyerRequirementEntity: remove city-level location columns
                reconstructTable(db, "buyer_requirements",
                    "CREATE TABLE IF NOT EXISTS `buyer_requirements` (`id` TEXT NOT NULL, `buyerId` TEXT NOT NULL, `buyerName` TEXT, `productName` TEXT NOT NULL, `deliveryPlace` TEXT NOT NULL, `region` TEXT, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `deliveryDescription` TEXT, `deliveryDate` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `minPrice` REAL, `maxPrice` REAL, `unit` TEXT NOT NULL, `currency` TEXT NOT NULL, `specifications` TEXT, `category` TEXT, `notificationLimit` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "buyerId", "buyerName", "productName", "deliveryPlace", "region", "zone", "woreda", "kebele", "deliveryDescription", "deliveryDate", "quantity", "latitude", "longitude", "minPrice", "maxPrice", "unit", "currency", "specifications", "category", "notificationLimit", "notificationCount", "createdAt", "isActive"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_buyerId` ON `buyer_requirements` (`buyerId`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_category` ON `buyer_requirements` (`category`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_isActive` ON `buyer_requirements` (`isActive`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_region` ON `buyer_requirements` (`region`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_zone` ON `buyer_requirements` (`zone`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_woreda` ON `buyer_requirements` (`woreda`)",
                        "CREATE INDEX IF NOT EXISTS `index_buyer_requirements_kebele` ON `buyer_requirements` (`kebele`)"
                    )
                )
                // LocationEntity: remove city-level location columns
                reconstructTable(db, "locations",
                    "CREATE TABLE IF NOT EXISTS `locations` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `pCode` TEXT, `hierarchyLevel` INTEGER NOT NULL DEFAULT 4, `region` TEXT NOT NULL, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `latitude` REAL, `longitude` REAL, `detailedDescription` TEXT, `isActive` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "pCode", "hierarchyLevel", "region", "zone", "woreda", "kebele", "latitude", "longitude", "detailedDescription", "isActive", "createdAt")
                )
                // SearchFilterEntity: remove city-level location columns
                reconstructTable(db, "search_filters",
                    "CREATE TABLE IF NOT EXISTS `search_filters` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `query` TEXT, `category` TEXT, `region` TEXT, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `minPrice` REAL, `maxPrice` REAL, `purpose` TEXT, `isSaved` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "query", "category", "region", "zone", "woreda", "kebele", "minPrice", "maxPrice", "purpose", "isSaved", "createdAt")
                )
                // SupplierOfferEntity: rebuild with indices
                reconstructTable(db, "supplier_offers",
                    "CREATE TABLE IF NOT EXISTS `supplier_offers` (`id` TEXT NOT NULL, `buyerRequirementId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `offeredPrice` REAL NOT NULL, `quantity` INTEGER NOT NULL, `message` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`buyerRequirementId`) REFERENCES `buyer_requirements`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                    listOf("id", "buyerRequirementId", "supplierId", "supplierName", "offeredPrice", "quantity", "message", "status", "createdAt"),
                    listOf(
                        "CREATE INDEX IF NOT EXISTS `index_supplier_offers_buyerRequirementId` ON `supplier_offers` (`buyerRequirementId`)",
                        "CREATE INDEX IF NOT EXISTS `index_supplier_offers_supplierId` ON `supplier_offers` (`supplierId`)"
                    )
                )
                // SubscriptionEntity: nullable productCategory
                reconstructTable(db, "subscriptions",
                    "CREATE TABLE IF NOT EXISTS `subscriptions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `userType` TEXT NOT NULL, `subscriptionType` TEXT NOT NULL, `planType` TEXT NOT NULL, `status` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `isAutoRenew` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `maxNotifications` INTEGER NOT NULL, `remainingNotifications` INTEGER NOT NULL, `notificationFee` REAL NOT NULL, `totalPaid` REAL NOT NULL, `purpose` TEXT NOT NULL, `productType` TEXT NOT NULL, `productCategory` TEXT, `quantity` INTEGER, `priceMin` REAL, `priceMax` REAL, `deliveryMethod` TEXT, `deliveryPlace` TEXT, `deliveryTime` INTEGER, `paymentMethod` TEXT, `paymentTerm` TEXT, `location` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER, `requiresBankLoan` INTEGER NOT NULL, `allowsAgreementSharing` INTEGER NOT NULL, `maxNotificationPerDay` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                    listOf("id", "userId", "userType", "subscriptionType", "planType", "status", "startDate", "endDate", "isAutoRenew", "notificationCount", "maxNotifications", "remainingNotifications", "notificationFee", "totalPaid", "purpose", "productType", "productCategory", "quantity", "priceMin", "priceMax", "deliveryMethod", "deliveryPlace", "deliveryTime", "paymentMethod", "paymentTerm", "location", "dateFrom", "dateTo", "requiresBankLoan", "allowsAgreementSharing", "maxNotificationPerDay", "isActive")
                )
            }
        }

        /**
         * Version 50 changed no table, so this step only moves the version on; without it a
         * database at 49 could not reach 50 without falling back to rebuilding it.
         */
        val MIGRATION_49_50 = object : Migration(49, 50) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // No schema changes
            }
        }

        /**
         * Four nullable TEXT columns, so existing profiles read null in each. No index is created
         * on them here.
         */
        val MIGRATION_50_51 = object : Migration(50, 51) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Profile location fields
                db.execSQL("ALTER TABLE user_profiles ADD COLUMN region TEXT")
                db.execSQL("ALTER TABLE user_profiles ADD COLUMN zone TEXT")
                db.execSQL("ALTER TABLE user_profiles ADD COLUMN woreda TEXT")
                db.execSQL("ALTER TABLE user_profiles ADD COLUMN kebele TEXT")
            }
        }

        /**
         * availableAreasJson is nullable TEXT. The two flags are NOT NULL INTEGER columns holding
         * 0 or 1, which Room maps to Kotlin booleans, so existing products read false.
         * MIGRATION_56_57 later renames products' priceIncludesDelivery to hasDelivery.
         */
        val MIGRATION_51_52 = object : Migration(51, 52) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Product available areas
                db.execSQL("ALTER TABLE products ADD COLUMN availableAreasJson TEXT DEFAULT NULL")
                // Product pricing feature flags (boolean -> INTEGER)
                db.execSQL("ALTER TABLE products ADD COLUMN isNegotiable INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE products ADD COLUMN priceIncludesDelivery INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Every new column is NOT NULL with DEFAULT 0, so rows already in the five tables read
         * false. orders gains its column at the end of the table, which is where MIGRATION_55_56
         * expects it, since that step copies orders by position.
         */
        val MIGRATION_52_53 = object : Migration(52, 53) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // SearchFilter columns
                db.execSQL("ALTER TABLE search_filters ADD COLUMN onlyNegotiable INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE search_filters ADD COLUMN onlyWithDelivery INTEGER NOT NULL DEFAULT 0")

                // BuyerRequirement columns
                db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN preferNegotiable INTEGER NOT NULL DEFAULT 0")
                db.execSQL("ALTER TABLE buyer_requirements ADD COLUMN preferDeliveryIncluded INTEGER NOT NULL DEFAULT 0")

                // Order columns
                db.execSQL("ALTER TABLE orders ADD COLUMN priceIncludesDelivery INTEGER NOT NULL DEFAULT 0")

                // Agreement columns
                db.execSQL("ALTER TABLE agreements ADD COLUMN priceIncludesDelivery INTEGER NOT NULL DEFAULT 0")

                // Subscription columns
                db.execSQL("ALTER TABLE subscriptions ADD COLUMN preferNegotiable INTEGER NOT NULL DEFAULT 0")
                // These two subscriptions columns sit after isActive here. The hand-written
                // rebuilds in MIGRATION_56_57 and MIGRATION_57_58 place them before isActive and
                // copy them by name.
                db.execSQL("ALTER TABLE subscriptions ADD COLUMN preferDeliveryIncluded INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * Five nullable TEXT columns, each added in its own statement, so existing users read null
         * in each. None of them is indexed here.
         */
        val MIGRATION_53_54 = object : Migration(53, 54) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("ALTER TABLE users ADD COLUMN availableRoles TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN buyerId TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN supplierId TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN bankId TEXT")
                db.execSQL("ALTER TABLE users ADD COLUMN delivererId TEXT")
            }
        }

        /**
         * IF NOT EXISTS on the table and on both indexes lets this step pass over objects that are
         * already present. requirementId, collateralDetails, bankInterestRate and bankTerms are
         * the only nullable columns. MIGRATION_56_57 later renames bankInterestRate to
         * proposedInterestRate.
         */
        val MIGRATION_54_55 = object : Migration(54, 55) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `financing_requests` (`id` TEXT NOT NULL, `borrowerId` TEXT NOT NULL, `borrowerName` TEXT NOT NULL, `requirementId` TEXT, `amountRequested` REAL NOT NULL, `purpose` TEXT NOT NULL, `durationMonths` INTEGER NOT NULL, `collateralDetails` TEXT, `status` TEXT NOT NULL, `bankInterestRate` REAL, `bankTerms` TEXT, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_financing_requests_borrowerId` ON `financing_requests` (`borrowerId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_financing_requests_status` ON `financing_requests` (`status`)")
            }
        }

        /**
         * Rebuilds orders and supplier_offers without the FOREIGN KEY clauses their earlier
         * layouts declared. Their rows are no longer tied to users, products or
         * buyer_requirements, and deleting a parent row no longer cascades to them. SQLite cannot
         * drop a constraint in place, hence the create, copy, drop and rename sequence for each
         * table.
         */
        val MIGRATION_55_56 = object : Migration(55, 56) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders_new` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `productId` TEXT NOT NULL, `status` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `unit` TEXT NOT NULL, `price` REAL NOT NULL, `currency` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `deliveryAddress` TEXT, `region` TEXT, `zone` TEXT, `woreda` TEXT, `kebele` TEXT, `paymentMethod` TEXT NOT NULL, `totalAmount` REAL NOT NULL, `orderNumber` TEXT NOT NULL, `sellerId` TEXT NOT NULL, `deliveryStatus` TEXT, `trackingNumber` TEXT, `estimatedDelivery` INTEGER, `actualDelivery` INTEGER, `cancellationReason` TEXT, `refundStatus` TEXT, `productName` TEXT NOT NULL, `sellerName` TEXT NOT NULL, `delivererId` TEXT, `deliveryAgreementId` TEXT, `logisticsPaymentStatus` TEXT, `isProductRated` INTEGER NOT NULL, `isDeliveryRated` INTEGER NOT NULL, `agreementId` TEXT, `notificationPurchaseId` TEXT, `proofOfDeliveryImageUrl` TEXT, `customerSignatureStub` TEXT, `priceIncludesDelivery` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // SELECT * copies by column position, not by name. It lines up only because
                // orders_new lists the same columns in the same order as orders at 55, which is
                // the 48_49 layout with priceIncludesDelivery appended by MIGRATION_52_53. A
                // column inserted anywhere in either list would shift values into the wrong
                // columns. OR IGNORE skips, instead of failing on, any row that breaks a
                // constraint of the new table.
                db.execSQL("INSERT OR IGNORE INTO `orders_new` SELECT * FROM `orders`")
                // Drop comes before rename because RENAME TO fails while a table named orders
                // exists. Dropping also removes the old indexes, which frees their names for the
                // CREATE INDEX IF NOT EXISTS calls that follow; without the drop those calls would
                // do nothing.
                db.execSQL("DROP TABLE `orders`")
                db.execSQL("ALTER TABLE `orders_new` RENAME TO `orders`")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_userId` ON `orders` (`userId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_productId` ON `orders` (`productId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_sellerId` ON `orders` (`sellerId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_status` ON `orders` (`status`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_region` ON `orders` (`region`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_zone` ON `orders` (`zone`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_woreda` ON `orders` (`woreda`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_orders_kebele` ON `orders` (`kebele`)")

                // The same sequence for supplier_offers. Its nine columns match the 48_49 layout
                // position for position, and the new table no longer has the foreign key to
                // buyer_requirements with its ON DELETE CASCADE.
                db.execSQL("CREATE TABLE IF NOT EXISTS `supplier_offers_new` (`id` TEXT NOT NULL, `buyerRequirementId` TEXT NOT NULL, `supplierId` TEXT NOT NULL, `supplierName` TEXT NOT NULL, `offeredPrice` REAL NOT NULL, `quantity` INTEGER NOT NULL, `message` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("INSERT OR IGNORE INTO `supplier_offers_new` SELECT * FROM `supplier_offers`")
                db.execSQL("DROP TABLE `supplier_offers`")
                db.execSQL("ALTER TABLE `supplier_offers_new` RENAME TO `supplier_offers`")
                // The indexes come back under their old names. When MIGRATION_56_57 renames
                // buyerRequirementId to requirementId, SQLite rewrites this index's definition to
                // use the new column name.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_supplier_offers_buyerRequirementId` ON `supplier_offers` (`buyerRequirementId`)")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_supplier_offers_supplierId` ON `supplier_offers` (`supplierId`)")
            }
        }

        /**
         * Brings the tables to the names the DAO queries use, adds the columns the entities hold
         * that no earlier step adds, and creates the indexes they declare. RENAME TO and RENAME
         * COLUMN keep the data, types and indexes. The city-level columns that MIGRATION_48_49
         * removed from locations come back, since LocationEntity holds them; old rows read null.
         */
        val MIGRATION_56_57 = object : Migration(56, 57) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Tables take the names the DAO queries use.
                db.execSQL("ALTER TABLE `locations` RENAME TO `user_locations`"); db.execSQL("ALTER TABLE `chat_messages` RENAME TO `messages`"); db.execSQL("ALTER TABLE `sync_tasks` RENAME TO `sync_queue`")
                db.execSQL("ALTER TABLE `analytics` RENAME TO `analytics_events`"); db.execSQL("ALTER TABLE `app_config` RENAME TO `app_configs`"); db.execSQL("ALTER TABLE `revenue` RENAME TO `revenue_records`")
                // Columns take the names the DAO queries use, and the snake_case columns left by
                // MIGRATION_41_42 take the entities' field names.
                db.execSQL("ALTER TABLE `users` RENAME COLUMN `id` TO `userId`"); db.execSQL("ALTER TABLE `users` RENAME COLUMN `isCurrent` TO `is_current_user`"); db.execSQL("ALTER TABLE `users` RENAME COLUMN `isAiMatchingEnabled` TO `canMatchWithProfile`")
                // users has no purpose column at 56, so purchasePurpose can take that name. The
                // stored text is unchanged.
                db.execSQL("ALTER TABLE `users` RENAME COLUMN `profileMatchNotificationsEnabled` TO `sendNotificationWhenProfileMatch`"); db.execSQL("ALTER TABLE `users` RENAME COLUMN `purchasePurpose` TO `purpose`")
                // products' sellerId becomes userId. index_products_sellerId keeps its name but
                // now covers userId, since an index follows its column through a rename.
                db.execSQL("ALTER TABLE `products` RENAME COLUMN `id` TO `productId`"); db.execSQL("ALTER TABLE `products` RENAME COLUMN `sellerId` TO `userId`"); db.execSQL("ALTER TABLE `products` RENAME COLUMN `name` TO `productType`"); db.execSQL("ALTER TABLE `products` RENAME COLUMN `rating` TO `averageRating`")
                // The text stored under videoUrl stays as it is under videoUris.
                // priceIncludesDelivery, added by MIGRATION_51_52, keeps its 0 or 1 values under
                // hasDelivery.
                db.execSQL("ALTER TABLE `products` RENAME COLUMN `notificationCount` TO `notifiedCount`"); db.execSQL("ALTER TABLE `products` RENAME COLUMN `serviceType` TO `serviceCategory`"); db.execSQL("ALTER TABLE `products` RENAME COLUMN `videoUrl` TO `videoUris`"); db.execSQL("ALTER TABLE `products` RENAME COLUMN `priceIncludesDelivery` TO `hasDelivery`")
                // orders' userId becomes buyerId. index_orders_userId keeps its name but now
                // covers buyerId, in the same way as the products index above.
                db.execSQL("ALTER TABLE `orders` RENAME COLUMN `id` TO `orderId`"); db.execSQL("ALTER TABLE `orders` RENAME COLUMN `userId` TO `buyerId`"); db.execSQL("ALTER TABLE `orders` RENAME COLUMN `totalAmount` TO `total`")
                // cancellationReason becomes refundReason with no change to any value, so text
                // written as a cancellation reason now reads as the refund reason.
                db.execSQL("ALTER TABLE `orders` RENAME COLUMN `proofOfDeliveryImageUrl` TO `proofOfDeliveryUrl`"); db.execSQL("ALTER TABLE `orders` RENAME COLUMN `customerSignatureStub` TO `signature`"); db.execSQL("ALTER TABLE `orders` RENAME COLUMN `cancellationReason` TO `refundReason`")
                // notifications' createdAt becomes timestamp. The indexes on userId and isRead are
                // unaffected, since neither column is renamed.
                db.execSQL("ALTER TABLE `notifications` RENAME COLUMN `id` TO `notificationId`"); db.execSQL("ALTER TABLE `notifications` RENAME COLUMN `createdAt` TO `timestamp`"); db.execSQL("ALTER TABLE `notifications` RENAME COLUMN `notificationPurchaseId` TO `purchaseId`")
                db.execSQL("ALTER TABLE `buyer_requirements` RENAME COLUMN `createdAt` TO `timestamp`"); db.execSQL("ALTER TABLE `buyer_requirements` RENAME COLUMN `productName` TO `title`"); db.execSQL("ALTER TABLE `buyer_requirements` RENAME COLUMN `specifications` TO `description`"); db.execSQL("ALTER TABLE `buyer_requirements` RENAME COLUMN `notificationCount` TO `notifiedCount`")
                db.execSQL("ALTER TABLE `user_locations` RENAME COLUMN `id` TO `locationId`"); db.execSQL("ALTER TABLE `user_locations` RENAME COLUMN `createdAt` TO `timestamp`")
                db.execSQL("ALTER TABLE `payment_transactions` RENAME COLUMN `user_id` TO `userId`"); db.execSQL("ALTER TABLE `payment_transactions` RENAME COLUMN `provider_transaction_id` TO `providerTransactionId`"); db.execSQL("ALTER TABLE `payment_transactions` RENAME COLUMN `timestamp` TO `transactionDate`"); db.execSQL("ALTER TABLE `payment_transactions` RENAME COLUMN `order_id` TO `orderId`")
                // subscriptions has no createdAt or type column at 56, so startDate and
                // subscriptionType can take those names.
                db.execSQL("ALTER TABLE `subscriptions` RENAME COLUMN `productCategory` TO `category`"); db.execSQL("ALTER TABLE `subscriptions` RENAME COLUMN `subscriptionType` TO `type`"); db.execSQL("ALTER TABLE `subscriptions` RENAME COLUMN `startDate` TO `createdAt`")
                db.execSQL("ALTER TABLE `subscriptions` RENAME COLUMN `remainingNotifications` TO `notificationsSent`"); db.execSQL("ALTER TABLE `subscriptions` RENAME COLUMN `userType` TO `userTypes`")
                // category is NOT NULL in the entity but nullable since MIGRATION_48_49. ALTER TABLE cannot
                // change that, so the rows are copied into a new table, a null category as ''.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_new` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `userTypes` TEXT NOT NULL, `type` TEXT NOT NULL, `planType` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `isAutoRenew` INTEGER NOT NULL, `notificationsSent` INTEGER NOT NULL, `maxNotifications` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `notificationFee` REAL NOT NULL, `totalPaid` REAL NOT NULL, `purpose` TEXT NOT NULL, `productType` TEXT NOT NULL, `category` TEXT NOT NULL, `quantity` INTEGER, `priceMin` REAL, `priceMax` REAL, `deliveryMethod` TEXT, `deliveryPlace` TEXT, `deliveryTime` INTEGER, `paymentMethod` TEXT, `paymentTerm` TEXT, `location` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER, `requiresBankLoan` INTEGER NOT NULL, `allowsAgreementSharing` INTEGER NOT NULL, `maxNotificationPerDay` INTEGER NOT NULL, `preferNegotiable` INTEGER NOT NULL, `preferDeliveryIncluded` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The INSERT names its columns on both sides, unlike the SELECT * in
                // MIGRATION_55_56, so the new table can order its columns differently from the old
                // one. It does so, putting notificationsSent before maxNotifications and
                // preferNegotiable before isActive. IFNULL turns a null category into '' so the
                // NOT NULL column accepts it, while a category of 'x' stays 'x'.
                db.execSQL("INSERT INTO `subscriptions_new` (`id`, `userId`, `userTypes`, `type`, `planType`, `status`, `createdAt`, `endDate`, `isAutoRenew`, `notificationsSent`, `maxNotifications`, `notificationCount`, `notificationFee`, `totalPaid`, `purpose`, `productType`, `category`, `quantity`, `priceMin`, `priceMax`, `deliveryMethod`, `deliveryPlace`, `deliveryTime`, `paymentMethod`, `paymentTerm`, `location`, `dateFrom`, `dateTo`, `requiresBankLoan`, `allowsAgreementSharing`, `maxNotificationPerDay`, `preferNegotiable`, `preferDeliveryIncluded`, `isActive`) SELECT `id`, `userId`, `userTypes`, `type`, `planType`, `status`, `createdAt`, `endDate`, `isAutoRenew`, `notificationsSent`, `maxNotifications`, `notificationCount`, `notificationFee`, `totalPaid`, `purpose`, `productType`, IFNULL(`category`, ''), `quantity`, `priceMin`, `priceMax`, `deliveryMethod`, `deliveryPlace`, `deliveryTime`, `paymentMethod`, `paymentTerm`, `location`, `dateFrom`, `dateTo`, `requiresBankLoan`, `allowsAgreementSharing`, `maxNotificationPerDay`, `preferNegotiable`, `preferDeliveryIncluded`, `isActive` FROM `subscriptions`")
                // Drop before rename, since RENAME TO needs the subscriptions name to be free. No
                // earlier step created indexes on subscriptions, so there are none to recreate.
                db.execSQL("DROP TABLE `subscriptions`"); db.execSQL("ALTER TABLE `subscriptions_new` RENAME TO `subscriptions`")
                // basePrice, added by MIGRATION_47_48, becomes minPrice, and price becomes
                // maxPrice. Values are not changed: a row with basePrice 100 and price 115 reads
                // minPrice 100 and maxPrice 115.
                db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `id` TO `infoId`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `downloadCount` TO `isDownloaded`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `validFrom` TO `publishDate`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `location` TO `regions`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `description` TO `notes`")
                db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `productId` TO `productTemplate_id`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `updatedAt` TO `updated_at`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `basePrice` TO `minPrice`"); db.execSQL("ALTER TABLE `price_info` RENAME COLUMN `price` TO `maxPrice`")
                db.execSQL("ALTER TABLE `ratings` RENAME COLUMN `id` TO `ratingId`"); db.execSQL("ALTER TABLE `ratings` RENAME COLUMN `targetId` TO `productId`"); db.execSQL("ALTER TABLE `ratings` RENAME COLUMN `userId` TO `fromUser`"); db.execSQL("ALTER TABLE `ratings` RENAME COLUMN `rating` TO `timeline`")
                db.execSQL("ALTER TABLE `promotions` RENAME COLUMN `validFrom` TO `startDate`"); db.execSQL("ALTER TABLE `promotions` RENAME COLUMN `validTo` TO `endDate`"); db.execSQL("ALTER TABLE `promotions` RENAME COLUMN `usedCount` TO `usageCount`")
                db.execSQL("ALTER TABLE `app_configs` RENAME COLUMN `config_key` TO `configKey`"); db.execSQL("ALTER TABLE `app_configs` RENAME COLUMN `config_value` TO `configValue`"); db.execSQL("ALTER TABLE `app_configs` RENAME COLUMN `last_updated` TO `lastUpdated`")
                // The snake_case names MIGRATION_41_42 gave notification_purchases become
                // camelCase over eight statements. id, category and status already had single-word
                // names and stay as they are.
                db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `buyer_id` TO `buyerId`"); db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `product_name` TO `productName`"); db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `number_of_notifications` TO `numberOfNotifications`"); db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `amount_paid` TO `amountPaid`")
                db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `expected_amount` TO `expectedAmount`"); db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `notifications_received` TO `notificationsReceived`"); db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `notifications_remaining` TO `notificationsRemaining`"); db.execSQL("ALTER TABLE `notification_purchases` RENAME COLUMN `purchase_date` TO `purchaseDate`")
                db.execSQL("ALTER TABLE `supplier_offers` RENAME COLUMN `id` TO `offerId`"); db.execSQL("ALTER TABLE `supplier_offers` RENAME COLUMN `buyerRequirementId` TO `requirementId`")
                // sender_id becomes userId rather than senderId, while receiver_id becomes
                // receiverId. Each column keeps its values.
                db.execSQL("ALTER TABLE `messages` RENAME COLUMN `sender_id` TO `userId`"); db.execSQL("ALTER TABLE `messages` RENAME COLUMN `receiver_id` TO `receiverId`"); db.execSQL("ALTER TABLE `messages` RENAME COLUMN `timestamp` TO `createdAt`"); db.execSQL("ALTER TABLE `messages` RENAME COLUMN `is_read` TO `isRead`"); db.execSQL("ALTER TABLE `messages` RENAME COLUMN `chat_room_id` TO `chatRoomId`")
                // updated_at must become lastMessageTime before the index on lastMessageTime is
                // created further down; that CREATE INDEX would fail on a table without the
                // column.
                db.execSQL("ALTER TABLE `chat_rooms` RENAME COLUMN `id` TO `chatRoomId`"); db.execSQL("ALTER TABLE `chat_rooms` RENAME COLUMN `participant_ids` TO `participantIds`"); db.execSQL("ALTER TABLE `chat_rooms` RENAME COLUMN `last_message_id` TO `lastMessageId`"); db.execSQL("ALTER TABLE `chat_rooms` RENAME COLUMN `unread_count` TO `unreadCount`"); db.execSQL("ALTER TABLE `chat_rooms` RENAME COLUMN `updated_at` TO `lastMessageTime`")
                // user_reports goes the other way, from camelCase to snake_case: timestamp becomes
                // created_at, and moderatorNotes becomes resolution_notes.
                db.execSQL("ALTER TABLE `user_reports` RENAME COLUMN `timestamp` TO `created_at`"); db.execSQL("ALTER TABLE `user_reports` RENAME COLUMN `moderatorNotes` TO `resolution_notes`")
                db.execSQL("ALTER TABLE `revenue_records` RENAME COLUMN `date` TO `timestamp`"); db.execSQL("ALTER TABLE `search_filters` RENAME COLUMN `id` TO `filterId`"); db.execSQL("ALTER TABLE `financing_requests` RENAME COLUMN `bankInterestRate` TO `proposedInterestRate`")
                // Columns the entities hold that no earlier step adds. NOT NULL columns need a default for
                // ADD COLUMN, so existing rows read 0, 'completed' or an empty map.
                db.execSQL("ALTER TABLE `agreements` ADD COLUMN `commission` REAL NOT NULL DEFAULT 0.0"); db.execSQL("ALTER TABLE `agreements` ADD COLUMN `initialPaymentPercent` REAL NOT NULL DEFAULT 0.0"); db.execSQL("ALTER TABLE `agreements` ADD COLUMN `deferredPaymentDays` INTEGER NOT NULL DEFAULT 0")
                // Three nullable columns without defaults, so existing products read null for
                // each.
                db.execSQL("ALTER TABLE `products` ADD COLUMN `availabilityDate` INTEGER"); db.execSQL("ALTER TABLE `products` ADD COLUMN `minimumTermUnit` TEXT"); db.execSQL("ALTER TABLE `products` ADD COLUMN `minimumTermDuration` INTEGER")
                // NOT NULL flags need a default in ADD COLUMN: existing buyer requirements read
                // isService as false, and existing profiles read isBusiness as false.
                db.execSQL("ALTER TABLE `buyer_requirements` ADD COLUMN `isService` INTEGER NOT NULL DEFAULT 0"); db.execSQL("ALTER TABLE `user_profiles` ADD COLUMN `isBusiness` INTEGER NOT NULL DEFAULT 0")
                // toUser is nullable, so existing ratings have none. Existing promotions read
                // priority 0, and every revenue record already stored reads status 'completed'.
                db.execSQL("ALTER TABLE `ratings` ADD COLUMN `toUser` TEXT"); db.execSQL("ALTER TABLE `promotions` ADD COLUMN `priority` INTEGER NOT NULL DEFAULT 0"); db.execSQL("ALTER TABLE `revenue_records` ADD COLUMN `status` TEXT NOT NULL DEFAULT 'completed'")
                // An existing revenue record reads metadata as '{}', the text of an empty JSON
                // object, rather than null, because the column is NOT NULL.
                db.execSQL("ALTER TABLE `revenue_records` ADD COLUMN `metadata` TEXT NOT NULL DEFAULT '{}'")
                // MIGRATION_48_49 discarded the values these columns held, so adding them back
                // restores nothing. Each is nullable TEXT and is added in its own statement.
                db.execSQL("ALTER TABLE `user_locations` ADD COLUMN `cityAdministration` TEXT"); db.execSQL("ALTER TABLE `user_locations` ADD COLUMN `majorUrbans` TEXT"); db.execSQL("ALTER TABLE `user_locations` ADD COLUMN `regionCapitalCity` TEXT")
                db.execSQL("ALTER TABLE `user_locations` ADD COLUMN `city` TEXT"); db.execSQL("ALTER TABLE `user_locations` ADD COLUMN `zoneTown` TEXT"); db.execSQL("ALTER TABLE `user_locations` ADD COLUMN `woredaTown` TEXT")
                // Indexes the entities declare that no earlier step creates.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_products_createdAt` ON `products` (`createdAt`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_rooms_lastMessageTime` ON `chat_rooms` (`lastMessageTime`)")
                // These indexes come after the table rename and after city is added;
                // index_user_locations_city would fail on a table without city. Their names follow
                // Room's index_<table>_<column> form with the new table name.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_locations_userId` ON `user_locations` (`userId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_locations_pCode` ON `user_locations` (`pCode`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_locations_region` ON `user_locations` (`region`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_locations_city` ON `user_locations` (`city`)")
                // The unique index makes a second row with the same userId and productId fail on
                // insert. Creating it throws if wishlist already holds such a pair, and that stops
                // this step. The two single-column indexes are created before it.
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_wishlist_userId` ON `wishlist` (`userId`)"); db.execSQL("CREATE INDEX IF NOT EXISTS `index_wishlist_productId` ON `wishlist` (`productId`)"); db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_wishlist_userId_productId` ON `wishlist` (`userId`, `productId`)")
            }
        }

        /**
         * Subscriptions' endDate changes from epoch milliseconds to SQLite's datetime text in UTC, the form
         * the DAO's queries compare with CURRENT_TIMESTAMP; a column's declared type cannot change in
         * place, so the table is rebuilt. Users gain the onboarding and Google sign-in flags the User
         * model holds; existing rows read 0 (false).
         */
        val MIGRATION_57_58 = object : Migration(57, 58) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // Only endDate changes declared type, to TEXT. Every other column keeps the type
                // and position it had in the table MIGRATION_56_57 built.
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions_new` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `userTypes` TEXT NOT NULL, `type` TEXT NOT NULL, `planType` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `endDate` TEXT NOT NULL, `isAutoRenew` INTEGER NOT NULL, `notificationsSent` INTEGER NOT NULL, `maxNotifications` INTEGER NOT NULL, `notificationCount` INTEGER NOT NULL, `notificationFee` REAL NOT NULL, `totalPaid` REAL NOT NULL, `purpose` TEXT NOT NULL, `productType` TEXT NOT NULL, `category` TEXT NOT NULL, `quantity` INTEGER, `priceMin` REAL, `priceMax` REAL, `deliveryMethod` TEXT, `deliveryPlace` TEXT, `deliveryTime` INTEGER, `paymentMethod` TEXT, `paymentTerm` TEXT, `location` TEXT, `dateFrom` INTEGER, `dateTo` INTEGER, `requiresBankLoan` INTEGER NOT NULL, `allowsAgreementSharing` INTEGER NOT NULL, `maxNotificationPerDay` INTEGER NOT NULL, `preferNegotiable` INTEGER NOT NULL, `preferDeliveryIncluded` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The division is between integers, so milliseconds become whole seconds and the
                // fraction is dropped: 86400500 gives 86400, one day after the epoch, written as
                // 'YYYY-MM-DD HH:MM:SS' in UTC. category is copied as it is, since MIGRATION_56_57
                // already made it non-null.
                db.execSQL("INSERT INTO `subscriptions_new` (`id`, `userId`, `userTypes`, `type`, `planType`, `status`, `createdAt`, `endDate`, `isAutoRenew`, `notificationsSent`, `maxNotifications`, `notificationCount`, `notificationFee`, `totalPaid`, `purpose`, `productType`, `category`, `quantity`, `priceMin`, `priceMax`, `deliveryMethod`, `deliveryPlace`, `deliveryTime`, `paymentMethod`, `paymentTerm`, `location`, `dateFrom`, `dateTo`, `requiresBankLoan`, `allowsAgreementSharing`, `maxNotificationPerDay`, `preferNegotiable`, `preferDeliveryIncluded`, `isActive`) SELECT `id`, `userId`, `userTypes`, `type`, `planType`, `status`, `createdAt`, datetime(`endDate` / 1000, 'unixepoch'), `isAutoRenew`, `notificationsSent`, `maxNotifications`, `notificationCount`, `notificationFee`, `totalPaid`, `purpose`, `productType`, `category`, `quantity`, `priceMin`, `priceMax`, `deliveryMethod`, `deliveryPlace`, `deliveryTime`, `paymentMethod`, `paymentTerm`, `location`, `dateFrom`, `dateTo`, `requiresBankLoan`, `allowsAgreementSharing`, `maxNotificationPerDay`, `preferNegotiable`, `preferDeliveryIncluded`, `isActive` FROM `subscriptions`")
                // Drop before rename frees the subscriptions name. Like the 56_57 rebuild, this
                // one leaves subscriptions without indexes.
                db.execSQL("DROP TABLE `subscriptions`"); db.execSQL("ALTER TABLE `subscriptions_new` RENAME TO `subscriptions`")
                db.execSQL("ALTER TABLE `users` ADD COLUMN `onboardingCompleted` INTEGER NOT NULL DEFAULT 0"); db.execSQL("ALTER TABLE `users` ADD COLUMN `isGoogleUser` INTEGER NOT NULL DEFAULT 0")
            }
        }
    }
}
