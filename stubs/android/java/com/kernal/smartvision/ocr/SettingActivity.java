package com.kernal.smartvision.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the recognition camera's settings, which belong to the recognition engine that can't
 * be had here. It only opens.
 */
public class SettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("识别设置");
        setContentView(textView);
    }
}
