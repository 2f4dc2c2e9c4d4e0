/*
 * Converts a State's items into a key-to-value request body map, reshaping the "ff" feature flag
 * item by request version. Version 0 drops it. Version 1 swaps it for the featureFlagsArrayToJson
 * form. Version 2 moves each flag into "experiments" as a formatted string. Other versions keep
 * the items as they are. A null state yields an empty map.
 */
package com.instabug.library.featuresflags

import com.instabug.library.featuresflags.HelperMethods.formatFeatureFlag
import com.instabug.library.featuresflags.mappers.featureFlagsArrayToJson
import com.instabug.library.model.State
import com.instabug.library.model.State.StateItem
import org.json.JSONArray

object EnhancementRequestBodyParams {

    internal fun buildRequestParams(
            state: State?,
            currentRequestVersion: Int,
            isTemporary: Boolean
    ): Map<String, Any?> = state?.getStateItems(isTemporary).let { items ->
        when (currentRequestVersion) {
            0 -> items?.filter { it.key != "ff" }.toParams()
            // Version 1 replaces the "ff" array with the object built by featureFlagsArrayToJson,
            // under the same key.
            1 -> items?.apply {
                this.firstOrNull { it.key == "ff" }?.let { featureFlagItem ->
                    this.remove(featureFlagItem)
                    val formattedFeatureFlags = featureFlagsArrayToJson(featureFlagItem.value as JSONArray)
                    this.add(StateItem("ff", formattedFeatureFlags))
                }
            }.toParams()
            // Example: ff [{key:a,value:x},{key:b}] appends "a -> x" and "b" to an existing
            // experiments array. If there is none, it adds a new experiments item at the end. This
            // mutates the list from getStateItems.
            2 -> items?.apply {
                this.firstOrNull { it.key == "ff" }?.let { featureFlagItem ->
                    this.remove(featureFlagItem)
                    this.firstOrNull { it.key == "experiments" }?.run {
                        (featureFlagItem.value as JSONArray).let { flags ->
                            (0 until flags.length()).forEach { index ->
                                flags.getJSONObject(index).formatFeatureFlag().let {
                                    (this.value as JSONArray).put(it)
                                }
                            }
                        }
                    } ?: StateItem(
                            "experiments",
                            (featureFlagItem.value as JSONArray).let { flags ->
                                JSONArray().also {
                                    (0 until flags.length()).forEach { index ->
                                        flags.getJSONObject(index).formatFeatureFlag().let { flag ->
                                            it.put(flag)
                                        }
                                    }
                                }
                            }
                    ).let {
                        // This is reached only when no experiments item existed, because run on an
                        // existing one returns Unit and skips the elvis.
                        this.add(it)
                    }
                }
            }.toParams()
            else -> items.toParams()
        }
    }

    /**
     * Items with a null key are dropped, and when two items share a key the later one wins.
     */
    private fun List<StateItem>?.toParams() = this?.filter {
        it.key != null
    }?.associate { it.key!! to it.value } ?: emptyMap()

}
