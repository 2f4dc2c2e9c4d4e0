/*
 * Wraps an existing Resources so that text and string lookups first ask LorvotoRepository for a
 * translation, keyed by the resource's entry name. When the repository returns null, the normal
 * resource is used. Plural and array lookups go straight to the wrapped object and are never
 * translated.
 */
package com.lorvoto.lorvoto_ota

import android.content.res.Resources

internal class LorvotoResources(
    private val repository: LorvotoRepository,
    private val resources: Resources,
) : Resources(resources.assets, resources.displayMetrics, resources.configuration) {
    override fun getText(id: Int): CharSequence = getTranslation(id) ?: super.getText(id)

    override fun getQuantityText(id: Int, quantity: Int): CharSequence = resources.getQuantityText(id, quantity)

    override fun getString(id: Int): String = getTranslation(id) ?: super.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any?): String {
        val translation = getTranslation(id)
        // The translation is formatted with the default locale, so it needs the same placeholders
        // as the original string, or format throws.
        return translation?.format(*formatArgs) ?: super.getString(id, *formatArgs)
    }

    override fun getQuantityString(id: Int, quantity: Int): String = resources.getQuantityString(id, quantity)

    override fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any?): String =
        resources.getQuantityString(id, quantity, *formatArgs)

    override fun getStringArray(id: Int): Array<String> = resources.getStringArray(id)

    override fun getTextArray(id: Int): Array<CharSequence> = resources.getTextArray(id)

    override fun getText(id: Int, def: CharSequence?): CharSequence = getTranslation(id) ?: super.getText(id, def)

    private fun getTranslation(id: Int): String? {
        // For R.string.app_title the entry name is "app_title"; an unknown id makes
        // getResourceEntryName throw.
        val entryName = resources.getResourceEntryName(id)
        return repository.getText(entryName)
    }
}
