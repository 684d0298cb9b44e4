/*
 * Sorts products by price, highest first, by comparing b against a.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product

class PriceDescendingComparator : Comparator<Product> {
    override fun compare(a: Product, b: Product): Int = b.price.compareTo(a.price)
}
