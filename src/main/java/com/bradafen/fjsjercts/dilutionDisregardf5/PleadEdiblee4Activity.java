/*
 * Shows layout hz as the activity's content view, set in onCreate after super.onCreate has run.
 */
package com.bradafen.fjsjercts.dilutionDisregardf5;

import android.app.Activity;
import android.os.Bundle;

import com.bradafen.fjsjercts.R;

public class PleadEdiblee4Activity extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hz);
    }
}
