/*
 * Supplies the app-wide singletons: the SQLCipher-encrypted Room database, its DAOs, the shared
 * preferences and a few services. The database key comes from SecureKeyStoreHelper and reaches
 * SupportFactory as a copy while the local array is wiped. provideAppDatabase opens the database
 * once to check it and, if that throws, deletes the files and builds again with the same factory.
 * Preferences try EncryptedSharedPreferences twice before falling back to a plain file, and
 * PreferencesManager wraps whichever store results.
 */
package com.renvavex.core.di

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.database.entities.AppDatabase
import com.renvavex.core.datastore.PreferencesManager
import com.renvavex.core.domain.services.NotificationCreditService
import com.renvavex.core.network.ConnectivityObserver
import com.renvavex.core.network.NetworkMonitor
import com.renvavex.core.utils.SecureKeyStoreHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.io.File
import javax.inject.Singleton
import net.sqlcipher.database.SupportFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideAppDatabase(@ApplicationContext context: Context): AppDatabase {
        // The same bytes must come back on every launch, or the existing encrypted file cannot be
        // read.
        val passphrase: ByteArray = SecureKeyStoreHelper.getOrCreateDatabasePassphrase(context)
        // The factory gets its own copy, so wiping the local array on the next step leaves the
        // factory's key intact.
        val factory = SupportFactory(passphrase.copyOf())

        // Zero out the passphrase from memory
        passphrase.fill(0)

        // Room opens lazily, so building alone would not reveal a wrong key or a corrupted file;
        // forcing writableDatabase makes such failures throw inside this try.
        return try {
            val db = buildDatabase(context, factory)
            // Validate that the database opens without errors
            db.openHelper.writableDatabase
            Log.d("RenvavexApp_DB", "Database initialization success")
            db
        } catch (e: Throwable) {
            // Throwable is caught, so Errors as well as Exceptions from the open lead to the reset
            // below, which discards all local data.
            Log.e("RenvavexApp_DB", "FATAL Database initialization error: ${e.message}. Attempting recovery...", e)
            
            // Database corruption recovery: Clear and recreate
            try {
                // The checks and deletes that follow remove the main file and its -shm and -wal
                // companions if any remain, so the rebuild starts from nothing.
                context.deleteDatabase("renvavex-db")
                val dbPath = context.getDatabasePath("renvavex-db")
                if (dbPath.exists()) {
                    dbPath.delete()
                }
                // Also delete WAL and SHM files
                File("${dbPath.path}-shm").delete()
                File("${dbPath.path}-wal").delete()
                
                // Unlike the first attempt, this build is not opened here, so an open failure
                // shows up at first use, outside this method.
                val recoveredDb = buildDatabase(context, factory)
                Log.i("RenvavexApp_DB", "Database recovery successful. Fresh database created.")
                recoveredDb
            } catch (recoveryEx: Exception) {
                // The final build sits outside any try, so if it throws, the exception leaves this
                // provider.
                Log.e("RenvavexApp_DB", "Database recovery FAILED", recoveryEx)
                // As a last resort, build the database once more
                buildDatabase(context, factory)
            }
        }
    }

    private fun buildDatabase(context: Context, factory: SupportFactory): AppDatabase {
        // Migrations step one version at a time from 35 to 58; for a start version with no path,
        // fallbackToDestructiveMigration drops and recreates the tables, losing their rows.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "renvavex-db"
        )
            .openHelperFactory(factory)
            .fallbackToDestructiveMigration()
            .addCallback(object : RoomDatabase.Callback() {
                // Runs on every open. foreign_keys is a per-connection SQLite setting, so it is
                // set on each open rather than once at creation.
                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                    // Enforce foreign key constraints
                    db.execSQL("PRAGMA foreign_keys = ON;")
                    
                    // Clean up any legacy mock/dummy entries if running in REAL mode
                    if (!FlavorConfig.isMock) {
                        // The three deletes share one try, so a failure in the orders delete skips
                        // products and users; the order is orders, then products, then users.
                        try {
                            // In LIKE, '_' matches any one character and '%' any run, so 'supp_%'
                            // matches 'supp_9' and also any value of five or more characters
                            // starting with 'supp'.
                            db.execSQL("DELETE FROM orders WHERE buyerId = 'demo_buyer' OR buyerId LIKE '%_demo_%' OR supplierId LIKE 'supp_%';")
                            db.execSQL("DELETE FROM products WHERE id LIKE 'prod_%' OR sellerId LIKE 'supp_%';")
                            db.execSQL("DELETE FROM users WHERE id LIKE 'supp_%' OR id = 'demo_buyer' OR id LIKE '%_demo_%';")
                        } catch (e: Exception) {
                            // Ignore cleanup errors on onOpen, but log them
                            Log.w("AppModule", "Failed to cleanup mock entries: ${e.message}")
                        }
                    }
                }
            })
            .addMigrations(
                AppDatabase.MIGRATION_35_36,
                AppDatabase.MIGRATION_36_37,
                AppDatabase.MIGRATION_37_38,
                AppDatabase.MIGRATION_38_39,
                AppDatabase.MIGRATION_39_40,
                AppDatabase.MIGRATION_40_41,
                AppDatabase.MIGRATION_41_42,
                AppDatabase.MIGRATION_42_43,
                AppDatabase.MIGRATION_43_44,
                AppDatabase.MIGRATION_44_45,
                AppDatabase.MIGRATION_45_46,
                AppDatabase.MIGRATION_46_47,
                AppDatabase.MIGRATION_47_48,
                AppDatabase.MIGRATION_48_49,
                AppDatabase.MIGRATION_49_50,
                AppDatabase.MIGRATION_50_51,
                AppDatabase.MIGRATION_51_52,
                AppDatabase.MIGRATION_52_53,
                AppDatabase.MIGRATION_53_54,
                AppDatabase.MIGRATION_54_55,
                AppDatabase.MIGRATION_55_56,
                AppDatabase.MIGRATION_56_57,
                AppDatabase.MIGRATION_57_58
            )
            .build()
    }

    @Provides
    @Singleton
    fun provideNotificationCreditService(): NotificationCreditService {
        // Built with no arguments; the singleton scope gives every injection site this one
        // instance.
        return NotificationCreditService()
    }

    /**
     * The result is encrypted if either attempt succeeds. Otherwise it is the unencrypted file
     * "renvavex_standard_prefs". Any failure loses what the encrypted file held.
     */
    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // AES256_SIV encrypts preference names deterministically, so the same name always maps to
        // the same stored key and lookups work; values use AES256_GCM.
        return try {
            val masterKey = MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build()

            EncryptedSharedPreferences.create(
                context,
                "renvavex_secure_prefs",
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Clear the corrupted encrypted preferences and retry, falling back to standard preferences
            try {
                // Empties the file through the plain API under the same name; an exception here is
                // swallowed so that the file delete below still runs.
                context.getSharedPreferences("renvavex_secure_prefs", Context.MODE_PRIVATE).edit().clear().apply()
            } catch (clearEx: Exception) {
                // ignore
            }
            
            // The framework keeps each SharedPreferences file as name.xml under shared_prefs in
            // the app data directory, so this is the encrypted store's backing file.
            val prefsDir = File(context.applicationInfo.dataDir, "shared_prefs")
            val prefsFile = File(prefsDir, "renvavex_secure_prefs.xml")
            if (prefsFile.exists()) {
                prefsFile.delete()
            }

            // Second attempt, this time against an emptied file and a newly built master key.
            try {
                val masterKey = MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build()
                EncryptedSharedPreferences.create(
                    context,
                    "renvavex_secure_prefs",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                )
            } catch (innerEx: Exception) {
                // A separate file name keeps the plain fallback from touching the encrypted
                // store's file.
                context.getSharedPreferences("renvavex_standard_prefs", Context.MODE_PRIVATE)
            }
        }
    }

    @Provides
    @Singleton
    fun providePreferencesManager(sharedPreferences: SharedPreferences): PreferencesManager {
        // The manager gets whichever store the provider above returned, which may be encrypted or
        // plain.
        return PreferencesManager(sharedPreferences)
    }

    @Provides
    @Singleton
    fun provideConnectivityObserver(@ApplicationContext context: Context): ConnectivityObserver {
        // Callers request the ConnectivityObserver interface and receive a NetworkMonitor built on
        // the application context.
        return NetworkMonitor(context)
    }

    // ── DAOs ──────────────────────────────────────────────────────────────────

    @Provides @Singleton fun provideAgreementDao(db: AppDatabase) = db.agreementDao()
    /**
     * Each DAO comes from the one AppDatabase singleton, so all DAOs share that instance and its
     * encrypted connection.
     */
    @Provides @Singleton fun provideUserDao(db: AppDatabase) = db.userDao()
    @Provides @Singleton fun provideAIMatchDao(db: AppDatabase) = db.aiMatchDao()
    @Provides @Singleton fun provideAppConfigDao(db: AppDatabase) = db.appConfigDao()
    @Provides @Singleton fun provideLocationDao(db: AppDatabase) = db.locationDao()
    @Provides @Singleton fun provideNotificationDao(db: AppDatabase) = db.notificationDao()
    @Provides @Singleton fun provideNotificationPurchaseDao(db: AppDatabase) = db.notificationPurchaseDao()
    @Provides @Singleton fun provideOrderDao(db: AppDatabase) = db.orderDao()
    @Provides @Singleton fun providePaymentDao(db: AppDatabase) = db.paymentDao()
    @Provides @Singleton fun providePriceInfoDao(db: AppDatabase) = db.priceInfoDao()

    @Provides @Singleton fun provideProductDao(db: AppDatabase) = db.productDao()
    @Provides @Singleton fun providePromotionDao(db: AppDatabase) = db.promotionDao()
    @Provides @Singleton fun provideRatingDao(db: AppDatabase) = db.ratingDao()
    @Provides @Singleton fun provideRevenueDao(db: AppDatabase) = db.revenueDao()
    @Provides @Singleton fun provideSearchFilterDao(db: AppDatabase) = db.searchFilterDao()
    @Provides @Singleton fun provideSubscriptionDao(db: AppDatabase) = db.subscriptionDao()
    @Provides @Singleton fun provideUserProfileDao(db: AppDatabase) = db.userProfileDao()
    @Provides @Singleton fun provideVideoDao(db: AppDatabase) = db.videoDao()
    @Provides @Singleton fun provideBuyerRequirementDao(db: AppDatabase) = db.buyerRequirementDao()
    @Provides @Singleton fun provideSupplierOfferDao(db: AppDatabase) = db.supplierOfferDao()
    @Provides @Singleton fun provideUserReportDao(db: AppDatabase) = db.userReportDao()
    @Provides @Singleton fun provideWishlistDao(db: AppDatabase) = db.wishlistDao()
    @Provides @Singleton fun provideChatDao(db: AppDatabase) = db.chatDao()
    @Provides @Singleton fun provideAnalyticsDao(db: AppDatabase) = db.analyticsDao()
    @Provides @Singleton fun provideSyncDao(db: AppDatabase) = db.syncDao()
    @Provides @Singleton fun provideFinancingRequestDao(db: AppDatabase) = db.financingRequestDao()
}
