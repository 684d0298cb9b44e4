/*
 * Wraps a column name in backticks for use as an SQL identifier.
 */
package com.renvavex.core.database.entities

internal object MigrationColumnQuoter41To42 : (String) -> CharSequence {
    override fun invoke(column: String): CharSequence = "`${column}`"
}
