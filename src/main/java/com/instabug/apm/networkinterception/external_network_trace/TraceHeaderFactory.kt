/*
 * Builds a trace header for an outgoing request from the currently mapped token. The token is
 * cached with its hash, so the hash is recomputed only when a different token is mapped. The
 * factory returns null when no pair is cached or when ApmConfig has external network tracing
 * turned off. The header value joins the hashed token, the request time and a random non-zero
 * trace id with hyphens.
 */
package com.instabug.apm.networkinterception.external_network_trace

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.di.Md5Generator
import com.instabug.library.factory.ParameterizedFactory
import com.instabug.library.tokenmapping.TokenMappingConfigurationsImpl
import kotlin.random.Random
import kotlin.random.nextUInt

public class TraceHeaderFactory(
    private val tokenMappingConfigs: TokenMappingConfigurationsImpl,
    private val configurationProvider: ApmConfig,
    private val timestampProvider: TimestampProviderMillis,
    private val md5Generator: Md5Generator
) : ParameterizedFactory<Long?, ExternalNetworkTraceHeader?> {

    class EmptyHolder
    private var cachedToken: TokenPair? = null

    override fun create(timestamp: Long?): ExternalNetworkTraceHeader? {
        val token = tokenMappingConfigs.getMappedToken()
        // Rebuild the cached token when nothing is cached or a different token is mapped
        if (cachedToken == null || (token != null && token != cachedToken?.currentToken)) {
            // If the mapped token or its hash is null, the cache becomes null. A null token while
            // a pair is cached skips this block, so the old pair stays.
            cachedToken = token?.run {
                md5Generator(this)?.let { TokenPair(this, it) }
            }
        }

        return cachedToken?.takeIf {
            configurationProvider.isExternalNetworkTraceEnabled()
        }?.let {
            var requestTime = timestamp

            // A null timestamp from the caller falls back to the current time from
            // timestampProvider.
            if (requestTime == null) {
                requestTime = timestampProvider()
            }

            // The range starts at 1, so the id is never zero. toLong keeps large values positive,
            // for example 4294967295.
            val traceId = Random.nextUInt(1U..UInt.MAX_VALUE).toLong()
            // For example, hash abc, time 1000 and id 42 give the value abc-1000-42.
            ExternalNetworkTraceHeader(
                traceId = traceId,
                timestampMillis = requestTime,
                headerValue = "${it.hashedToken}-$requestTime-$traceId"
            )
        }
    }
}
