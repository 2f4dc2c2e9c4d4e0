// Stands in for the Instabug SDK's DevicePerformanceClassHelper (not served by any registry): the core
// hands it to its limit applier, whose stand-in scales no limit, so it asks it nothing.
package com.instabug.library.performanceclassification

class DevicePerformanceClassHelper
