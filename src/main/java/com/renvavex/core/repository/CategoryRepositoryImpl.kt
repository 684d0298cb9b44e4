/*
 * Loads a product category tree from a bundled JSON asset once and answers lookups against it
 * through cold Flows that each emit a single list or value. Each public method calls loadTaxonomy
 * first. It then walks the nested groups, classes, items and subItems lists of each CategoryModel.
 * searchCategories also scores a fixed in-code list of entities and merges it with taxonomy
 * matches by score. Results are emitted once per collection, so every collector re-runs the search
 * but shares the cached tree.
 */
package com.renvavex.core.repository

import android.content.Context
import com.renvavex.core.domain.models.CategoryModel
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Being a singleton lets every injection point share the one cached tree held in masterTaxonomy.
 */
@Singleton
class CategoryRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val moshi: Moshi // Moshi instance injected by Hilt
) : CategoryRepository {

    // Model to handle the root JSON object: {"divisions": [...]}
    @JsonClass(generateAdapter = true)
    data class TaxonomyDataHolder(
        val divisions: List<CategoryModel>
    )

    /**
     * Stays null until a load finishes without throwing, so a failed read is retried on the next
     * call.
     */
    private var masterTaxonomy: List<CategoryModel>? = null

    private fun loadTaxonomy(): List<CategoryModel> {
        // A cached tree is reused, so the asset is parsed at most once per successful load.
        if (masterTaxonomy != null) return masterTaxonomy!!

        return try {
            // Reads the whole asset into memory before parsing, and use closes the reader even if
            // reading throws.
            val jsonString = context.assets.open("product_taxonomy.json")
                .bufferedReader().use { it.readText() }

            // Map the JSON using the wrapper holder
            val adapter = moshi.adapter(TaxonomyDataHolder::class.java)
            val holder = adapter.fromJson(jsonString)

            // A null parse result is cached as an empty list, so unlike an exception it is not
            // retried later.
            val list = holder?.divisions ?: emptyList()
            masterTaxonomy = list
            list
        } catch (e: Exception) {
            // A missing asset or malformed JSON returns an empty list without caching it, which
            // callers cannot tell apart from an empty taxonomy.
            emptyList()
        }
    }

    /**
     * Emits only the top-level divisions, not their children.
     */
    override fun getSectors(): Flow<List<CategoryModel>> = flow {
        emit(loadTaxonomy())
    }

    /**
     * Checks levels from the top down and stops at the first one that holds parentId. If an id
     * repeated at two levels, the shallower node's children are returned. Each level is searched
     * in list order with find, so the first match wins.
     */
    override fun getSubCategories(parentId: String): Flow<List<CategoryModel>> = flow {
        val taxonomy = loadTaxonomy()

        // 1. If parent is a Division (Top Level), return its Groups (Major Groups)
        val parentDivision = taxonomy.find { it.id == parentId }
        if (parentDivision != null) {
            emit(parentDivision.groups ?: emptyList())
            return@flow
        }

        // 2. If parent is a Group (Major Group), return its Classes
        val parentGroup = taxonomy.firstNotNullOfOrNull { div ->
            div.groups?.find { it.id == parentId }
        }
        if (parentGroup != null) {
            emit(parentGroup.classes ?: emptyList())
            return@flow
        }

        // 3. If parent is a Class, return its Basic Items
        val parentClass = taxonomy.firstNotNullOfOrNull { div ->
            div.groups?.firstNotNullOfOrNull { grp ->
                grp.classes?.find { it.id == parentId }
            }
        }
        if (parentClass != null) {
            emit(parentClass.items ?: emptyList())
            return@flow
        }

        // 4. If parent is an Item (Basic Item), return its SubItems
        val parentItem = taxonomy.firstNotNullOfOrNull { div ->
            div.groups?.firstNotNullOfOrNull { grp ->
                grp.classes?.firstNotNullOfOrNull { cls ->
                    cls.items?.find { it.id == parentId }
                }
            }
        }
        if (parentItem != null) {
            emit(parentItem.subItems ?: emptyList())
            return@flow
        }

        emit(emptyList()) // Returns an empty list if no match or if parent is a leaf node (SubItem)
    }

    override fun searchCategories(query: String): Flow<List<CategoryModel>> = flow {
        // Hyphens are dropped only from cleanedQuery. For example "Sweet-Potato" gives cleaned
        // "sweetpotato" and raw "sweet-potato", and calculateScore tries both.
        val cleanedQuery = query.replace("-", "").trim().lowercase()
        val rawQuery = query.trim().lowercase()

        // Only a query made of whitespace and hyphens can pass this check. For example "-" gives
        // cleaned "" but raw "-", so searching goes on with "-".
        if (cleanedQuery.isBlank() && rawQuery.isBlank()) {
            emit(emptyList())
            return@flow
        }

        // Hardcoded entities that are ranked above matches from the taxonomy file
        val flatEntityMaster = listOf(
            CategoryModel("SUB_0101070401",
                mapOf("en" to "Potato", "am" to "ድንች", "om" to "Potato")
            ),
            CategoryModel("SUB_0101070402",
                mapOf("en" to "Sweet potato", "am" to "ስኳር ድንች", "om" to "Sweet potato")
            ),
            CategoryModel("SUB_0101070201",
                mapOf("en" to "Tomato", "am" to "ቲማቲም", "om" to "Timaatima")
            ),
            CategoryModel("SUB_0101070202",
                mapOf("en" to "Onion (Red / White)", "am" to "ቀይ ሽንኩርት", "om" to "Qullubbii Diimaa")
            ),
            CategoryModel("SUB_0101070203",
                mapOf("en" to "Garlic", "am" to "ነጭ ሽንኩርት", "om" to "Qullubbii Adii")
            ),
            CategoryModel("SUB_0101070204",
                mapOf("en" to "Cabbage", "am" to "ጥቅል ጎመን", "om" to "Raafuu Maraa")
            ),
            CategoryModel("SUB_0101070205",
                mapOf("en" to "Carrot", "am" to "ካሮት", "om" to "Kaarotii")
            ),
            CategoryModel("SUB_0101070206",
                mapOf("en" to "Green Pepper / Chili", "am" to "ቃሪያ / በርበሬ", "om" to "Qaraa")
            ),
            CategoryModel("SUB_0101060101",
                mapOf("en" to "Banana", "am" to "ሙዝ", "om" to "Muuzii")
            ),

            CategoryModel("CAT_TEFF", mapOf("en" to "Teff (White / Red)", "am" to "ጤፍ", "om" to "Taafee")),
            CategoryModel("CAT_WHEAT", mapOf("en" to "Wheat (Grain / Flour)", "am" to "ስንዴ", "om" to "Kamadii")),
            CategoryModel("CAT_COFFEE", mapOf("en" to "Coffee (Arabica / Yirgacheffe / Sidama)", "am" to "ቡና", "om" to "Bunaa")),
            CategoryModel("CAT_MAIZE", mapOf("en" to "Maize / Corn", "am" to "በቆሎ", "om" to "Boqqolloa")),
            CategoryModel("CAT_BARLEY", mapOf("en" to "Barley (Food / Malt)", "am" to "ገብስ", "om" to "Garbuu")),
            CategoryModel("CAT_SESAME", mapOf("en" to "Sesame Seeds (Humera)", "am" to "ሰሊጥ", "om" to "Soolite")),
            CategoryModel("CAT_HONEY", mapOf("en" to "Honey (Organic / Highland)", "am" to "ማር", "om" to "Damma")),
            CategoryModel("CAT_FERTILIZER", mapOf("en" to "Fertilizer (NPS / Urea / DAP)", "am" to "ማዳበሪያ", "om" to "Xaa'oo")),
            CategoryModel("CAT_CEMENT", mapOf("en" to "Cement (PPC / OPC)", "am" to "ሲሚንቶ", "om" to "Siminto")),
            CategoryModel("CAT_REBAR", mapOf("en" to "Reinforcement Rebar / Steel", "am" to "ብረት", "om" to "Sibiila")),
            CategoryModel("CAT_TRANSPORT", mapOf("en" to "Freight & Logistics Transport", "am" to "የዕቃ ማጓጓዣ", "om" to "Geejjiba")),
            CategoryModel("CAT_LEGAL", mapOf("en" to "Legal & Business Consulting", "am" to "የሕግ አገልግሎት", "om" to "Tajaajila Seeraa")),
            CategoryModel("CAT_CONSTRUCTION", mapOf("en" to "Construction & Contracting Services", "am" to "የግንባታ አገልግሎት", "om" to "Tajaajila Ijaarsaa"))
        )

        // Each match is kept with its score. An id can appear more than once until the dedupe
        // step.
        val rankedResults = mutableListOf<Pair<CategoryModel, Int>>()

        // 1. Flat Intercept Master Priority Check
        for (entity in flatEntityMaster) {
            // The flat list is scored first, so its entries come earlier in rankedResults.
            val score = calculateScore(cleanedQuery, rawQuery, entity, isFlatEntity = true)
            if (score > 0) rankedResults.add(entity to score)
        }

        // 2. Recursive Native Taxonomy Pass
        val masterDivisions = loadTaxonomy()
        // Appends every taxonomy node that scores above zero, from all levels.
        searchRecursive(rankedResults, cleanedQuery, rawQuery, masterDivisions)

        // 3. Sort Results by Relevance Score descending, keeping the first entry per id
        val finalSortedList = rankedResults
            .sortedByDescending { it.second }
            .map { it.first }
            .distinctBy { it.id }

        // sortedByDescending is stable and distinctBy keeps the first occurrence. So an id found
        // twice keeps its higher-scored copy, and on equal scores flat entries stay ahead of
        // taxonomy ones.
        emit(finalSortedList)
    }

    /**
     * Returns 0 for no match, otherwise a match tier plus bonuses. For the flat "Tomato" entry,
     * query "tom" scores 800 for the prefix, plus 60 for SUB_, plus 250 for a flat entity, giving
     * 1110. Query "pepper" on "green pepper / chili" matches no whole-name prefix but matches the
     * split token "pepper", so it scores 600 + 60 + 250 = 910.
     */
    private fun calculateScore(
        cleanedQuery: String,
        rawQuery: String,
        entity: CategoryModel,
        isFlatEntity: Boolean
    ): Int {
        // rawQuery is used only when hyphen removal left nothing.
        val queryStr = if (cleanedQuery.isNotEmpty()) cleanedQuery else rawQuery
        // When there is no "en" key, the entity's own name field is matched instead.
        val enName = (entity.names["en"] ?: entity.name).lowercase()
        val amName = (entity.names["am"] ?: "").lowercase()
        val omName = (entity.names["om"] ?: "").lowercase()

        // The tiers form one else-if chain, so only the best English tier counts. Amharic and
        // Oromo names are checked only when English fails, and only against queryStr, never
        // rawQuery.
        var baseScore = 0

        // Exact English name match
        if (enName == queryStr || enName == rawQuery) baseScore += 1000
        // Prefix Match
        else if (enName.startsWith(queryStr) || enName.startsWith(rawQuery)) baseScore += 800
        else if (enName.split(" ", "/", "-", "(", ")").any { it.startsWith(queryStr) || it.startsWith(rawQuery) }) baseScore += 600
        else if (enName.contains(queryStr) || enName.contains(rawQuery)) baseScore += 200

        // Amharic and Oromo name prefix / substring check
        else if (amName.startsWith(queryStr) || omName.startsWith(queryStr)) baseScore += 350
        else if (amName.contains(queryStr) || omName.contains(queryStr)) baseScore += 150

        else return 0 // No match

        // Tiered Hierarchical Priority bumps
        if (entity.id.startsWith("SUB_")) baseScore += 60
        else if (entity.id.startsWith("ITM_")) baseScore += 40
        else if (entity.id.startsWith("CLS_")) baseScore += 20

        // Hardcoded Entities get a priority boost over JSON entries
        if (isFlatEntity) baseScore += 250

        // Any match scores at least 150, which is why callers can treat a score of 0 as no match.
        return baseScore
    }

    /**
     * Depth-first, parent before children, and it descends into all four child lists of every node
     * whatever its level.
     */
    private fun searchRecursive(
        collection: MutableList<Pair<CategoryModel, Int>>,
        cleanedQuery: String,
        rawQuery: String,
        subList: List<CategoryModel>?
    ) {
        // A null child list ends that branch of the recursion.
        subList?.forEach { item ->
            val itemScore = calculateScore(cleanedQuery, rawQuery, item, isFlatEntity = false)
            if (itemScore > 0) {
                collection.add(item to itemScore)
            }

            searchRecursive(collection, cleanedQuery, rawQuery, item.groups)
            searchRecursive(collection, cleanedQuery, rawQuery, item.classes)
            searchRecursive(collection, cleanedQuery, rawQuery, item.items)
            searchRecursive(collection, cleanedQuery, rawQuery, item.subItems)
        }
    }

    /**
     * Finds the first node with parentId in depth-first order and collects the ids of everything
     * beneath it, leaving out parentId itself. An unknown id or a leaf yields an empty list.
     */
    override fun getAllDescendantIds(parentId: String): Flow<List<String>> = flow {
        val descendantIds = mutableListOf<String>()
        val taxonomy = loadTaxonomy()

        fun findAndCollect(currentId: String, subList: List<CategoryModel>?): Boolean {
            subList?.forEach { item ->
                if (item.id == currentId) {
                    // Start collecting from the children of the found parent
                    collectIds(descendantIds, item.groups)
                    collectIds(descendantIds, item.classes)
                    collectIds(descendantIds, item.items)
                    collectIds(descendantIds, item.subItems)
                    // Because forEach is inline, this returns from findAndCollect itself, so the
                    // walk stops after the first match.
                    return true
                }
                // Recursive search across all hierarchical levels
                if (findAndCollect(currentId, item.groups) ||
                    findAndCollect(currentId, item.classes) ||
                    findAndCollect(currentId, item.items) ||
                    findAndCollect(currentId, item.subItems)) {
                    return true
                }
            }
            return false
        }

        // The Boolean result is not needed, since a miss simply leaves descendantIds empty.
        findAndCollect(parentId, taxonomy)
        emit(descendantIds)
    }

    /**
     * Adds ids depth-first, each parent before its children, in the same child-list order as the
     * other walks.
     */
    private fun collectIds(result: MutableList<String>, subList: List<CategoryModel>?) {
        subList?.forEach { item ->
            result.add(item.id)
            collectIds(result, item.groups)
            collectIds(result, item.classes)
            collectIds(result, item.items)
            collectIds(result, item.subItems)
        }
    }

    /**
     * Emits the path ordered from root to target. For example, a class under group G in division D
     * yields [D, G]. A top-level or unknown id yields an empty list.
     */
    override fun getAncestorIds(categoryId: String): Flow<List<String>> = flow {
        val ancestorIds = mutableListOf<String>()
        findPath(ancestorIds, loadTaxonomy(), categoryId, emptyList())
        emit(ancestorIds)
    }

    // Adds the ids on the path to the target (excluding the target itself) to result
    private fun findPath(
        result: MutableList<String>,
        subList: List<CategoryModel>?,
        targetId: String,
        currentPath: List<String>
    ): Boolean {
        // result is written only when the target is found, so an unsuccessful walk leaves it
        // empty.
        subList?.forEach { item ->
            if (item.id == targetId) {
                result.addAll(currentPath)
                return true
            }

            // A new list is built on each step, so ids from one sibling branch never leak into
            // another's path.
            val newPath = currentPath + listOf(item.id)
            if (findPath(result, item.groups, targetId, newPath) ||
                findPath(result, item.classes, targetId, newPath) ||
                findPath(result, item.items, targetId, newPath) ||
                findPath(result, item.subItems, targetId, newPath)) {
                return true
            }
        }
        return false
    }

    /**
     * Emits the first node whose id matches in depth-first order, or null if none does.
     */
    override fun getCategoryById(categoryId: String): Flow<CategoryModel?> = flow {
        val taxonomy = loadTaxonomy()
        fun findRecursive(subList: List<CategoryModel>?): CategoryModel? {
            subList?.forEach { item ->
                if (item.id == categoryId) return item
                // The elvis chain searches the child lists in order and skips the rest once a
                // match is found.
                val found = findRecursive(item.groups) ?: findRecursive(item.classes) ?: findRecursive(item.items) ?: findRecursive(item.subItems)
                if (found != null) return found
            }
            return null
        }
        emit(findRecursive(taxonomy))
    }
}
