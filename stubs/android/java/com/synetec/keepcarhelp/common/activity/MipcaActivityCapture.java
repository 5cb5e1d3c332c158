package com.synetec.keepcarhelp.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Stand-in for the barcode scanner: the camera and its decoder are a device that can't be had
 * here. A code typed into the box is handed back as the "productId" extra, as a scan would be.
 */
public class MipcaActivityCapture extends Activity {
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        et = new EditText(this);
        et.setHint("条码");
        layout.addView(et);
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("productId", et.getText().toString().trim()));
                finish();
            }
        });
        layout.addView(button);
        setContentView(layout);
    }
}
