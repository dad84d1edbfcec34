package com.bradafen.fjsjercts.fusionStapled3;

import android.app.Activity;
import android.os.Bundle;

import com.bradafen.fjsjercts.R;

public class DoctrineGarlicd3Activity extends Activity {
    /**
     * Shows layout if_. super.onCreate still has to run first.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.if_);
    }
}
