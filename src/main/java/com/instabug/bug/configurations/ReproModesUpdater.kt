package com.instabug.bug.configurations

internal object ReproModesUpdater : ReproModesCallback {

    /**
     * Apply the repro modes to our default values
     *
     * @param modesMap repro modes by key, key 1 holds the repro steps mode
     */
    override fun applyModes(modesMap: Map<Int, Int>) {
        // A missing key 1 keeps both flags; mode 1 enables steps only, 2 or more adds screenshots.
        modesMap[1]?.let { mode ->
            BugConfigurationsProvider.setReproStepsEnabled(mode > 0)
            BugConfigurationsProvider.setReproScreenshotsEnabled(mode > 1)
        }
    }
}
