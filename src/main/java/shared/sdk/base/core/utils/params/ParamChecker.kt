package shared.sdk.base.core.utils.params

import org.json.JSONObject

/**
 * Checks of a JS API call's parameters.
 */
object ParamChecker {

    /**
     * A call without parameters, or with an empty object, has nothing to act on.
     */
    @JvmStatic
    fun isInvalid(param: JSONObject?): Boolean = param == null || param.length() == 0
}
