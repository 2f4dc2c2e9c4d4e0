// Stands in for the over-the-air translation SDK's error (com.lorvoto.lorvoto_ota), which no
// registry serves.
package com.lorvoto.lorvoto_ota

class LorvotoError(val message: String)
