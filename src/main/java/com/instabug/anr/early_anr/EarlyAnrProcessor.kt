package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.model.a_2
import com.instabug.bganr.h_2
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.f_2
import com.instabug.commons.g_2
import com.instabug.commons.logging.b
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.model.State
import java.io.InputStream

class EarlyAnrProcessor(
    private val configurationsProvider: com.instabug.anr.configuration.b,
    private val infoExtractor: g_2
) : b {

    // Extracts all ANRs when the last migration time matches the crash migration time,
    // otherwise only those after the last migration time.
    fun collectAnrs(extractor: g_2, context: Context): List<*> {

        val crashMigrationTime = (com.instabug.crash.a_2.o.second as Number).toLong()

        val extractAllANRs = configurationsProvider.b() == crashMigrationTime

        if (extractAllANRs) {
            b("ANRs-V2 -> last migration time is ${configurationsProvider.b()}")
            return extractor.b(context)
        }

        return extractor.a(context, configurationsProvider.b()).c
    }



    companion object {

        fun buildAnrModel(anr: f_2, context: Context): a_2? {
            // With no input stream the ANR is skipped and nothing is written to disk.
            val contentStream = anr.d.invoke() as InputStream? ?: return null
            b("ANRs-V2 -> found Anr $anr and added for sync ")
            val state = State.f(context)
            val metadata = IncidentMetadata.Factory.a()
            // This text is passed to the report parser and stored on the model.
            val exceptionStackToLog = "ANRError: Application Not Responding for at least 5000 ms."
            val report = h_2.a(contentStream, exceptionStackToLog)

            // The millisecond timestamp is both the model id and the state file name.
            val id = System.currentTimeMillis().toString()
            val error = report.first
            val threads = report.second
            val disk = a_2.b
            val model = a_2(
                id,
                error.toString(),
                threads.toString(),
                exceptionStackToLog,
                state,
                metadata,
            )

            // The state file is written only when the model holds state, and this happens before
            // the model itself is saved.
            model.g?.let {
                val stateFile = DiskHelper.a(context, "ANR", id)
                disk.d(context, it, stateFile)
            }

            disk.c(context, model)
            model.l = "v2"
            model.m = true
            model.e = 1

            return model
        }
    }


}
