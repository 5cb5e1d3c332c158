/*
 * Shows a full-width white popup list whose rows are the toString text of each list element.
 * Tapping a row closes the popup and reports the row's index to the given callback.
 */
package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.synetec.keepcarhelp.interface_result.PopupSelectPositionResult;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 选择弹框：列出 list 里每一项的文字，点一项回调 sucess(位置) 并关闭；点弹框外关闭。type 暂只有 0（文字列表）
 */
public class PopupWindowUtil extends PopupWindow implements AdapterView.OnItemClickListener {
    PopupSelectPositionResult result;

    public PopupWindowUtil(Activity activity, int type, List<Object> list, PopupSelectPositionResult result) {
        super(activity);
        this.result = result;
        ListView lv = new ListView(activity);
        lv.setAdapter(new ArrayAdapter<Object>(activity, R.layout.item_popup_text, list));
        lv.setOnItemClickListener(this);
        setContentView(lv);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));
        // Being focusable and outside-touchable, with a non-null background, lets a tap outside or
        // the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dismisses before the callback, so the callback can open another popup or screen without
        // this one still showing.
        dismiss();
        result.sucess(position);
    }
}
