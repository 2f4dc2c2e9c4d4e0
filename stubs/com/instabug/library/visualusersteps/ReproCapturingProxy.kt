// Stands in for the Instabug SDK's ReproCapturingProxy (not served by any registry): a capturer of
// reproduction steps (user steps, screenshots), which the SDK's parts turn on for their reports.
package com.instabug.library.visualusersteps

interface ReproCapturingProxy

interface ReproStepsCapturingProxy : ReproCapturingProxy

interface ScreenshotsCapturingProxy : ReproCapturingProxy
