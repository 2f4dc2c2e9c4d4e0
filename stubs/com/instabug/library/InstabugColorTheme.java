// Stands in for the Instabug SDK's InstabugColorTheme (not served by any registry): the SDK
// screens' colour theme.
package com.instabug.library;

public enum InstabugColorTheme {
    InstabugColorThemeLight,
    InstabugColorThemeDark
}
