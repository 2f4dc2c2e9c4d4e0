// Stands in for the Instabug SDK's survey screen modes: the full survey, the survey over part of
// the screen, or one question at the bottom.
package com.instabug.survey.ui;

public enum g_2 { PRIMARY, SECONDARY, PARTIAL }
