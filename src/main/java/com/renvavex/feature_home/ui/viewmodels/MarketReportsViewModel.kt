/*
 * Keeps a screen state of market price reports in step with the database and the user's search and
 * grouping choices. On creation it inserts four sample current reports if the current-price query
 * first yields no rows, and it starts one long-lived collection. That collection combines the
 * DAO's current-price flow with the query and aggregation type read back out of the same state,
 * then filters, optionally averages by period, and writes a fresh state. The two public setters
 * only change the query or type fields, and the collection rebuilds the report list from them.
 */
package com.renvavex.feature_home.ui.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvavex.core.database.dao.PriceInfoDao
import com.renvavex.core.database.entities.PriceInfoEntity
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Gets its DAO from Hilt; every coroutine it starts runs in viewModelScope and is cancelled when
 * the ViewModel is cleared.
 */
@HiltViewModel
class MarketReportsViewModel @Inject constructor(
    private val priceInfoDao: PriceInfoDao
) : ViewModel() {

    /**
     * Serves as both the output and the input of the pipeline: searchQuery and aggregationType are
     * set here by the setters and read back by observeMarketReports.
     */
    private val _uiState = MutableStateFlow(MarketReportsUiState())
    val uiState: StateFlow<MarketReportsUiState> = _uiState.asStateFlow()

    /**
     * Seeding is launched before observation, but the two coroutines are not awaited, so the
     * observer may first see an empty list and then the seeded rows if the DAO flow re-emits after
     * the insert.
     */
    init {
        seedInitialDataIfNeeded()
        observeMarketReports()
    }

    private fun seedInitialDataIfNeeded() {
        viewModelScope.launch {
            try {
                // Takes only the first emission; a flow that completes without emitting gives
                // null, which becomes an empty list.
                val current = priceInfoDao.getCurrentPriceInfo().firstOrNull().orEmpty()
                // Seeds only when there are no current rows, so existing data is never overwritten
                // or duplicated by this path.
                if (current.isEmpty()) {
                    // Each sample keeps price equal to basePrice plus taxAmount, for example
                    // 6000.0 + 200.0 = 6200.0, and gets a random UUID id.
                    val initialReports = listOf(
                        PriceInfoEntity(
                            id = UUID.randomUUID().toString(),
                            productId = "prod_teff",
                            productName = "Teff (White)",
                            basePrice = 6000.0,
                            taxAmount = 200.0,
                            price = 6200.0,
                            currency = "ETB",
                            createdAt = System.currentTimeMillis(),
                            location = "Addis Ababa",
                            productType = "Grains",
                            description = "Premium quality white Teff. High demand.",
                            downloadCount = 0,
                            isCurrent = true,
                            rating = 4.8,
                            producerName = "Adama Agri Co.",
                            sellerName = "Addis Wholesale Market",
                            validFrom = System.currentTimeMillis(),
                            validTo = null,
                            updatedAt = System.currentTimeMillis()
                        ),
                        PriceInfoEntity(
                            id = UUID.randomUUID().toString(),
                            productId = "prod_wheat",
                            productName = "Wheat (Red)",
                            basePrice = 4000.0,
                            taxAmount = 100.0,
                            price = 4100.0,
                            currency = "ETB",
                            createdAt = System.currentTimeMillis(),
                            location = "Bahir Dar",
                            productType = "Grains",
                            description = "Local wheat harvest. Stable price.",
                            downloadCount = 0,
                            isCurrent = true,
                            rating = 4.2,
                            producerName = "Gojjam Farmers Coop",
                            sellerName = "Bahir Dar Market",
                            validFrom = System.currentTimeMillis(),
                            validTo = null,
                            updatedAt = System.currentTimeMillis()
                        ),
                        PriceInfoEntity(
                            id = UUID.randomUUID().toString(),
                            productId = "prod_coffee",
                            productName = "Coffee Harar (Grade A)",
                            basePrice = 11500.0,
                            taxAmount = 500.0,
                            price = 12000.0,
                            currency = "ETB",
                            createdAt = System.currentTimeMillis(),
                            location = "Harar",
                            productType = "Beverages",
                            description = "Export standard organic Harar coffee.",
                            downloadCount = 0,
                            isCurrent = true,
                            rating = 4.9,
                            producerName = "East Ethiopia Growers Association",
                            sellerName = "Dire Dawa Hub",
                            validFrom = System.currentTimeMillis(),
                            validTo = null,
                            updatedAt = System.currentTimeMillis()
                        ),
                        PriceInfoEntity(
                            id = UUID.randomUUID().toString(),
                            productId = "prod_barley",
                            productName = "Barley",
                            basePrice = 3700.0,
                            taxAmount = 100.0,
                            price = 3800.0,
                            currency = "ETB",
                            createdAt = System.currentTimeMillis(),
                            location = "Gondar",
                            productType = "Grains",
                            description = "Good quality barley. Low supply.",
                            downloadCount = 0,
                            isCurrent = true,
                            rating = 4.0,
                            producerName = "North Gondar Coop",
                            sellerName = "Gondar Center",
                            validFrom = System.currentTimeMillis(),
                            validTo = null,
                            updatedAt = System.currentTimeMillis()
                        )
                    )
                    // Runs only inside the empty check; if it throws, the catch below drops the
                    // error and no state is changed.
                    priceInfoDao.insertPriceInfoList(initialReports)
                }
            } catch (e: Exception) {
                // Ignore seeding failures.
            }
        }
    }

    private fun observeMarketReports() {
        // Set before the launch so the screen shows loading until the first combined value
        // replaces the whole state with isLoading false.
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            try {
                // The collector writes back a state with the same query and type, so
                // distinctUntilChanged on that pair keeps the write from triggering another
                // recompute; only a real change of query or type, or a new DAO emission, reruns
                // the block.
                priceInfoDao.getCurrentPriceInfo()
                    .combine(
                        _uiState.map { it.searchQuery to it.aggregationType }.distinctUntilChanged()
                    ) { reports, options ->
                        val (query, type) = options
                        // A blank query, empty or whitespace only, keeps every report with no
                        // filtering.
                        val filtered = if (query.isBlank()) {
                            reports
                        } else {
                            // A report matches if any of the three fields contains the query,
                            // ignoring case, so "grain" matches productType "Grains".
                            reports.filter {
                                it.productName.contains(query, ignoreCase = true) ||
                                it.location.contains(query, ignoreCase = true) ||
                                it.productType.contains(query, ignoreCase = true)
                            }
                        }
                        
                        // RAW passes the filtered list through with no grouping, so the RAW branch
                        // inside aggregateReports is never reached from here.
                        val aggregated = if (type != AggregationType.RAW) {
                            aggregateReports(filtered, type)
                        } else {
                            filtered
                        }
                        
                        // Built from scratch rather than copied, so any field not passed, such as
                        // errorMessage, goes back to its constructor default on every emission.
                        MarketReportsUiState(
                            reports = aggregated,
                            searchQuery = query,
                            aggregationType = type,
                            isLoading = false
                        )
                    }
                    .collect { newState ->
                        _uiState.value = newState
                    }
            } catch (e: Exception) {
                // Reached only if the flow or the combine block throws; the collection then stops
                // for good, and earlier reports stay in the state beside the error text.
                _uiState.update { it.copy(isLoading = false, errorMessage = e.message ?: "Unknown error") }
            }
        }
    }

    /**
     * Merges reports that share a product name, location and calendar period into one row with
     * averaged money fields.
     */
    private fun aggregateReports(
        reports: List<PriceInfoEntity>,
        type: AggregationType
    ): List<PriceInfoEntity> {
        // One Calendar in the default time zone is reused for every entity, and its time is reset
        // before each key is read.
        val calendar = Calendar.getInstance()
        val grouped = reports.groupBy { entity ->
            calendar.timeInMillis = entity.createdAt
            // The period key joins the product and location in the group key, so the same product
            // in two towns never merges.
            val periodKey = when (type) {
                AggregationType.DAILY -> {
                    "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.DAY_OF_YEAR)}"
                }
                // WEEK_OF_YEAR can belong to the next or previous year near New Year, so the year
                // is corrected to match the week.
                AggregationType.WEEKLY -> {
                    val week = calendar.get(Calendar.WEEK_OF_YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val weekYear = calendar.get(Calendar.YEAR) + when {
                        // For example, a late-December date that falls in week 1 is keyed under
                        // the following year.
                        week == 1 && month == Calendar.DECEMBER -> 1
                        // A January date in week 52 or 53 is keyed under the year before.
                        week >= 52 && month == Calendar.JANUARY -> -1
                        else -> 0
                    }
                    "$weekYear-W$week"
                }
                AggregationType.MONTHLY -> {
                    "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH)}"
                }
                // An empty key here would group by product and location only, across all time.
                AggregationType.RAW -> ""
            }
            // Group by productName + location + periodKey
            "${entity.productName}_${entity.location}_$periodKey"
        }

        // groupBy keeps first-seen order, and each row copies the first report in its group. So
        // createdAt and productId come from that report, and the sort uses its createdAt.
        // Example: teff at 6200 and 6000 in one period gives price 6100.0.
        return grouped.values.map { group ->
            val first = group.first()
            // The average is taken over every report in the group, so a group of one keeps its own
            // values.
            val avgPrice = group.map { it.price }.average()
            val avgBase = group.map { it.basePrice }.average()
            val avgTax = group.map { it.taxAmount }.average()
            
            // The id is new and random on each recompute, so aggregated rows never keep a stable
            // id between emissions.
            first.copy(
                id = "agg_${UUID.randomUUID()}",
                price = avgPrice,
                basePrice = avgBase,
                taxAmount = avgTax,
                description = "Aggregated average of ${group.size} transaction(s).",
                downloadCount = group.sumOf { it.downloadCount },
                producerName = "Multiple Producers",
                sellerName = "Multiple Sellers"
            )
        }.sortedByDescending { it.createdAt }
    }

    /**
     * Only updates the state; the combine in observeMarketReports sees the new pair and refilters.
     */
    fun onSearchQueryChanged(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    /**
     * Changing the type changes the query and type pair, so the list is regrouped from the
     * unaggregated DAO data, not from the rows already shown.
     */
    fun onAggregationTypeChanged(type: AggregationType) {
        _uiState.update { it.copy(aggregationType = type) }
    }
}
