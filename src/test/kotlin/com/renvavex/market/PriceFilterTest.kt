package com.renvavex.market

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.renvavex.core.database.entities.AppDatabase
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.repository.PriceInfoRepositoryImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rules of the price filters behind job 1, on the app's price repository and its Room queries. */
@RunWith(RobolectricTestRunner::class)
class PriceFilterTest {
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repo = PriceInfoRepositoryImpl(db.priceInfoDao()).also { repo ->
        runBlocking {
            repo.createPriceInfo(priceInfo("teff", "White Teff", "Cereal", "Oromia, Arsi", 9000.0))
            repo.createPriceInfo(priceInfo("coffee", "Coffee", "Beverage", "Sidama", 14000.0))
            repo.createPriceInfo(priceInfo("teff2", "White Teff", "Cereal", "Amhara, Gojjam", 8500.0))
        }
    }

    @After
    fun close() = db.close()

    private fun ids(f: PriceInfoFilter) = runBlocking { repo.searchPriceInfo(f).first().map { it.id }.toSet() }

    @Test
    fun eachFilterNarrowsTheCurrentPrices() {
        assertEquals(setOf("teff", "coffee", "teff2"), ids(PriceInfoFilter()))
        assertEquals(setOf("teff", "teff2"), ids(PriceInfoFilter(productType = "cereal")))
        assertEquals(setOf("teff2"), ids(PriceInfoFilter(location = "Gojjam")))
        assertEquals(setOf("teff", "teff2"), ids(PriceInfoFilter(maxPrice = 9500.0)))
        assertEquals(setOf("coffee"), ids(PriceInfoFilter(minPrice = 10000.0)))
        assertEquals(setOf("coffee"), ids(PriceInfoFilter(searchQuery = "Sidama")))
        assertEquals(setOf("teff"), ids(PriceInfoFilter(productType = "Cereal", location = "Oromia")))
        assertEquals(listOf("teff2"), runBlocking { repo.getPriceInfoByLocation("Amhara").first().map { it.id } })
    }

    @Test
    fun aNewPriceForAProductReplacesTheCurrentOne() {
        runBlocking { repo.createPriceInfo(priceInfo("teff-new", "White Teff", "Cereal", "Oromia, Arsi", 9300.0).copy(productId = "p-teff")) }
        assertEquals(setOf("teff-new", "teff2"), ids(PriceInfoFilter(productType = "Cereal")))
    }
}
