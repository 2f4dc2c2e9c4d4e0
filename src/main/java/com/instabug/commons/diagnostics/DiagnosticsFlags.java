/*
 * Declares preference key/default pairs: crash diagnostics availability defaults to true, and the
 * exit-info time baseline defaults to -1.
 */
package com.instabug.commons.diagnostics;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class DiagnosticsFlags {

    public static final Pair<String, Object> crashDiagnosticsFlag = TuplesKt.to("is_crash_diagnostics_available", Boolean.TRUE);

    public static final Pair<String, Long> osExitInfoTimeBaseline = new Pair<>("os_exit_info_time_baseline", -1L);
}
