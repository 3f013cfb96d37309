/*
 * Checks whether any key of a string-keyed map equals the given key, ignoring case.
 */
package app.async.this_

fun Map<String, *>.containsKeyIgnoreCase(key: String): Boolean
    = keys.any {
        it.equals(key, ignoreCase = true)
    }
