/*
 * Reports an update's outcome: translations updated, failure with its error, or none needed.
 */
package com.lorvoto.lorvoto_ota

interface LorvotoCallback {
    fun onTranslationsUpdated()
    fun onFailure(error: LorvotoError)
    fun onUpdateNotNeeded()
}
