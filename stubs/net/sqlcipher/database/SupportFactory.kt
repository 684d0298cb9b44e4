// Stand-in for SQLCipher's SupportFactory (net.zetetic:android-database-sqlcipher). The registry
// serves that jar, but its native library (libsqlcipher.so) does not load under Robolectric or on
// this machine, so this class is built instead of it. Only the constructor AppModule calls: it takes
// the caller's passphrase and hands every open-helper request on to androidx.sqlite's framework
// factory, so the database opens through the platform SQLite, not encrypted.
package net.sqlcipher.database

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

class SupportFactory(passphrase: ByteArray) : SupportSQLiteOpenHelper.Factory {
    private val delegate = FrameworkSQLiteOpenHelperFactory()

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper =
        delegate.create(configuration)
}
