/*
 * Shows layout i_ as the activity's content view, set in onCreate only after super.onCreate has
 * run.
 */
package com.bradafen.fjsjercts.endorsementTestimonyh7;

import android.app.Activity;
import android.os.Bundle;

import com.bradafen.fjsjercts.R;

public class MosquitoProximitye4Activity extends Activity {
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.i_);
    }
}
