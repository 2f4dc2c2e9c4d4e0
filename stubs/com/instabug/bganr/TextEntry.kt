// Stands in for Instabug's one-line text model.
package com.instabug.bganr

data class TextEntry(val text: String)
