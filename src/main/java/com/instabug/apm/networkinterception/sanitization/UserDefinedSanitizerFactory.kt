/*
 * Stands for a user-defined sanitizer factory. create delegates to resetSanitizer, which asks the
 * repository for its network log listener, discards the result and returns null.
 */
package com.instabug.apm.networkinterception.sanitization

import com.instabug.apm.configuration.ApmConfig
import com.instabug.apm.logger.internal.InternalLogger
import com.instabug.apm.model.APMNetworkLog
import com.instabug.apm.networkinterception.map.APMNetworkLogSnapshotMapper
import com.instabug.apm.networkinterception.repository.NetworkInterceptionRepositoryImpl
import com.instabug.apm.sanitization.Sanitizer
import com.instabug.library.factory.Factory

public class UserDefinedSanitizerFactory(
    private val mapper: APMNetworkLogSnapshotMapper?,
    private val apmConfigurationProvider: ApmConfig,
    private val networkInterceptionRepo: NetworkInterceptionRepositoryImpl,
    logger: InternalLogger,
) : Factory<Sanitizer<APMNetworkLog>> {

    /**
     * SanitizerListFactory calls resetSanitizer directly, so both paths get the same result.
     */
    override fun create(): Sanitizer<APMNetworkLog>? = resetSanitizer()

    internal fun resetSanitizer(): Sanitizer<APMNetworkLog>? {
        networkInterceptionRepo.getNetworkLogListener()

        return null
    }
}
