/*
 * Models an ANR incident and builds it in one of two ways: from a trace stream, or from the
 * exception stack of a live ANR. Both factory paths turn the error and the threads into JSON
 * strings and use the current time in milliseconds as the incident id. When a state is present,
 * they enrich it, copy visual user steps into the incident directory, and write the state to a
 * file there, storing the result as the state's URI. Both paths finish by adding the extra
 * attachment files registered with the core. The incident directory is derived from "ANR" and the
 * id, so the id must be fixed before any disk step runs.
 */
package com.instabug.anr.model

import android.content.Context
import android.net.Uri

import com.instabug.bganr.TraceParser
import com.instabug.commons.AttachmentsHolder
import com.instabug.commons.BasicAttachmentsHolder
import com.instabug.commons.caching.DiskHelper
import com.instabug.commons.di.CommonsLocator
import com.instabug.commons.models.Incident
import com.instabug.commons.models.IncidentMetadata
import com.instabug.commons.threading.ThreadsParser
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.core.InstabugCore
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.internal.storage.AttachmentsUtility
import com.instabug.library.internal.storage.DiskUtils
import com.instabug.library.internal.storage.cache.db.userAttribute.UserAttributesDbHelper
import com.instabug.library.internal.storage.operation.WriteStateToFileDiskOperation
import com.instabug.library.logging.InstabugLog
import com.instabug.library.logging.InstabugUserEventLogger
import com.instabug.library.model.Attachment
import com.instabug.library.model.Report
import com.instabug.library.model.State
import com.instabug.library.settings.SettingsManager
import com.instabug.library.user.UserEvent
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.ReportHelper
import com.instabug.library.util.memory.MemoryUtils

import java.io.File
import java.io.FileInputStream

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the error and the threads as JSON strings, together with the captured state; attachments
 * go through a private BasicAttachmentsHolder.
 */
class AnrIncident : AttachmentsHolder, Incident {

    /**
     * Defaults to ANR; fromStream reassigns it to BG_ANR for background ANRs, which is why it is a
     * var.
     */
    override var type: Incident.Type = Incident.Type.ANR
    override val metadata: IncidentMetadata
        get() = _metadata

    val incidentId: String
    private val _metadata: IncidentMetadata
    var state: State? = null
    var threadsJson: String? = null
    var exceptionJson: String? = null
    var message: String? = null
    var schemaVersion: String = "v1"
    var isReported: Boolean = false
    var sequence: Int = 0
    var activityName: String? = null
    var name: String? = null

    /**
     * Sets only the id and the metadata; the state, the JSON payloads and the message keep their
     * null or default values.
     */
    constructor(
        incidentId: String,
        metadata: IncidentMetadata
    ) {
        this.incidentId = incidentId
        this._metadata = metadata
    }

    /**
     * Delegates to the two-argument constructor first, then fills in the state, the payloads and
     * the message.
     */
    constructor(
        incidentId: String,
        threadsJson: String?,
        exceptionJson: String?,
        message: String?,
        state: State?,
        metadata: IncidentMetadata
    ) : this(incidentId, metadata) {
        this.state = state
        this.threadsJson = threadsJson
        this.exceptionJson = exceptionJson
        this.message = message
    }

    /**
     * Resolves the same directory that the factory uses for the state file and the copied visual
     * steps.
     */
    override fun getAnrDirectory(context: Context): File {
        return DiskHelper.getIncidentDirectory(context, "ANR", incidentId)
    }

    /**
     * Reads through to the private holder on each access, so attachments added by the factory show
     * up here.
     */
    override val attachments: MutableList<Attachment>
        get() = _attachments.attachments

    private val _attachments: BasicAttachmentsHolder = BasicAttachmentsHolder()

    /**
     * Groups the creation steps; attachFiles, writeState and addVisualUserSteps are also callable
     * on their own.
     */
    object AnrIncidentFactory {
        private const val ERROR_MESSAGE = "ANRError: Application Not Responding for at least 5000 ms."
        private const val BG_ERROR_MESSAGE = "An ANR is detected while the app is in the background."

        /**
         * Attempts to create a new ANR incident from the latest ANR stream.
         *
         * @param context current context passed
         * @param runningSessionId directory whose visual user steps get attached to the incident
         * @param state currently parsed [State]
         * @return the created [AnrIncident]
         */
        fun fromStream(
            context: Context,
            stream: FileInputStream?,
            state: State?,
            metadata: IncidentMetadata,
            activityName: String?,
            runningSessionId: File?,
            isBackgroundANR: Boolean
        ): AnrIncident {
            // A background ANR gets its own message, and that message is passed to the trace
            // parser as well.
            val message = if (isBackgroundANR)
                BG_ERROR_MESSAGE
            else
                ERROR_MESSAGE
            val type = if (isBackgroundANR)
                Incident.Type.BG_ANR
            else
                Incident.Type.ANR

            // The pair's first item must be a JSONObject (the error) and its second a JSONArray
            // (the threads), or the casts below throw ClassCastException.
            val logPayload = TraceParser.parse(stream, message)

            // The millisecond timestamp also names the incident directory, which the state file
            // and the visual steps below are written into.
            val id = System.currentTimeMillis().toString()
            val exceptionJson = logPayload.first as JSONObject
            val threadsJson = logPayload.second as JSONArray
            val incident = AnrIncident(
                id,
                threadsJson.toString(),
                exceptionJson.toString(),
                message,
                state,
                metadata
            )
            incident.activityName = activityName
            incident.type = type
            // With a null state, no visual steps are copied and no state file is written, but
            // extra attachments are still added.
            val anrState = incident.state
            if (anrState != null) {
                if (isBackgroundANR) {
                    // Set before writeState so that the persisted state records the background
                    // status.
                    anrState.appStatus = "background"
                }

                addVisualUserSteps(incident, context, runningSessionId)
                // Runs after the state changes above, so the written file reflects them.
                writeState(context, anrState, DiskHelper.getIncidentDirectory(context, "ANR", id))
            }
            attachFiles(context, incident)
            return incident
        }

        /**
         * Creates a new ANR incident.
         *
         * @param currentExceptionStack Stack exception at the time of the ANR.
         * @param currentExceptionMessage Cause of exception
         * @param metadata metadata of the incident along with the customFields.
         * @return incident corresponding to the ANR, or null when no application context is available
         */
        fun create(
            currentExceptionStack: String, currentExceptionMessage: String?,
            metadata: IncidentMetadata
        ): AnrIncident? {
            // Without an application context the method returns null and writes nothing to disk.
            val context = Instabug.getApplicationContext()
            if (context == null) {
                InstabugSDKLogger.logError(
                    "IBG-CR",
                    "Couldn't create a new instance of ANR due to a null context."
                )
                return null
            }

            // Builds the thread dump and the error JSON, using the given stack under the fixed ANR
            // error message.
            val logPayload = ThreadsParser(
                ThreadsParser.ThreadParsingStrategy.Default,
                ThreadsParser.ErrorParsingStrategy.Custom(ERROR_MESSAGE, currentExceptionStack),
                null,
                60
            )

            val threadsJson = logPayload.threadsJson.toString()
            val exceptionJson = logPayload.errorJson.toString()
            val id = System.currentTimeMillis().toString()
            // Captures the current state; everything below runs only if this is non-null.
            val state = State.getState(context)
            val incident = AnrIncident(
                id,
                threadsJson,
                exceptionJson,
                currentExceptionMessage,
                state,
                metadata
            )
            val anrState = incident.state
            if (anrState != null) {
                // The context is fetched again for the memory and feature checks.
                val currentContext = Instabug.getApplicationContext()
                // User events are gathered only when memory is not low and the feature is enabled;
                // a JSONException is logged and leaves userEvents unset.
                if (currentContext != null && !MemoryUtils.isLowMemory(currentContext) &&
                    InstabugCore.getFeatureState("USER_EVENTS") == Feature.State.ENABLED
                ) {
                    try {
                        anrState.userEvents = UserEvent.toJsonArray(
                            InstabugUserEventLogger.getInstance().getUserEvents(anrState.context)
                        ).toString()
                    } catch (e: JSONException) {
                        InstabugSDKLogger.logException(
                            "IBG-CR",
                            "Got error while parsing user events logs",
                            e
                        )
                    }
                }

                if (SettingsManager.getInstance().getOnReportCreatedListener() == null) {
                    // Collect the user data only when no report-created listener is set.
                    anrState.surveysInfo = SettingsManager.getInstance().getSurveysInfo()
                    anrState.userConsents = State.Builder.getUserConsents(anrState.context)
                    if (InstabugCore.getFeatureState("USER_DATA") == Feature.State.ENABLED) {
                        anrState.userData = SettingsManager.getInstance().getUserData()
                    }
                    if (InstabugCore.getFeatureState("INSTABUG_LOGS") == Feature.State.ENABLED) {
                        anrState.instabugLogs = InstabugLog.getLogs()
                    }
                }

                // Read in every case, whether or not a report-created listener is set.
                anrState.userAttributes = UserAttributesDbHelper.getUserAttributes()

                val isDynamicSDKVersionEnabled =
                    CommonsLocator.getConfigurationsProvider().isDynamicSdkVersionEnabled()
                if (isDynamicSDKVersionEnabled)
                    anrState.updateSdkVersion()
                val isWatchableSpansEnabled =
                    CommonsLocator.getConfigurationsProvider().isWatchableSpansEnabled()
                // Visual steps come from the current session's watchable-spans directory, and only
                // when that setting is on.
                if (isWatchableSpansEnabled) {
                    addVisualUserSteps(
                        incident,
                        context,
                        CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory
                    )
                }

                // Runs after the data collection, so the listener's report is applied on top of
                // the gathered fields before the state is saved.
                triggerBeforeReportSubmitHandler(anrState)

                // Written last, so the state file contains every field set above.
                writeState(context, anrState, DiskHelper.getIncidentDirectory(context, "ANR", id))
            }

            // attach files
            attachFiles(context, incident)

            return incident
        }

        /**
         * Invokes the registered [Report.OnReportCreatedListener], if any, and applies a new
         * [Report] to the given state.
         * @param anrState current [State] the report is applied to
         */
        private fun triggerBeforeReportSubmitHandler(anrState: State): Report {
            // An exception thrown by the listener is logged and swallowed, so the report is still
            // applied in whatever form the listener left it. With no listener, an empty report is
            // applied.
            val listener = SettingsManager.getInstance().getOnReportCreatedListener()
            val report = Report()
            try {
                listener?.onReportCreated(report)
            } catch (e: Exception) {
                InstabugSDKLogger.logException(
                    "IBG-Core",
                    "Exception occurred in report Submit Handler ",
                    e
                )
            }
            ReportHelper.update(anrState, report)
            return report
        }

        // Adds every extra attachment file that resolves to a URI; a null or empty map adds
        // nothing, and entries whose URI resolves to null are skipped.
        fun attachFiles(context: Context, anrIncident: AnrIncident) {
            val attachments = InstabugCore.getExtraAttachmentFiles()
            if (attachments != null && attachments.size >= 1) {
                for ((key, value) in attachments) {
                    var localPath: Uri? = key
                    val type = value
                    localPath = AttachmentsUtility.getAttachmentUri(context, localPath, type)
                    if (localPath != null) {
                        anrIncident._attachments.addAttachment(localPath, Attachment.Type.ATTACHMENT_FILE, false)
                    }
                }
            }
        }

        // Writes the state's JSON to an "anr_state" file inside the directory and stores the
        // result of the write operation as the state's URI.
        fun writeState(context: Context, anrState: State, directory: File) {
            val stateFile = DiskHelper.getStateFile(directory, "anr_state")
            val result = DiskUtils(context)
                .writeOperation(WriteStateToFileDiskOperation(stateFile, anrState.toJson()))
                .execute()
            anrState.stateUri = result
        }

        // Copies visual user steps from the given folder into the incident directory and attaches
        // them; a null folder does nothing.
        fun addVisualUserSteps(
          anrIncident: AnrIncident,
          context: Context,
          folder: File?
        ) {
            if (folder == null) {
                return
            }

            val incidentId = anrIncident.incidentId
            val incidentFolder = DiskHelper.getIncidentDirectory(context, "ANR", incidentId)
            // Returns the copied path and a flag; a null path means no attachment is added,
            // otherwise the flag is passed on to the attachment.
            val visualStepsData = DiskHelper.copyVisualUserSteps(context, incidentId, incidentFolder, folder)
            if (visualStepsData.first == null) {
                return
            }
            anrIncident._attachments.addAttachment(
              Uri.parse(visualStepsData.first as String),
              Attachment.Type.VISUAL_USER_STEPS,
              visualStepsData.second as Boolean
            )

        }
    }
}
