/*
 * Stand-in for com.just.agentweb.AgentWebView (the AgentWeb library, which no registry serves): the
 * WebView that the in-app browser builds on. The platform's WebView does the work.
 */
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class AgentWebView extends WebView {
    public AgentWebView(Context context) {
        super(context);
    }

    public AgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
