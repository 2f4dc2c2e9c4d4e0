package com.instabug.library.screenshot.instacapture

/**
 * Chooses the view filters of the screenshots by hidden-view type.
 */
internal interface FilterTypeConfigurator
