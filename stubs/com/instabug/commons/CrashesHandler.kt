// Stands in for Instabug's marker for crash handlers (EarlyCrashHandler).
package com.instabug.commons

interface CrashesHandler
