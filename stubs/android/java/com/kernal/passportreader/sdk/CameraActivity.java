package com.kernal.passportreader.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the driving-licence reading camera, a device with a recognition engine that can't be had
 * here. It opens and shows the plate it was started with (isJoinCarmyCarCode).
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("行驶证识别" + " " + (getIntent().getStringExtra("isJoinCarmyCarCode") == null ? "" : getIntent().getStringExtra("isJoinCarmyCarCode")));
        setContentView(textView);
    }
}
