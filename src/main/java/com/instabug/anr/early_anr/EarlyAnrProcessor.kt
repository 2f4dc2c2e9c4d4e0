/*
 * Turns raw ANR records from an extractor into AnrIncident reports. collectAnrs compares the
 * provider's last migration time with the crash migration time to decide whether to take every
 * record or only later ones. buildAnrModel then parses one record's trace stream, pairs it with
 * device state and metadata, writes the state to disk and attaches files.
 */
package com.instabug.anr.early_anr

import android.content.Context
import com.instabug.anr.model.AnrIncident
import com.instabug.bganr.TraceParser
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.f_2
import com.instabug.commons.g_2
import com.instabug.commons.logging.b
import com.instabug.commons.models.IncidentMetadata
import com.instabug.library.model.State
import java.io.InputStream

class EarlyAnrProcessor(
    val configurationsProvider: com.instabug.anr.configuration.b,
    val infoExtractor: g_2
) {

    // Extracts all ANRs when the last migration time matches the crash migration time,
    // otherwise only those after the last migration time.
    fun collectAnrs(extractor: g_2, context: Context): List<f_2> {

        // The second element of o must be a Number, or the cast throws.
        val crashMigrationTime = (com.instabug.crash.a_2.o.second as Number).toLong()

        val extractAllANRs = configurationsProvider.b() == crashMigrationTime

        if (extractAllANRs) {
            b("ANRs-V2 -> last migration time is ${configurationsProvider.b()}")
            return extractor.b(context)
        }

        return extractor.a(context, configurationsProvider.b()).c
    }



    companion object {

        fun buildAnrModel(anr: f_2, context: Context): AnrIncident? {
            // A null stream from d ends the build early with null, before logging or any disk
            // work.
            val contentStream = anr.d.invoke() as InputStream? ?: return null
            b("ANRs-V2 -> found Anr $anr and added for sync ")
            val state = State.getState(context)
            val metadata = IncidentMetadata.Factory.getMetadata()
            val exceptionStackToLog = "ANRError: Application Not Responding for at least 5000 ms."
            val report = TraceParser.parse(contentStream, exceptionStackToLog)

            // This millisecond timestamp is both the incident id and the name of its state
            // directory below.
            val id = System.currentTimeMillis().toString()
            val error = report.first
            val threads = report.second
            val disk = AnrIncident.AnrIncidentFactory
            val model = AnrIncident(
                id,
                threads.toString(),
                error.toString(),
                exceptionStackToLog,
                state,
                metadata,
            )

            model.state?.let {
                val stateFile = DiskHelper.getIncidentDirectory(context, "ANR", id)
                disk.writeState(context, it, stateFile)
            }

            // These fields are set before attachFiles, so it sees the final model.
            model.schemaVersion = "v2"
            model.isReported = true
            model.sequence = 1
            disk.attachFiles(context, model)

            return model
        }
    }


}
