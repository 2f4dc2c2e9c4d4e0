// Stands in for the Instabug SDK's IBGSdkCoreEvent (not served by any registry): the events the
// SDK's core publishes to its parts.
package com.instabug.library.core.eventbus.coreeventbus

sealed class IBGSdkCoreEvent {
    object AppTokenChanged : IBGSdkCoreEvent()

    object OSVersionChanged : IBGSdkCoreEvent()

    object SdkVersionChanged : IBGSdkCoreEvent()

    /** The device went online. */
    object NetworkActivated : IBGSdkCoreEvent()

    /** The backend answered the features request with this JSON. */
    class FeaturesFetched(val response: String) : IBGSdkCoreEvent()

    sealed class Features : IBGSdkCoreEvent() {
        object Updated : Features()
    }

    sealed class V3Session : IBGSdkCoreEvent() {
        object V3SessionFinished : V3Session()

        /** A v3 session started, with its id. */
        class V3SessionStarted(val sessionId: String) : V3Session()
    }
}
