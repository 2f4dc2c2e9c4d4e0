// Stands in for Instabug's common Session model (the id a core or feature session is known by).
package com.instabug.library.model.common

interface Session {
    val id: String
}
