// Stands in for the Instabug SDK's feature requests screen: it hosts the list and the screens
// opened from it.
package com.instabug.featuresrequest.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.featuresmain.FeaturesMainFragment;
import com.instabug.library.view.IBGProgressDialog;

public class FeaturesRequestActivity extends AppCompatActivity {
    public IBGProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.instabug_fragment_container, new FeaturesMainFragment())
                    .commit();
        }
    }
}
