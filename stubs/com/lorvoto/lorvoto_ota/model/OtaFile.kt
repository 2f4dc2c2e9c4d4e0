// Stands in for the over-the-air translation SDK's file entry (com.lorvoto.lorvoto_ota), which no
// registry serves: where a language's translation file is.
package com.lorvoto.lorvoto_ota.model

class OtaFile(val fileURL: String?, val languageCode: String?)
