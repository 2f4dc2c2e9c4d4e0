/*
 * Describes, for Gson deserialization, a JSON message whose top level carries a body, a config, a
 * version string, a service and a type. Each nested class maps one JSON object through its
 * SerializedName keys. Only service and its type are public, so callers can read just the service
 * type; the other fields stay private and show up only through the generated equals, hashCode and
 * toString.
 */
package com.torriria.wallet.widgets.webview.fcl.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection rather than through this constructor, so a missing
 * JSON key can leave a non-null property holding null.
 */
internal data class FclViewReadyResponse(
    @SerializedName("body")
    private val body: Body,
    @SerializedName("config")
    private val config: Config,
    @SerializedName("fclVersion")
    private val fclVersion: String,
    @SerializedName("service")
    val service: Service,
    @SerializedName("type")
    private val type: String,
) {
    /**
     * Because data is typed Any, Gson builds it from whatever JSON appears there, as maps, lists,
     * strings, numbers or booleans.
     */
    data class Body(
        @SerializedName("data")
        private val data: Any,
        @SerializedName("extensions")
        private val extensions: List<Extension>,
        @SerializedName("timestamp")
        private val timestamp: Long,
    ) {
        data class Extension(
            @SerializedName("endpoint")
            private val endpoint: String,
            @SerializedName("f_type")
            private val fType: String,
            @SerializedName("f_vsn")
            private val fVsn: String,
            @SerializedName("id")
            private val id: String,
            @SerializedName("identity")
            private val identity: Identity,
            @SerializedName("method")
            private val method: String,
            @SerializedName("provider")
            private val provider: Provider,
            @SerializedName("type")
            private val type: String,
            @SerializedName("uid")
            private val uid: String,
        ) {
            data class Identity(
                @SerializedName("address")
                private val address: String,
            )

            data class Provider(
                @SerializedName("address")
                private val address: String,
                @SerializedName("description")
                private val description: String,
                @SerializedName("icon")
                private val icon: String,
                @SerializedName("name")
                private val name: String,
            )
        }
    }

    data class Config(
        @SerializedName("app")
        private val app: App,
        @SerializedName("client")
        private val client: Client,
        @SerializedName("discoveryAuthnInclude")
        private val discoveryAuthnInclude: List<Any?>,
        @SerializedName("services")
        private val services: Services,
    ) {
        /**
         * Has no fields, so Gson accepts the app object but drops everything inside it; Services
         * below behaves the same way.
         */
        class App

        data class Client(
            @SerializedName("fclLibrary")
            private val fclLibrary: String,
            @SerializedName("fclVersion")
            private val fclVersion: String,
            @SerializedName("hostname")
            private val hostname: String,
        )

        class Services
    }

    /**
     * The only nested type reachable from outside, exposing the message's service type.
     */
    data class Service(
        @SerializedName("type")
        val type: String,
    )
}
