/*
 * Returns the given column name enclosed in backticks, quoting it for SQL.
 */
package com.renvavex.core.database.entities

internal object MigrationColumnQuoter48To49 : (String) -> CharSequence {
    override fun invoke(column: String): CharSequence = "`${column}`"
}
