/*
 * Gives Gson the generic Map<String, Long> type for reading the exit-time JSON.
 */
package app.core.common.manager

import com.google.gson.reflect.TypeToken

class ExitTimesTypeToken : TypeToken<Map<String, Long>>()
