package com.bradafen.fjsjercts.fusionStapled3;

import android.app.Activity;
import android.os.Bundle;

public class DoctrineGarlicd3Activity extends Activity {
    /**
     * The literal is not tied to R.layout, so it stops matching if layout ids are reassigned at
     * build time. super.onCreate still has to run first.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout resource referenced by its raw id
        setContentView(2131427666);
    }
}
