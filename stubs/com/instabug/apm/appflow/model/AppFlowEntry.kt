// Stands in for Instabug APM's AppFlowEntry: a session's app flow as its payload lists it (the stored
// flow, ordered by its start time).
package com.instabug.apm.appflow.model

typealias AppFlowEntry = AppFlow
