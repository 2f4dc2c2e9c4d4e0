// Stands in for the Instabug SDK's onboarding screen: the welcome message that tells the user how to
// report (state 0 the beta message, 1 the live one); a tap closes it.
package com.instabug.bug.onboardingbugreporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.instabug.bug.R;
import com.instabug.library.Instabug;

public class OnboardingActivity extends Activity {
    public static void show(int welcomeMessageState) {
        Context context = Instabug.getApplicationContext();
        if (context == null) return;
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.putExtra("welcome_message_state", welcomeMessageState);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(this);
        message.setText(getIntent().getIntExtra("welcome_message_state", 1) == 0
                ? R.string.ib_onboarding_beta_message : R.string.ib_onboarding_live_message);
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
