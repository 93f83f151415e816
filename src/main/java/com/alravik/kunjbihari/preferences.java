package com.alravik.kunjbihari;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Settings screen opened by MyardasActivity's buttonright. It offers the four styles that
 * onActivityResult switches between (0 blue, 1 pink, 2 gray, 3 purple), with the one given as
 * key101 marked. A choice returns RESULT_OK with key1 = the style and key2, key3 = the key102,
 * key103 it was given; back returns RESULT_CANCELED.
 */
public class preferences extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferences);
        final Bundle bundle = getIntent().getExtras();
        RadioGroup styles = findViewById(R.id.styles);
        ((RadioButton) styles.getChildAt(bundle.getInt("key101"))).setChecked(true);

        for (int i = 0; i < styles.getChildCount(); i++) {
            final int style = i;
            styles.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent result = new Intent();
                    result.putExtra("key1", style);
                    result.putExtra("key2", bundle.getInt("key102"));
                    result.putExtra("key3", bundle.getInt("key103"));
                    setResult(RESULT_OK, result);
                    finish();
                }
            });
        }
    }
}
