/*
 * Sorts products with the largest updatedAt first, since b is compared against a.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product

class UpdatedAtDescendingComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int = b.updatedAt.compareTo(a.updatedAt)
}
