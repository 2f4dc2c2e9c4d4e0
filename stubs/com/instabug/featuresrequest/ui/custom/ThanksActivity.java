// Stands in for the Instabug SDK's thank-you screen after a new feature request: it closes itself
// after a moment.
package com.instabug.featuresrequest.ui.custom;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.anr.MultiTaskRunnable;

import com.instabug.featuresrequest.R;

public class ThanksActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView thanks = new TextView(this);
        thanks.setGravity(Gravity.CENTER);
        thanks.setText(R.string.feature_requests_thanks);
        setContentView(thanks);
        new Handler(Looper.getMainLooper()).postDelayed(new MultiTaskRunnable(this, 19), 3000);
    }
}
