// Stands in for Instabug's contract of a feature's settings handler: a() prepares the stored
// settings at init, a(response) takes them from the features response.
package com.instabug.commons.configurations

interface d_2 {
    fun a()
    fun a(response: String?)
}
