package com.game.sdk.bean

import java.io.Serializable

/**
 * Base of the game SDK's server beans.
 */
open class BaseBean : Serializable
