// Stands in for Instabug APM's network log model (APMNetworkLog): what is recorded of one request.
package com.instabug.apm.model

open class APMNetworkLog {
    open var url: String? = null
    open var method: String? = null
    open var responseCode: Int = 0
    private var radio: String? = null
    private var carrier: String? = null
    private var carrierUnknown: Boolean = false

    /** The short setter name the callers use for [url]. */
    @JvmName("updateUrl")
    fun setUrl(url: String?) {
        this.url = url
    }

    fun setRadio(radio: String?) {
        this.radio = radio
    }

    fun getRadio(): String? = radio

    fun setCarrier(carrier: String?) {
        this.carrier = carrier
    }

    fun getCarrier(): String? = carrier

    fun setCarrierUnknown(unknown: Boolean) {
        carrierUnknown = unknown
    }

    fun isCarrierUnknown(): Boolean = carrierUnknown
}
