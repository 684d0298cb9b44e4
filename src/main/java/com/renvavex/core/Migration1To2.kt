package com.renvavex.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 1 to version 2
 * 
 * Changes:
 * - Adds last_login column to users table
 * - Adds device_id column to users table
 * - Creates an index on users.email
 * - Creates app_config table
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // The new columns have no default, so existing rows get NULL for last_login and device_id.
    override fun migrate(database: SupportSQLiteDatabase) {
        // Add new columns to users table
        database.execSQL(
            "ALTER TABLE users ADD COLUMN last_login INTEGER"
        )
        // Plain CREATE INDEX fails if idx_users_email already exists, which aborts the migration.
        database.execSQL(
            "ALTER TABLE users ADD COLUMN device_id TEXT"
        )
        
        // Create index on email
        database.execSQL(
            "CREATE INDEX idx_users_email ON users(email)"
        )
        
        // Create app_config table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS app_config (
                config_key TEXT PRIMARY KEY NOT NULL,
                config_value TEXT,
                last_updated INTEGER
            )
        """.trimIndent())
    }
}
