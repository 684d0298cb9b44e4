package com.renvavex.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration from version 2 to version 3
 * 
 * Changes:
 * - Creates user_sessions table with indices on user_id and expires_at
 */
val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Create user_sessions table
        database.execSQL("""
            CREATE TABLE IF NOT EXISTS user_sessions (
                id TEXT PRIMARY KEY NOT NULL,
                user_id TEXT NOT NULL,
                device_info TEXT,
                created_at INTEGER NOT NULL,
                expires_at INTEGER NOT NULL
            )
        """.trimIndent())
        
        // Create indices
        database.execSQL(
            "CREATE INDEX idx_user_sessions_user_id ON user_sessions(user_id)"
        )
        // This index lets queries filter or sort on expires_at without scanning the whole table.
        database.execSQL(
            "CREATE INDEX idx_user_sessions_expires ON user_sessions(expires_at)"
        )
    }
}
