package com.kernal.smartvision.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the recognition camera, a device with a recognition engine that can't be had here. It
 * only opens.
 */
public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("扫描识别");
        setContentView(textView);
    }
}
