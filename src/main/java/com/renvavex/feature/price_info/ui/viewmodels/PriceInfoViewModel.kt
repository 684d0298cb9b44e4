/*
 * Backs a price information screen. It gates every price query on a subscription flag, streams
 * price lists from one of three sources (current prices, a filter search, or a place name) and
 * drives two cascading pickers: region → zone → woreda → kebele, and sector → group → class → item
 * → sub-item. All output goes through updateState into one shared state object. Each picker level
 * keeps its own collector Job, so changing a parent cancels the stale child flows before it clears
 * their lists. Price queries share a single Job through launchPrices, so only the newest query can
 * write priceInfoList.
 */
package com.renvavex.feature.price_info.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.renvavex.core.base.BaseViewModel
import com.renvavex.core.domain.models.PriceInfoFilter
import com.renvavex.core.domain.models.SubscriptionFeature
import com.renvavex.core.domain.usecases.SubscriptionGateChecker
import com.renvavex.core.repository.CategoryRepository
import com.renvavex.core.repository.LocationRepository
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.utils.UserSession
import com.renvavex.feature.price_info.domain.payment.PaymentGateway
import com.renvavex.feature.price_info.domain.usecases.DownloadPriceInfoUseCase
import com.renvavex.feature.price_info.domain.usecases.GetCurrentPriceInfoUseCase
import com.renvavex.feature.price_info.domain.usecases.GetPriceInfoByLocationUseCase
import com.renvavex.feature.price_info.domain.usecases.SearchPriceInfoUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class PriceInfoViewModel @Inject constructor(
    private val getCurrentPriceInfoUseCase: GetCurrentPriceInfoUseCase,
    private val getPriceInfoByLocationUseCase: GetPriceInfoByLocationUseCase,
    private val downloadPriceInfoUseCase: DownloadPriceInfoUseCase,
    private val searchPriceInfoUseCase: SearchPriceInfoUseCase,
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val categoryRepository: CategoryRepository,
    private val subscriptionGateChecker: SubscriptionGateChecker
) : BaseViewModel<PriceInfoState, PriceInfoEvent>(PriceInfoState()) {

    /**
     * Holds the only running price query; launchPrices cancels it and then replaces it.
     */
    private var priceJob: Job? = null
    /**
     * Each of these Jobs collects the option list for one picker level, so that selecting a parent
     * can stop a child flow that would otherwise refill a list just cleared.
     */
    private var groupJob: Job? = null
    private var classJob: Job? = null
    private var itemJob: Job? = null
    private var subItemJob: Job? = null
    private var zoneJob: Job? = null
    private var woredaJob: Job? = null
    private var kebeleJob: Job? = null

    /**
     * The order matters. The gate observer starts first, but loadPrices reads canAccessPriceInfo
     * as it stands right now; if that is false it only sets the upsell, and the observer loads
     * prices once access turns true.
     */
    init {
        observeSubscription()
        loadPrices()
        loadRegions()
        loadSectors()
    }

    private fun observeSubscription() {
        // Without a user id no gate is observed, so canAccessPriceInfo keeps its initial value for
        // the life of this ViewModel.
        val userId = UserSession.userId ?: return
        viewModelScope.launch {
            subscriptionGateChecker.getGateState(userId, SubscriptionFeature.PRICE_INFO_ACCESS)
                .collect { gate ->
                    val wasAllowed = uiState.value.canAccessPriceInfo
                    // loadPrices ran in init before the gate was known and offered the upsell;
                    // once access arrives the upsell goes and the prices load.
                    updateState { copy(
                        canAccessPriceInfo = gate.isAllowed,
                        currentTariff = gate.currentTariff,
                        showPriceInfoUpsell = showPriceInfoUpsell && !gate.isAllowed
                    ) }
                    if (gate.isAllowed && !wasAllowed) loadPrices()
                }
        }
    }

    private fun loadSectors() {
        viewModelScope.launch {
            // Sectors and regions are collected for the whole ViewModel lifetime and are never
            // cancelled, since no event replaces them.
            categoryRepository.getSectors().collect { sectors ->
                updateState { copy(availableSectors = sectors) }
            }
        }
    }

    override fun onEvent(event: PriceInfoEvent) {
        when (event) {
            is PriceInfoEvent.LoadPrices -> loadPrices()
            is PriceInfoEvent.Search -> searchPrices(event.filter)
            is PriceInfoEvent.FilterByLocation -> loadByLocation(event.location)
            is PriceInfoEvent.RegionSelected -> {
                // Filter by the English name, falling back to the id
                val regionName = event.region.names["en"] ?: event.region.id
                // The child collectors are cancelled before their lists are cleared. A zone flow
                // still running for the previous region could otherwise write its zones back after
                // the reset. loadZones then stores a fresh zoneJob.
                listOf(zoneJob, woredaJob, kebeleJob).forEach { it?.cancel() }
                updateState { copy(selectedRegion = event.region, selectedZone = null, selectedWoreda = null, selectedKebele = null, availableZones = emptyList(), availableWoredas = emptyList(), availableKebeles = emptyList()) }
                loadZones(event.region.id)
                // Prices are filtered by the name string only, so each deeper selection replaces
                // the query with a narrower place name through launchPrices.
                loadByLocation(regionName)
            }
            is PriceInfoEvent.ZoneSelected -> {
                val zoneName = event.zone.names["en"] ?: event.zone.id
                listOf(woredaJob, kebeleJob).forEach { it?.cancel() }
                updateState { copy(selectedZone = event.zone, selectedWoreda = null, selectedKebele = null, availableWoredas = emptyList(), availableKebeles = emptyList()) }
                loadWoredas(event.zone.id)
                loadByLocation(zoneName)
            }
            is PriceInfoEvent.WoredaSelected -> {
                val woredaName = event.woreda.names["en"] ?: event.woreda.id
                kebeleJob?.cancel()
                updateState { copy(selectedWoreda = event.woreda, selectedKebele = null, availableKebeles = emptyList()) }
                loadKebeles(event.woreda.id)
                loadByLocation(woredaName)
            }
            is PriceInfoEvent.KebeleSelected -> {
                val kebeleName = event.kebele.names["en"] ?: event.kebele.id
                // A kebele is the deepest level, so there is no child Job to cancel or list to
                // load.
                updateState { copy(selectedKebele = event.kebele) }
                loadByLocation(kebeleName)
            }
            is PriceInfoEvent.SectorSelected -> {
                // This cascade mirrors the location one but never triggers a price query. A null
                // sector clears every level below it and loads nothing.
                listOf(groupJob, classJob, itemJob, subItemJob).forEach { it?.cancel() }
                updateState { copy(selectedSector = event.sector, selectedGroup = null, selectedClass = null, selectedItem = null, selectedSubItem = null, availableGroups = emptyList(), availableClasses = emptyList(), availableItems = emptyList(), availableSubItems = emptyList()) }
                event.sector?.let { loadGroups(it.id) }
            }
            is PriceInfoEvent.GroupSelected -> {
                listOf(classJob, itemJob, subItemJob).forEach { it?.cancel() }
                updateState { copy(selectedGroup = event.group, selectedClass = null, selectedItem = null, selectedSubItem = null, availableClasses = emptyList(), availableItems = emptyList(), availableSubItems = emptyList()) }
                event.group?.let { loadClasses(it.id) }
            }
            is PriceInfoEvent.ClassSelected -> {
                listOf(itemJob, subItemJob).forEach { it?.cancel() }
                updateState { copy(selectedClass = event.cls, selectedItem = null, selectedSubItem = null, availableItems = emptyList(), availableSubItems = emptyList()) }
                event.cls?.let { loadItems(it.id) }
            }
            is PriceInfoEvent.ItemSelected -> {
                subItemJob?.cancel()
                updateState { copy(selectedItem = event.item, selectedSubItem = null, availableSubItems = emptyList()) }
                event.item?.let { loadSubItems(it.id) }
            }
            is PriceInfoEvent.SubItemSelected -> {
                // The sub-item is the leaf of the category cascade, so only the selection changes.
                updateState { copy(selectedSubItem = event.subItem) }
            }
            is PriceInfoEvent.ShowPaymentDialog -> {
                updateState { copy(showPaymentDialog = true, pendingPurchaseId = event.id) }
            }
            is PriceInfoEvent.DismissPaymentDialog -> {
                // Dismissing also resets isPurchasing, so a cancelled purchase leaves no busy
                // indicator behind.
                updateState { copy(showPaymentDialog = false, pendingPurchaseId = null, isPurchasing = false) }
            }
            is PriceInfoEvent.Purchase -> {
                // The dialog closes at once, without waiting for the work started by
                // purchasePriceInfo.
                purchasePriceInfo(event.id, event.gateway)
                updateState { copy(showPaymentDialog = false, pendingPurchaseId = null) }
            }
            is PriceInfoEvent.Download -> downloadPrice(event.id)
            is PriceInfoEvent.DismissUpsell -> {
                updateState { copy(showPriceInfoUpsell = false) }
            }
        }
    }

    fun loadPrices() {
        // The same gate check guards all three price paths. When it fails, no query runs and the
        // current list stays on screen.
        if (!uiState.value.canAccessPriceInfo) {
            updateState { copy(showPriceInfoUpsell = true) }
            return
        }
        launchPrices {
            updateState { copy(isLoading = true, error = null) }
            // Fetch user's fee payment status
            val user = userRepository.getCurrentUser()
            // A missing user, or a missing flag, counts as not paid.
            val feePaid = user?.priceInfoFeePaid ?: false
            updateState { copy(isSubscribed = feePaid) }

            // The collection runs until launchPrices cancels it. Each emission replaces the whole
            // list and clears isLoading and error.
            getCurrentPriceInfoUseCase().collect { priceInfos ->
                updateState {
                    copy(
                        isLoading = false,
                        priceInfoList = priceInfos,
                        error = null
                    )
                }
            }
        }
    }

    fun purchasePriceInfo(id: String, gateway: PaymentGateway) {
        execute {
            // The purchase is paid on the payment screen; nothing is unlocked here.
            updateState { copy(isPurchasing = false) }
        }
    }

    private fun searchPrices(filter: PriceInfoFilter) {
        if (!uiState.value.canAccessPriceInfo) {
            updateState { copy(showPriceInfoUpsell = true) }
            return
        }
        launchPrices {
            // The filter is stored before any results arrive. Unlike loadPrices, a previous error
            // stays visible until the first emission clears it.
            updateState { copy(isLoading = true, filter = filter) }
            searchPriceInfoUseCase(filter).collect { priceInfos ->
                updateState {
                    copy(
                        isLoading = false,
                        priceInfoList = priceInfos,
                        error = null
                    )
                }
            }
        }
    }

    private fun loadByLocation(location: String) {
        if (!uiState.value.canAccessPriceInfo) {
            updateState { copy(showPriceInfoUpsell = true) }
            return
        }
        launchPrices {
            // selectedLocation receives the place name string rather than the picked object, so it
            // matches whatever loadByLocation was given.
            updateState { copy(isLoading = true, selectedLocation = location) }
            getPriceInfoByLocationUseCase(location).collect { priceInfos ->
                updateState {
                    copy(
                        isLoading = false,
                        priceInfoList = priceInfos,
                        error = null
                    )
                }
            }
        }
    }

    /**
     * Runs one price query at a time: a new load, search or place filter stops the previous one,
     * whose later emissions would otherwise replace the list.
     */
    private fun launchPrices(block: suspend () -> Unit) {
        // Cancelling first means a slow earlier flow cannot overwrite the list with results for an
        // older query.
        priceJob?.cancel()
        priceJob = viewModelScope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a replaced query ends quietly. Caught here, it
                // would set isLoading to false and an error on top of the newer query's state.
                throw e
            } catch (e: Exception) {
                // Any other failure stops the spinner and shows the exception message, which may
                // be null.
                updateState { copy(isLoading = false, error = e.message) }
            }
        }
    }

    private fun loadRegions() {
        viewModelScope.launch {
            locationRepository.getRegions().collect { regions ->
                updateState { copy(availableRegions = regions) }
            }
        }
    }

    /**
     * Groups, classes, items and sub-items all come from the same getSubCategories call one level
     * down. The level is decided only by which state list receives the result and which Job field
     * stores the collector.
     */
    private fun loadGroups(parentId: String) {
        groupJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { groups ->
                updateState { copy(availableGroups = groups) }
            }
        }
    }

    private fun loadClasses(parentId: String) {
        classJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { classes ->
                updateState { copy(availableClasses = classes) }
            }
        }
    }

    private fun loadItems(parentId: String) {
        itemJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { items ->
                updateState { copy(availableItems = items) }
            }
        }
    }

    private fun loadSubItems(parentId: String) {
        subItemJob = viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { subItems ->
                updateState { copy(availableSubItems = subItems) }
            }
        }
    }

    private fun downloadPrice(id: String) {
        execute {
            // Only successful results count. For each one the matching list entry's downloadCount
            // goes up by one locally, for example 4 → 5, without re-fetching. A flow that reports
            // success twice adds two. An id not in the list changes nothing.
            downloadPriceInfoUseCase(id).collect { result ->
                if (result.isSuccess) updateState {
                    copy(
                        priceInfoList = priceInfoList.map { 
                            if (it.id == id) it.copy(downloadCount = it.downloadCount + 1) else it 
                        }
                    )
                }
            }
        }
    }

    private fun loadZones(regionId: String) {
        // The stored Job is what RegionSelected cancels, so that zones of a previous region stop
        // arriving.
        zoneJob = viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateState { copy(availableZones = zones) }
            }
        }
    }

    private fun loadWoredas(zoneId: String) {
        // ZoneSelected and RegionSelected both cancel this collector before clearing
        // availableWoredas.
        woredaJob = viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateState { copy(availableWoredas = woredas) }
            }
        }
    }

    private fun loadKebeles(woredaId: String) {
        // WoredaSelected, ZoneSelected and RegionSelected all cancel this collector, since kebeles
        // depend on every level above them.
        kebeleJob = viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateState { copy(availableKebeles = kebeles) }
            }
        }
    }
}
