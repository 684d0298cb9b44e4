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
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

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

    init {
        observeSubscription()
        loadPrices()
        loadRegions()
        loadSectors()
    }

    private fun observeSubscription() {
        val userId = UserSession.getUserId() ?: return
        viewModelScope.launch {
            subscriptionGateChecker.getGateState(userId, SubscriptionFeature.PRICE_INFO_ACCESS)
                .collect { gate ->
                    updateState { copy(
                        canAccessPriceInfo = gate.isAllowed,
                        monthlyQuota = gate.monthlyQuota,
                        usedThisMonth = gate.usedThisMonth
                    ) }
                }
        }
    }

    private fun loadSectors() {
        viewModelScope.launch {
            categoryRepository.getSectors().collect { sectors ->
                updateState { copy(sectors = sectors) }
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
                updateState { copy(selectedRegion = event.region, selectedZone = null, selectedWoreda = null, selectedKebele = null, zones = emptyList(), woredas = emptyList(), kebeles = emptyList()) }
                loadZones(event.region.id)
                loadByLocation(regionName)
            }
            is PriceInfoEvent.ZoneSelected -> {
                val zoneName = event.zone.names["en"] ?: event.zone.id
                updateState { copy(selectedZone = event.zone, selectedWoreda = null, selectedKebele = null, woredas = emptyList(), kebeles = emptyList()) }
                loadWoredas(event.zone.id)
                loadByLocation(zoneName)
            }
            is PriceInfoEvent.WoredaSelected -> {
                val woredaName = event.woreda.names["en"] ?: event.woreda.id
                updateState { copy(selectedWoreda = event.woreda, selectedKebele = null, kebeles = emptyList()) }
                loadKebeles(event.woreda.id)
                loadByLocation(woredaName)
            }
            is PriceInfoEvent.KebeleSelected -> {
                val kebeleName = event.kebele.names["en"] ?: event.kebele.id
                updateState { copy(selectedKebele = event.kebele) }
                loadByLocation(kebeleName)
            }
            is PriceInfoEvent.SectorSelected -> {
                updateState { copy(selectedSector = event.sector, selectedGroup = null, selectedClass = null, selectedItem = null, selectedSubItem = null, groups = emptyList(), classes = emptyList(), items = emptyList(), subItems = emptyList()) }
                event.sector?.let { loadGroups(it.id) }
            }
            is PriceInfoEvent.GroupSelected -> {
                updateState { copy(selectedGroup = event.group, selectedClass = null, selectedItem = null, selectedSubItem = null, classes = emptyList(), items = emptyList(), subItems = emptyList()) }
                event.group?.let { loadClasses(it.id) }
            }
            is PriceInfoEvent.ClassSelected -> {
                updateState { copy(selectedClass = event.cls, selectedItem = null, selectedSubItem = null, items = emptyList(), subItems = emptyList()) }
                event.cls?.let { loadItems(it.id) }
            }
            is PriceInfoEvent.ItemSelected -> {
                updateState { copy(selectedItem = event.item, selectedSubItem = null, subItems = emptyList()) }
                event.item?.let { loadSubItems(it.id) }
            }
            is PriceInfoEvent.SubItemSelected -> {
                updateState { copy(selectedSubItem = event.subItem) }
            }
            is PriceInfoEvent.ShowPaymentDialog -> {
                updateState { copy(showPaymentDialog = true, selectedPriceId = event.priceInfoId) }
            }
            is PriceInfoEvent.DismissPaymentDialog -> {
                updateState { copy(showPaymentDialog = false, selectedPriceId = null, isPurchasing = false) }
            }
            is PriceInfoEvent.Purchase -> {
                purchasePriceInfo(event.id, event.gateway)
                updateState { copy(showPaymentDialog = false, selectedPriceId = null) }
            }
            is PriceInfoEvent.Download -> downloadPrice(event.id)
            is PriceInfoEvent.DismissUpsell -> {
                updateState { copy(showUpsellDialog = false, upsellFeatureName = null) }
            }
        }
    }

    fun loadPrices() {
        if (!uiState.value.canAccessPriceInfo) {
            updateState { copy(showUpsellDialog = true, upsellFeatureName = SubscriptionFeature.PRICE_INFO_ACCESS) }
            return
        }
        execute {
            updateState { copy(isLoading = true, error = null) }
            // Fetch user's fee payment status
            val user = userRepository.getCurrentUser()
            val feePaid = user?.priceInfoFeePaid ?: false
            updateState { copy(isFeePaid = feePaid) }

            getCurrentPriceInfoUseCase().collect { priceInfos ->
                updateState {
                    copy(
                        isLoading = false,
                        priceInfos = priceInfos,
                        filteredPriceInfos = priceInfos,
                        error = null
                    )
                }
            }
        }
    }

    fun purchasePriceInfo(id: String, gateway: PaymentGateway) {
        execute {
            // Simulate successful purchase; the gateway is not called
            delay(1000)
            updateState { copy(isPurchasing = false, isFeePaid = true) }
        }
    }

    private fun searchPrices(filter: PriceInfoFilter) {
        if (!uiState.value.canAccessPriceInfo) {
            updateState { copy(showUpsellDialog = true, upsellFeatureName = SubscriptionFeature.PRICE_INFO_ACCESS) }
            return
        }
        execute {
            updateState { copy(isLoading = true, isSearching = true, currentFilter = filter) }
            searchPriceInfoUseCase(filter).collect { priceInfos ->
                updateState {
                    copy(
                        isLoading = false,
                        isSearching = false,
                        filteredPriceInfos = priceInfos,
                        error = null
                    )
                }
            }
        }
    }

    private fun loadByLocation(location: String) {
        if (!uiState.value.canAccessPriceInfo) {
            updateState { copy(showUpsellDialog = true, upsellFeatureName = SubscriptionFeature.PRICE_INFO_ACCESS) }
            return
        }
        execute {
            updateState { copy(isLoading = true, selectedLocation = location) }
            getPriceInfoByLocationUseCase(location).collect { priceInfos ->
                updateState {
                    copy(
                        isLoading = false,
                        filteredPriceInfos = priceInfos,
                        error = null
                    )
                }
            }
        }
    }

    private fun loadRegions() {
        viewModelScope.launch {
            locationRepository.getRegions().collect { regions ->
                updateState { copy(regions = regions) }
            }
        }
    }

    private fun loadGroups(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { groups ->
                updateState { copy(groups = groups) }
            }
        }
    }

    private fun loadClasses(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { classes ->
                updateState { copy(classes = classes) }
            }
        }
    }

    private fun loadItems(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { items ->
                updateState { copy(items = items) }
            }
        }
    }

    private fun loadSubItems(parentId: String) {
        viewModelScope.launch {
            categoryRepository.getSubCategories(parentId).collect { subItems ->
                updateState { copy(subItems = subItems) }
            }
        }
    }

    private fun downloadPrice(id: String) {
        execute {
            downloadPriceInfoUseCase(id)
            updateState {
                copy(
                    priceInfos = priceInfos.map { 
                        if (it.id == id) it.copy(isDownloaded = true) else it 
                    },
                    filteredPriceInfos = filteredPriceInfos.map { 
                        if (it.id == id) it.copy(isDownloaded = true) else it 
                    }
                )
            }
        }
    }

    private fun loadZones(regionId: String) {
        viewModelScope.launch {
            locationRepository.getZones(regionId).collect { zones ->
                updateState { copy(zones = zones) }
            }
        }
    }

    private fun loadWoredas(zoneId: String) {
        viewModelScope.launch {
            locationRepository.getWoredas(zoneId).collect { woredas ->
                updateState { copy(woredas = woredas) }
            }
        }
    }

    private fun loadKebeles(woredaId: String) {
        viewModelScope.launch {
            locationRepository.getKebeles(woredaId).collect { kebeles ->
                updateState { copy(kebeles = kebeles) }
            }
        }
    }
}
