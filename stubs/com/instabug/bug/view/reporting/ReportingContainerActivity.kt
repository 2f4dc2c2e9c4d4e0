// Stands in for the Instabug SDK's report form screen: it holds the form of the report being written
// (the fragment b).
package com.instabug.bug.view.reporting

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class ReportingContainerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, b()).commitNow()
    }
}
