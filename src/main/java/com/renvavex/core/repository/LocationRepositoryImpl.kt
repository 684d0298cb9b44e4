/*
 * Serves a user's saved locations through LocationDao, mapping entities to and from domain models
 * with LocationMappers, and serves a region, zone, woreda and kebele hierarchy read from a bundled
 * JSON asset. Every hierarchy query first calls loadHierarchy, which parses the asset once and
 * keeps the result in masterHierarchy for later calls. Zone lookups merge the asset's zones with
 * built-in lists picked by keywords in the region name. Woreda and kebele lookups walk the cached
 * tree and emit generated placeholder entries when no match has children.
 */
package com.renvavex.core.repository

import android.content.Context
import com.renvavex.core.database.dao.LocationDao
import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.Location
import com.renvavex.core.domain.utils.FuzzyLocationMatcher
import com.renvavex.core.mapping.LocationMappers
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

@Singleton
class LocationRepositoryImpl @Inject constructor(
    private val locationDao: LocationDao,
    @ApplicationContext private val context: Context,
    private val moshi: Moshi
) : LocationRepository {

    /**
     * Stays null until the asset parses, so a read that throws is tried again on the next call.
     */
    private var masterHierarchy: List<HierarchicalLocation>? = null

    private fun loadHierarchy(): List<HierarchicalLocation> {
        if (masterHierarchy != null) return masterHierarchy!!
        return try {
            val json = context.assets.open("ethiopia_hierarchy.json").bufferedReader().use { it.readText() }
            val holder = moshi.adapter(HierarchicalDataHolder::class.java).fromJson(json)
            // A null parse result is cached as an empty list, so the asset is not read again after
            // that.
            masterHierarchy = holder?.regions ?: emptyList()
            masterHierarchy!!
        } catch (e: Exception) {
            // Any exception yields an empty list without touching the cache, so callers see no
            // regions rather than an error.
            emptyList()
        }
    }

    @JsonClass(generateAdapter = true)
    data class HierarchicalDataHolder(val regions: List<HierarchicalLocation>)

    private val hierarchyAdapter by lazy {
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
        moshi.adapter<Map<String, Any>>(type)
    }

    override fun getUserLocations(userId: String): Flow<List<Location>> {
        // Re-maps the whole list on every DAO emission, so the Flow follows database changes.
        return locationDao.getUserLocations(userId).map { entities ->
            entities.map { with(LocationMappers) { it.toDomain() } }
        }
    }

    override suspend fun getActiveUserLocation(userId: String): Location? {
        // Returns null when the DAO has no active location for the user.
        return locationDao.getActiveUserLocation(userId)?.let { with(LocationMappers) { it.toDomain() } }
    }

    override fun getUsersInLocation(region: String, zone: String?, woreda: String?, kebele: String?): Flow<List<Location>> {
        return locationDao.getUsersInLocation(region, zone, woreda, kebele).map { entities ->
            entities.map { with(LocationMappers) { it.toDomain() } }
        }
    }

    override suspend fun createLocation(location: Location) {
        locationDao.insertLocation(with(LocationMappers) { location.toEntity() })
    }

    override suspend fun setActiveLocation(locationId: String, userId: String) {
        // Deactivation runs first, so the activation of locationId is the last write and is not
        // cleared by it.
        locationDao.deactivateAllUserLocations(userId)
        locationDao.updateLocationActiveStatus(locationId, true)
    }

    override suspend fun deleteLocation(locationId: String) {
        locationDao.deleteLocation(locationId)
    }

    /**
     * Returns the first region in list order that passes any test. The substring tests in both
     * directions make matching loose: the query "addis" matches a region whose English name is
     * "Addis Ababa", and so does a longer query that contains that name.
     */
    private fun findRegionMatching(regions: List<HierarchicalLocation>, query: String): HierarchicalLocation? {
        val normalized = query.trim()
        return regions.firstOrNull { region ->
            region.id.equals(normalized, ignoreCase = true) || 
                    region.names.values.any { it.equals(normalized, ignoreCase = true) } ||
                    region.id.contains(normalized, ignoreCase = true) ||
                    normalized.contains(region.id, ignoreCase = true) ||
                    region.names["en"]?.let { normalized.contains(it, ignoreCase = true) } == true ||
                    region.names["en"]?.let { it.contains(normalized, ignoreCase = true) } == true
        }
    }

    override fun getRegions(): Flow<List<HierarchicalLocation>> = flow {
        emit(loadHierarchy())
    }

    override fun getZones(regionId: String): Flow<List<HierarchicalLocation>> = flow {
        val hierarchy = loadHierarchy()
        val matchedRegion = findRegionMatching(hierarchy, regionId)
        // Falls back to the raw regionId when no region matched or it has no English name, so the
        // keyword choice of fallback zones still has text to search.
        val regionName = matchedRegion?.names?.get("en") ?: regionId
        
        val assetZones = matchedRegion?.zones ?: emptyList()
        val fallbackZones = getFallbackZonesForRegion(regionName, regionId)
        
        // Keyed by normalized English name; zones from the asset take precedence over fallback ones
        val combinedMap = linkedMapOf<String, HierarchicalLocation>()
        assetZones.forEach {
            // A blank English name falls back to the id, so every zone gets a key. For example,
            // asset zone "Arsi" and fallback zone "arsi" share the key "arsi", and the asset one
            // is kept.
            val zoneName = it.getLocalName("en").ifBlank { it.id }
            combinedMap[zoneName.lowercase().trim()] = it
        }
        fallbackZones.forEach {
            val zoneName = it.getLocalName("en").ifBlank { it.id }
            val key = zoneName.lowercase().trim()
            if (!combinedMap.containsKey(key)) {
                combinedMap[key] = it
            }
        }
        // linkedMapOf keeps insertion order, so asset zones come first and are followed by the
        // fallback zones that were not duplicates.
        emit(combinedMap.values.toList())
    }

    // Built-in zone list chosen by keywords found in the region name or id
    private fun getFallbackZonesForRegion(regionName: String, regionId: String): List<HierarchicalLocation> {
        // Joining name and id lets a keyword in either one select a list.
        val rawNames = regionName + " " + regionId
        val lowered = rawNames.lowercase()
        // The first matching branch wins, so order matters. "south west" must come before "south",
        // but a regionId like "SOUTH_WEST" lowers to "south_west", misses "south west", and gets
        // the "south" list. Any text containing "central" stops at that branch before the later
        // ones.
        val names = when {
            lowered.contains("addis") -> listOf("Bole Sub-City", "Arada Sub-City", "Kirkos Sub-City", "Yeka Sub-City", "Nifas Silk-Lafto Sub-City", "Gullele Sub-City", "Lideta Sub-City", "Akaki-Kality Sub-City", "Kolfe Keranio Sub-City", "Addis Ketema Sub-City", "Lemi Kura Sub-City")
            lowered.contains("oromia") -> listOf("Arsi", "West Arsi", "Bale", "East Bale", "Borena", "Guji", "West Guji", "East Hararghe", "West Hararghe", "Illubabor", "Buno Bedele", "Jimma", "North Shewa", "East Shewa", "West Shewa", "South West Shewa", "East Welega", "West Welega", "Horo Guduru Welega", "Kelem Welega", "Finfinne Special Zone")
            lowered.contains("amhara") -> listOf("North Gondar", "South Gondar", "Central Gondar", "West Gondar", "North Wollo", "South Wollo", "Wag Hemra", "North Shewa", "East Gojjam", "West Gojjam", "Awi", "Oromia Special Zone", "Bahir Dar Special Zone")
            lowered.contains("tigray") -> listOf("Central Tigray", "East Tigray", "North West Tigray", "South Tigray", "South East Tigray", "West Tigray", "Mekelle Special Zone")
            lowered.contains("afar") -> listOf("Zone 1 (Awsi Rasu)", "Zone 2 (Kilbet Rasu)", "Zone 3 (Gabi Rasu)", "Zone 4 (Fantena Rasu)", "Zone 5 (Hari Rasu)")
            lowered.contains("somali") -> listOf("Afder", "Dollo", "Erer", "Fafan (Jijiga)", "Gode (Shabelle)", "Jarar (Degehabur)", "Korahe", "Liben", "Nogob (Fik)", "Sitti (Shinile)", "Daawa")
            lowered.contains("sidama") -> listOf("Hawassa City", "Central Sidama", "Eastern Sidama", "Northern Sidama", "Southern Sidama")
            lowered.contains("central") -> listOf("Gurage", "Silte", "Halaba", "Kembata Tembaro", "Hadiya", "Yem")
            lowered.contains("south west") -> listOf("Keffa", "Sheka", "Bench Sheko", "Dawro", "West Omo", "Konta")
            lowered.contains("south") -> listOf("Gamo", "Gofa", "Wolayita", "South Omo", "Konso", "Basketo", "Dirashe", "Amaro", "Burji", "Ale")
            lowered.contains("dire") -> listOf("Dire Dawa Urban", "Gurgura (Rural)")
            lowered.contains("harari") -> listOf("Harar Urban", "Amir Nur", "Abadir", "Shenkor", "Sofi", "Erer", "Dire Teyara")
            lowered.contains("gambela") -> listOf("Anuak", "Nuer", "Majang", "Gambela Town")
            lowered.contains("benishangul") -> listOf("Asosa", "Kamashi", "Metekel", "Mao-Komo Special Zone")
            else -> listOf("Central Zone", "North Zone", "South Zone", "East Zone", "West Zone", "Urban Special Zone")
        }
        // Ids use the 1-based position, so the second name for regionId "OR" gets "ZONE_OR_2". The
        // same name is stored under all three language keys.
        return names.mapIndexed { index, name ->
            HierarchicalLocation("ZONE_${regionId}_${index + 1}", mapOf("en" to name, "am" to name, "om" to name), "ZONE")
        }
    }

    override fun getWoredas(zoneId: String): Flow<List<HierarchicalLocation>> = flow {
        loadHierarchy().forEach { region ->
            val zone = region.zones?.find { 
                // Matches a zone either by exact id or by its English name ignoring case.
                it.id == zoneId || it.getLocalName("en").equals(zoneId, ignoreCase = true)
            }
            // A matching zone with no woredas does not stop the search, so a later region's zone
            // with the same id or name can still supply them.
            if (zone != null && !zone.woredas.isNullOrEmpty()) {
                emit(zone.woredas!!)
                // Ends the flow, so the placeholder list below is emitted only when no match was
                // found.
                return@flow
            }
        }
        // Emits five placeholders, for example "WOR_Z1_1" to "WOR_Z1_5" for zoneId "Z1", with
        // names from "Woreda 01" to "Woreda 05". The "0" prefix gives two digits because the range
        // stops at 5.
        emit((1..5).map { HierarchicalLocation("WOR_${zoneId}_$it", mapOf("en" to "Woreda 0$it", "am" to "ወረዳ 0$it", "om" to "Aanaa 0$it"), "WOREDA") })
    }

    override fun getKebeles(woredaId: String): Flow<List<HierarchicalLocation>> = flow {
        loadHierarchy().forEach { region ->
            region.zones?.forEach { zone ->
                val woreda = zone.woredas?.find { it.id == woredaId }
                if (woreda != null && !woreda.kebeles.isNullOrEmpty()) {
                    emit(woreda.kebeles!!)
                    return@flow
                }
            }
        }
        // Emits three placeholders, for example "KEB_W2_1" to "KEB_W2_3" for woredaId "W2".
        emit((1..3).map { HierarchicalLocation("KEB_${woredaId}_$it", mapOf("en" to "Kebele 0$it", "am" to "ቀበሌ 0$it", "om" to "Ganda 0$it"), "KEBELE") })
    }

    fun searchLocationFuzzy(query: String, level: String): List<HierarchicalLocation> {
        val hierarchy = loadHierarchy()
        val results = mutableListOf<HierarchicalLocation>()
        // Only "KEBELE" is handled, matched in any letter case. Any other level returns an empty
        // list.
        when (level.uppercase()) {
            "KEBELE" -> hierarchy.forEach { r -> r.zones?.forEach { z -> z.woredas?.forEach { w -> w.kebeles?.forEach { k -> if (FuzzyLocationMatcher.isSimilar(query, k.getLocalName("en"))) results.add(k) } } } }
        }
        // The whole tree is scanned first, so the result is the first ten matches in tree order,
        // not the ten closest.
        return results.take(10)
    }
}
