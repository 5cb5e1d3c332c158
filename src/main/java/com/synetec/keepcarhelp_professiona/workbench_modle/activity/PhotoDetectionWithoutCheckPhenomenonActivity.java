/*
 * Sets up the detection phenomenon screen. It looks up two RecyclerViews, a grid and a list, and
 * fills rgv_phenomenon with seven sample strings through PhotoDWCheckPhenomenonAdapter, laid out
 * by MyFlowLayoutManager. Three views use this activity as their click listener.
 */
package com.synetec.keepcarhelp_professiona.workbench_modle.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.base.BaseActivity;
import com.synetec.keepcarhelp.util.MyFlowLayoutManager;
import com.synetec.keepcarhelp_professiona.workbench_modle.adapter.PhotoDWCheckPhenomenonAdapter;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoDetectionWithoutCheckPhenomenonActivity extends BaseActivity implements View.OnClickListener{
    RecyclerView rgv_phenomenon,rgv_project;
    GridView gv_photo;
    ListView lv_remind;
    /**
     * Holds only String labels, typed as Object to match the adapter's constructor.
     */
    List<Object> mListPhenomenon=new ArrayList<>();
    PhotoDWCheckPhenomenonAdapter photoDWCheckPhenomenonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photo_detection_without_check_phenomenon);
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        setActivityTitle("检测现象");
        TextView title= (TextView) findViewById(R.id.tv_sure);
        title.setText("检测完成");
        rgv_phenomenon= (RecyclerView) findViewById(R.id.rgv_phenomenon);
        rgv_project= (RecyclerView) findViewById(R.id.rgv_project);
        gv_photo= (GridView) findViewById(R.id.gv_photo);
        lv_remind= (ListView) findViewById(R.id.lv_remind);
        mListPhenomenon.add("222");
        mListPhenomenon.add("111111");
        mListPhenomenon.add("5222222222");
        mListPhenomenon.add("8888888888888888888888");
        mListPhenomenon.add("1");
        mListPhenomenon.add("2");
        mListPhenomenon.add("22");
        // Only rgv_phenomenon gets a layout manager and adapter here. rgv_project, gv_photo and
        // lv_remind are only looked up.
        MyFlowLayoutManager manager=new MyFlowLayoutManager();
        rgv_phenomenon.setLayoutManager(manager);
        photoDWCheckPhenomenonAdapter=new PhotoDWCheckPhenomenonAdapter(this,mListPhenomenon);
        rgv_phenomenon.setAdapter(photoDWCheckPhenomenonAdapter);
        findViewById(R.id.tv_selectproject).setOnClickListener(this);
        findViewById(R.id.tv_remind).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    /**
     * Dispatches on view id. tv_selectproject and tv_remind have no case, so clicks on them fall
     * through with no effect, and the tv_sure case takes no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sure:

                break;
        }
    }
}
