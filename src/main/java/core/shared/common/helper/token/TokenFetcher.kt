package core.shared.common.helper.token

import tsch.stech.qtech.util.LoginHelper

/** Hands the signed-in user's login token to a page that asks for it (the web container's kefu links). */
object TokenFetcher {

    fun interface TokenCallback {
        fun onToken(token: String)
    }

    /** Answers at once with the stored token; nothing when logged out. */
    @JvmStatic
    fun fetchToken(callback: TokenCallback) {
        val token = LoginHelper.getToken()
        if (!token.isNullOrEmpty()) callback.onToken(token)
    }
}
