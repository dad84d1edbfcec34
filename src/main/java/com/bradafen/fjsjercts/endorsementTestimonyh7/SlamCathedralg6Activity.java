/*
 * Shows layout id as the activity's content view, set in onCreate only after super.onCreate has
 * run.
 */
package com.bradafen.fjsjercts.endorsementTestimonyh7;

import android.app.Activity;
import android.os.Bundle;

import com.bradafen.fjsjercts.R;

public class SlamCathedralg6Activity extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.id);
    }
}
