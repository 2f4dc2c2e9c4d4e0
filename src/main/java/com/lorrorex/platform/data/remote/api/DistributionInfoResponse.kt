package com.lorrorex.platform.data.remote.api

/** The distribution's info as the server sends it: the project and the user it belongs to. */
data class DistributionInfoResponse(val data: DistributionData) {
    data class DistributionData(val project: ProjectData, val user: UserData) {
        data class ProjectData(val id: String)

        data class UserData(val id: String)
    }
}
