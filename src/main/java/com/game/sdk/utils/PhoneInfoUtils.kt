/*
 * Caches Android Build device properties in one shared instance. Each getter copies its Build
 * field into a private string on a call where Utils.isEmpty reports that string empty, then
 * returns the stored value. Later calls return that stored value.
 */
package com.game.sdk.utils

import android.os.Build
import kotlin.LazyThreadSafetyMode

class PhoneInfoUtils {

    companion object {
        /**
         * SYNCHRONIZED lazy mode makes concurrent first accesses from several threads all get the
         * same single instance.
         */
        val INSTANCE: PhoneInfoUtils by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PhoneInfoUtils()
        }
    }

    /**
     * Every cache starts as an empty string, so the first call to each getter takes the Build read
     * branch.
     */
    private var buildModel = ""
    private var buildBrand = ""
    private var buildBoard = ""
    private var buildFingerpring = ""
    private var buildSerial = ""
    private var buildManufacturer = ""
    private var buildProduct = ""
    private var buildDevice = ""

    fun getBoard(): String {
        if (Utils.isEmpty(buildBoard)) {
            buildBoard = Build.BOARD
        }
        return buildBoard
    }

    fun getBrand(): String {
        if (Utils.isEmpty(buildBrand)) {
            buildBrand = Build.BRAND
        }
        return buildBrand
    }

    fun getFingerpring(): String {
        if (Utils.isEmpty(buildFingerpring)) {
            buildFingerpring = Build.FINGERPRINT
        }
        return buildFingerpring
    }

    /**
     * Backs getMODE, which returns Build.MODEL.
     */
    fun getMODE(): String {
        if (Utils.isEmpty(buildModel)) {
            buildModel = Build.MODEL
        }
        return buildModel
    }

    /**
     * Returns whatever the platform reports in Build.SERIAL; the result is cached like the other
     * fields.
     */
    fun getSerial(): String {
        if (Utils.isEmpty(buildSerial)) {
            buildSerial = Build.SERIAL
        }
        return buildSerial
    }

    fun getManufacturer(): String {
        if (Utils.isEmpty(buildManufacturer)) {
            buildManufacturer = Build.MANUFACTURER
        }
        return buildManufacturer
    }

    fun getProduct(): String {
        if (Utils.isEmpty(buildProduct)) {
            buildProduct = Build.PRODUCT
        }
        return buildProduct
    }

    fun getDevice(): String {
        if (Utils.isEmpty(buildDevice)) {
            buildDevice = Build.DEVICE
        }
        return buildDevice
    }


}
