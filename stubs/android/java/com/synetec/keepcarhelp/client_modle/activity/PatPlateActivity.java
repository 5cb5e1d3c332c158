package com.synetec.keepcarhelp.client_modle.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.synetec.keepcarhelp.modle.ClientParamtModel;

/**
 * Stand-in for the plate scanner: the camera and its recognition are a device that can't be had
 * here. A plate typed into the box is handed back, as the scanner hands back what it reads, as a
 * ClientParamtModel under "clientParamtModel".
 */
public class PatPlateActivity extends Activity {
    EditText et;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        et = new EditText(this);
        et.setHint("车牌号");
        layout.addView(et);
        Button button = new Button(this);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientParamtModel model = new ClientParamtModel();
                model.myCarCode = et.getText().toString().trim();
                setResult(RESULT_OK, new Intent().putExtra("clientParamtModel", model));
                finish();
            }
        });
        layout.addView(button);
        setContentView(layout);
    }
}
