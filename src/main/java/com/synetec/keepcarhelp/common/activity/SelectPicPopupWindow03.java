/*
 * Bottom popup that lists arbitrary objects by their toString text, such as SafeCompanyBean names.
 * It reports a tapped row to a ClickInemListener and then closes.
 */
package com.synetec.keepcarhelp.common.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.synetec.keepcarhelp_technician.R;

import java.util.List;

/**
 * 底部选择列表：列出各项的 toString()，点击一项回调其位置并关闭
 */
public class SelectPicPopupWindow03 extends PopupWindow implements AdapterView.OnItemClickListener {
    private ClickInemListener listener;

    /** type 为调用方的类别标记，列表本身不区分 */
    public SelectPicPopupWindow03(Activity activity, int type, List<Object> list, ClickInemListener listener) {
        super(activity);
        this.listener = listener;
        ListView lv_popup = (ListView) activity.getLayoutInflater().inflate(R.layout.popup_select_list, null);
        // ArrayAdapter renders each entry with toString, so entries need a readable toString.
        lv_popup.setAdapter(new ArrayAdapter<Object>(activity, android.R.layout.simple_list_item_1, list));
        lv_popup.setOnItemClickListener(this);
        setContentView(lv_popup);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A transparent background lets the list's own layout set the visible look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The listener gets the tapped position boxed as an Integer, not the item itself, so look
        // the item up in the list that was passed in.
        listener.result(position);
        dismiss();
    }

    public interface ClickInemListener {
        void result(Object obj);
    }
}
