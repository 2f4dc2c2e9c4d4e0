// Stands in for Instabug's store of the incidents each session saw (crash, ANR, fatal hang, ...),
// kept in its own SQLite table; a null incident id records that the type was watched but nothing
// happened.
package com.instabug.commons.session

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.instabug.commons.models.Incident

class SessionIncidentStoreImpl(context: Context) : SessionIncidentStore, IncidentStore {

    private val helper = object : SQLiteOpenHelper(context, "instabug_session_incidents.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE session_incident (session_id TEXT NOT NULL, incident_id TEXT, incident_type TEXT NOT NULL, validation_status INTEGER DEFAULT 0)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    @Synchronized
    override fun addIncident(sessionId: String, incidentId: String?, incidentType: Incident.Type) {
        helper.writableDatabase.insert("session_incident", null, ContentValues().apply {
            put("session_id", sessionId)
            put("incident_id", incidentId)
            put("incident_type", incidentType.name)
        })
    }

    override fun insertIncident(sessionId: String, incidentId: String?, incidentType: Incident.Type) =
        addIncident(sessionId, incidentId, incidentType)

    override fun saveIncident(incident: Incident) = Unit

    @Synchronized
    override fun removeIncident(sessionId: String, incidentType: Incident.Type) {
        helper.writableDatabase.delete(
            "session_incident", "session_id = ? AND incident_type = ?", arrayOf(sessionId, incidentType.name)
        )
    }

    @Synchronized
    override fun removeSessions(sessionIds: List<String>) {
        sessionIds.forEach { helper.writableDatabase.delete("session_incident", "session_id = ?", arrayOf(it)) }
    }

    @Synchronized
    override fun filterSessions(sessionIds: List<String>): List<SessionIncident> {
        if (sessionIds.isEmpty()) return emptyList()
        val marks = sessionIds.joinToString(",") { "?" }
        return helper.readableDatabase.query(
            "session_incident", arrayOf("session_id", "incident_id", "incident_type"),
            "session_id IN ($marks)", sessionIds.toTypedArray(), null, null, "rowid"
        ).use { c ->
            generateSequence { if (c.moveToNext()) c else null }.map {
                SessionIncident(it.getString(0), it.getString(1), Incident.Type.valueOf(it.getString(2)))
            }.toList()
        }
    }

    override fun mapSessionIncidents(sessionIds: List<String>): Map<String, Map<String, Incident.Type>> =
        filterSessions(sessionIds).filter { it.incidentId != null }.groupBy { it.sessionId }
            .mapValues { (_, list) -> list.associate { it.incidentId!! to it.type } }

    override fun registerListener(listener: SessionIncident) = Unit

    override fun updateIncidentCount(sessionId: String, incidentType: Incident.Type, count: Int) = Unit
}
