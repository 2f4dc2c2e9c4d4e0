package com.instabug.early_crash

import com.instabug.commons.CrashesHandler
import com.instabug.crash.models.Crash
import com.instabug.early_crash.caching.EarlyCrashCache
import com.instabug.early_crash.configurations.EarlyCrashConfiguration
import com.instabug.early_crash.model.CrashJsonMapper
import com.instabug.early_crash.network.AsyncCrashUploader
import com.instabug.early_crash.network.CrashUploader
import com.instabug.early_crash.threading.OperationRunner
import com.instabug.library.map.Mapper

/**
 * The inputs are stored under wider types: the mapper as Mapper<*, *> and the uploader as the
 * CrashUploader interface.
 */
internal class EarlyCrashHandler(
    cacheHandler: EarlyCrashCache,
    mapper: CrashJsonMapper,
    configurationProvider: EarlyCrashConfiguration,
    uploader: AsyncCrashUploader
) : CrashesHandler {

    private val cacheHandler: EarlyCrashCache = cacheHandler

    private val mapper: Mapper<*, *> = mapper

    private val configurationProvider: EarlyCrashConfiguration = configurationProvider

    private val uploader: CrashUploader = uploader

    private val timeout: Long = 3

    /** Keeps the crash for the next send while early crashes are on; false when it isn't kept here. */
    override fun handle(crash: Crash): Boolean {
        if (!configurationProvider.isCrashPending()) return false
        cacheHandler.insertCrash(crash.id.toLong(), (mapper as CrashJsonMapper).map(crash), OperationRunner.inlineRunner)
        return true
    }

    companion object
}
