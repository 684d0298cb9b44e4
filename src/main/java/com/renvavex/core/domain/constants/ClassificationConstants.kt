/*
 * Holds fixed lists of classification labels for product categories and returns the list for a
 * given category name. Lookup goes through getClassifications, which reads the category map and
 * falls back to one shared list of quality grades when the name is not a key. All values are plain
 * display strings fixed in code, and nothing here is loaded, changed or validated at run time.
 */
package com.renvavex.core.domain.constants

object ClassificationConstants {
    /**
     * Keyed by category display names such as "Agriculture" and "Food & Beverage", not by the DIV_
     * codes in CategoryConstants, so passing "DIV_01" matches no key. Each list has five entries
     * except Agriculture, which has six. The strings are labels, not identifiers: one division
     * number can appear with different wording under several categories, such as 38 under
     * Electronics, Automotive and Industrial. Iteration follows the order written here because
     * mapOf keeps insertion order.
     */
    val classificationsByCategory = mapOf(
        "Agriculture" to listOf(
            "Division 11: Agriculture and Hunting",
            "Division 12: Forestry and Logging",
            "Division 13: Fishing",
            "Major Group 111: Agricultural & Animal Husbandry",
            "Major Group 112: Agricultural Services",
            "Major Group 113: Hunting & Trapping propagation"
        ),
        "Electronics" to listOf(
            "Division 38: Electrical Machinery & Apparatus",
            "Division 39: Radio, Television & Communication Equipment",
            "Division 40: Medical & Optical Instruments",
            "Computer & Office Machinery",
            "Household Appliances"
        ),
        "Construction" to listOf(
            "Division 51: Site Preparation",
            "Division 52: Building of Complete Constructions",
            "Division 53: Building Installation",
            "Division 54: Building Completion",
            "Civil Engineering & Infrastructure"
        ),
        "Health" to listOf(
            "Division 93: Medical, Dental & Veterinary Services",
            "Division 94: Social Work Activities",
            "Pharmaceutical Manufacturing",
            "Hospital Equipment",
            "Wellness & Preventive Care"
        ),
        "Education" to listOf(
            "Division 92: Education Services",
            "Primary & Secondary Education",
            "Technical & Vocational Training",
            "Higher Education",
            "Educational Materials & Supplies"
        ),
        "Services" to listOf(
            "Division 91: Sanitary & Similar Services",
            "Division 94: Other Community Services",
            "Division 95: Cultural & Sporting Activities",
            "Professional & Technical Services",
            "Personal & Household Services"
        ),
        "Transport" to listOf(
            "Division 71: Land Transport; Pipeline Transport",
            "Division 72: Water Transport",
            "Division 73: Air Transport",
            "Division 74: Supporting & Auxiliary Transport Activities",
            "Logistics & Warehousing"
        ),
        "Finance" to listOf(
            "Division 81: Financial Institutions",
            "Division 82: Insurance & Pension Funding",
            "Division 83: Real Estate & Business Activities",
            "Microfinance & Specialized Credit",
            "Leasing & Investment Services"
        ),
        "Real Estate" to listOf(
            "Division 83: Real Estate Activities",
            "Property Development",
            "Real Estate Management",
            "Land Acquisition & Preparation",
            "Residential & Commercial Leasing"
        ),
        "Automotive" to listOf(
            "Division 38: Motor Vehicles & Trailers",
            "Division 62: Sale & Repair of Motor Vehicles",
            "Spare Parts & Accessories",
            "Automotive Assembly",
            "Fleet Management Services"
        ),
        "Fashion" to listOf(
            "Division 32: Textiles, Apparel & Leather",
            "Division 33: Footwear Manufacturing",
            "Traditional Ethiopian Wear",
            "Garment & Tailoring",
            "Jewelry & Fashion Accessories"
        ),
        "Food & Beverage" to listOf(
            "Division 31: Food, Beverages & Tobacco",
            "Major Group 311: Food Manufacturing",
            "Major Group 312: Other Food Products",
            "Major Group 313: Beverage Industries",
            "Agro-Processing Services"
        ),
        "Industrial" to listOf(
            "Division 34: Paper & Paper Products",
            "Division 35: Chemicals & Chemical Products",
            "Division 36: Non-Metallic Mineral Products",
            "Division 37: Basic Metal Industries",
            "Division 38: Fabricated Metal Products"
        ),
        "Raw Materials" to listOf(
            "Division 21: Coal Mining",
            "Division 22: Crude Petroleum & Natural Gas",
            "Division 23: Metal Ore Mining",
            "Division 29: Other Mining & Quarrying",
            "Recycled Materials & Scraps"
        )
    )

    /**
     * These are quality grades rather than divisions, returned for any category with no entry
     * above, so a caller cannot tell from the result alone whether the name matched.
     */
    val defaultClassifications = listOf(
        "Standard (ESIC Compliant)", "Premium/Export Quality", "Grade 1", "Grade 2", "Local Market Quality"
    )

    /**
     * The lookup is an exact, case-sensitive match: "Transport" returns its five divisions, while
     * "transport" or "Transport " with a trailing space returns defaultClassifications.
     */
    fun getClassifications(category: String): List<String> {
        // Returns the stored list object itself, which is read-only through the List type, so a
        // caller that needs to edit it must copy it first.
        return classificationsByCategory[category] ?: defaultClassifications
    }
}
