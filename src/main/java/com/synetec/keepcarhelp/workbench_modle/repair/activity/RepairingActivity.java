/*
 * Shows a three-tab screen (types 0, 1 and 2), each tab backed by its own RepairingFragment page
 * that receives its index under TYPE_KEY. The field type is the shared state: it comes from the
 * launching intent or from saved state, and it picks the title and the first checked tab. The
 * radio group and the pager keep each other in step: a page swipe checks the matching button, and
 * onCheckedChanged updates type, slides the indicator and moves the pager. A search keyword, typed
 * in the box or taken from a plate-scan result, goes to every page. The page at index type
 * receives it through setKeywordLoad and the others through setKeyword.
 */
package com.synetec.keepcarhelp.workbench_modle.repair.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.base.BaseViewPagerAdapter;
import com.synetec.keepcarhelp.client_modle.activity.PatPlateActivity;
import com.synetec.keepcarhelp.interface_result.KeyboardMonitorResult;
import com.synetec.keepcarhelp.modle.ClientParamtModel;
import com.synetec.keepcarhelp.util.KeyboardMonitorUtil;
import com.synetec.keepcarhelp.util.StringUtil;
import com.synetec.keepcarhelp.workbench_modle.repair.Fragment.RepairingFragment;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;

public class RepairingActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private int type;
    ViewPager viewPager;
    private RadioGroup rg;
    private RadioButton rbtnDispatching;
    private RadioButton rbtnRepairing;
    private RadioButton rbtnQuality;
    private View viewIndicator;
    private int offsetWidth = 0;
    ArrayList<Fragment> mFragmentData;
    EditText et;
    public static final String TYPE_KEY = "TYPE_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_repairing);
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent, so the tab chosen by the user survives
        // recreation. Missing values default to 0.
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra(TYPE_KEY, 0);
        } else {
            type = savedInstanceState.getInt(TYPE_KEY, 0);
        }
        // A type outside 0–2 leaves the title unset here. Later the else branch checks the third
        // tab, and onCheckedChanged then resets type to 2.
        switch (type) {
            case 0:
                setActivityTitle("派工");
                break;
            case 1:
                setActivityTitle("维修");
                break;
            case 2:
                setActivityTitle("质检");
                break;
        }
        initView();
    }

    private void initView() {
        rg = (RadioGroup) findViewById(R.id.rg);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        et = (EditText) findViewById(R.id.et);
        et.setHint("车牌号、维修工");
        ((ImageView) findViewById(R.id.img_scan)).setImageResource(R.mipmap.iv_car_type_scan);
        findViewById(R.id.img_scan).setOnClickListener(this);
        rbtnDispatching = (RadioButton) findViewById(R.id.rbtn_dispatching);
        rbtnRepairing = (RadioButton) findViewById(R.id.rbtn_repairing);
        rbtnQuality = (RadioButton) findViewById(R.id.rbtn_quality);

        viewIndicator = findViewById(R.id.view_indicator);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams lp = viewIndicator.getLayoutParams();
        // The indicator is one third of the screen width, which is also its step per tab. For
        // example, a 1080-pixel display gives 360, so tab 2 sits at 720.
        offsetWidth = display.getWidth() / 3;
        lp.width = offsetWidth;
        viewIndicator.setLayoutParams(lp);
        rg.setOnCheckedChangeListener(this);
        KeyboardMonitorUtil.editSearchKey(RepairingActivity.this, et, new KeyboardMonitorResult() {
            @Override
            public void sucess(String keyStr) {
                // The null check in the loop condition skips all work if this callback runs while
                // mFragmentData is still unassigned.
                for (int i = 0; mFragmentData != null && i < mFragmentData.size(); i++) {
                    if (type == i) {
                        ((RepairingFragment) mFragmentData.get(i)).setKeywordLoad(keyStr);
                    } else {
                        ((RepairingFragment) mFragmentData.get(i)).setKeyword(keyStr);
                    }
                }
            }

            @Override
            public void failue() {

            }
        });
        //设置viewpager
        mFragmentData = new ArrayList<>();
        Bundle bundle;
        RepairingFragment repairingFragment;
        repairingFragment = new RepairingFragment();
        mFragmentData.add(repairingFragment);
        bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 0);
        repairingFragment.setArguments(bundle);
        repairingFragment = new RepairingFragment();
        mFragmentData.add(repairingFragment);
        bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 1);
        repairingFragment.setArguments(bundle);
        repairingFragment = new RepairingFragment();
        mFragmentData.add(repairingFragment);
        bundle = new Bundle();
        bundle.putInt(TYPE_KEY, 2);
        repairingFragment.setArguments(bundle);
        viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), mFragmentData));
        // A swipe checks the tab of the page shown, and onCheckedChanged updates type and the indicator.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // getChildAt(position) relies on the group's first three children being the buttons in
            // page order.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg.getChildAt(position)).setChecked(true);
            }
        });
        // Checking a button fires onCheckedChanged, which positions the indicator and pager. That
        // is why this step comes after the listener and the adapter are set.
        if (type == 0) {
            rbtnDispatching.setChecked(true);
        } else if (type == 1) {
            rbtnRepairing.setChecked(true);
        } else {
            rbtnQuality.setChecked(true);
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id leaves type unchanged, so the indicator and pager stay on the current tab.
        switch (checkedId) {
            case R.id.rbtn_dispatching:
                type = 0;
                break;
            case R.id.rbtn_repairing:
                type = 1;
                break;
            case R.id.rbtn_quality:
                type = 2;
                break;
        }
        viewIndicator.setTranslationX(type * offsetWidth);
        // Paging runs without animation. When a swipe started this change, the pager is already on
        // that page and nothing moves.
        viewPager.setCurrentItem(type, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This uses the same key that onCreate reads back from savedInstanceState.
        outState.putInt(TYPE_KEY, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 matches the scan started in onClick. The result must carry a
        // "clientParamtModel" extra.
        if (requestCode == 20 && data != null) {
            ClientParamtModel clientParamtModel = (ClientParamtModel) data.getSerializableExtra("clientParamtModel");
            et.setText(StringUtil.parseEmpty(clientParamtModel.myCarCode));
            // Moves the cursor to the end of the inserted plate text.
            et.setSelection(et.getText().toString().length());
            // Sends the scanned text to the pages the same way the keyboard search callback does.
            for (int i = 0; mFragmentData != null && i < mFragmentData.size(); i++) {
                if (type == i) {
                    ((RepairingFragment) mFragmentData.get(i)).setKeywordLoad(et.getText().toString());
                } else {
                    ((RepairingFragment) mFragmentData.get(i)).setKeyword(et.getText().toString());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intentSao;
        switch (v.getId()) {
            case R.id.img_scan://扫一扫
                intentSao = new Intent(this, PatPlateActivity.class);
                // The isClientScan flag is passed to PatPlateActivity, whose result comes back in
                // onActivityResult.
                intentSao.putExtra("isClientScan", true);
                startActivityForResult(intentSao, 20);
                break;
        }
    }
}
