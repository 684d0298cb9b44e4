package com.renvavex.core.domain.utils

/**
 * A utility to handle location naming inconsistencies in Ethiopian regions/woredas.
 */
object FuzzyLocationMatcher {

    /**
     * Calculates the Levenshtein distance between two strings.
     * This measures the minimum number of single-character edits required to change one string into the other.
     */
    fun getLevenshteinDistance(s1: String, s2: String): Int {
        // Case and outer whitespace cost no edits, because both sides are normalised first.
        val s1Clean = s1.lowercase().trim()
        val s2Clean = s2.lowercase().trim()
        
        // dp[i][j] holds the distance between the first i characters of s1Clean and the first j
        // characters of s2Clean.
        val dp = Array(s1Clean.length + 1) { IntArray(s2Clean.length + 1) }
        
        for (i in 0..s1Clean.length) dp[i][0] = i
        for (j in 0..s2Clean.length) dp[0][j] = j
        
        for (i in 1..s1Clean.length) {
            for (j in 1..s2Clean.length) {
                val cost = if (s1Clean[i - 1] == s2Clean[j - 1]) 0 else 1
                dp[i][j] = minOf(
                    dp[i - 1][j] + 1,      // Deletion
                    dp[i][j - 1] + 1,      // Insertion
                    dp[i - 1][j - 1] + cost // Substitution
                )
            }
        }
        return dp[s1Clean.length][s2Clean.length]
    }

    /**
     * Checks if two location names are similar enough to be considered the same.
     * Default threshold is 2 edits (allows for 'Addis Ababa' vs 'Addiss Abeba').
     */
    fun isSimilar(name1: String, name2: String, threshold: Int = 2): Boolean {
        // This fast path does not trim, so padded names fall through to the distance check, which
        // does trim.
        if (name1.equals(name2, ignoreCase = true)) return true
        
        val distance = getLevenshteinDistance(name1, name2)
        return distance <= threshold
    }

    /**
     * Finds the best match for a string from a list of candidates using fuzzy matching.
     */
    fun findBestMatch(input: String, candidates: List<String>): String? {
        // The accepted distance is input.length / 3, at least 1. A 9-character input allows 3
        // edits, and a 4-character input allows 1.
        if (input.isBlank()) return null
        
        var bestMatch: String? = null
        var minDistance = Int.MAX_VALUE
        
        // Strict < keeps the earliest candidate on ties, and an empty list gives null.
        for (candidate in candidates) {
            val distance = getLevenshteinDistance(input, candidate)
            if (distance < minDistance) {
                minDistance = distance
                bestMatch = candidate
            }
        }
        
        // Only return if the distance is reasonable relative to string length
        return if (minDistance <= (input.length / 3).coerceAtLeast(1)) bestMatch else null
    }
}
