// Stands in for the Instabug SDK's lifecycle trackers (not served by any registry): the tracker
// that the activity and Compose lifecycle monitors feed, and the activity tracker.
package com.instabug.library.tracking

import com.instabug.library.visualusersteps.ReproStepsCapturingProxy

interface TrackingHandler

class LifeCycleTracker : TrackingHandler

class ActivityLifeCycleTracker(val tracker: LifeCycleTracker)

class IBGComposeLifeCycleMonitor(val tracker: LifeCycleTracker, val reproStepsProxy: ReproStepsCapturingProxy)

class ActivityTracker
