package core.common.app.net

/**
 * HTTP DNS set-up, started by the splash after consent. No DNS service is reached here: host
 * names resolve through the system resolver, so [init] only records that it ran.
 */
class HttpDnsHelper private constructor() {

    var initialized = false
        private set

    fun init() {
        initialized = true
    }

    companion object {
        private val instance = HttpDnsHelper()

        @JvmStatic
        fun getInstance(): HttpDnsHelper = instance
    }
}
