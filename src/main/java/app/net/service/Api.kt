package app.net.service

/**
 * The applet store's API ("{apiServer}/api/v1/mop/" and "/api/v2/mop/"), made by Retrofit from
 * RetrofitHolder's clients; its calls are declared here as the runtime comes to make them.
 */
interface Api
