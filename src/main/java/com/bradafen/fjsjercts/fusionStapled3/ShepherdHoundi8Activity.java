/*
 * Shows layout il as the activity's content view, set in onCreate after super.onCreate has run.
 */
package com.bradafen.fjsjercts.fusionStapled3;

import android.app.Activity;
import android.os.Bundle;

import com.bradafen.fjsjercts.R;

public class ShepherdHoundi8Activity extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.il);
    }
}
