// Stands in for Instabug's marker of early-crash syncers (CrashSender, RetryCrashSyncer); their
// work runs as MultiTaskRunnable cases 14 and 13.
package com.instabug.early_crash.network

interface d_2
