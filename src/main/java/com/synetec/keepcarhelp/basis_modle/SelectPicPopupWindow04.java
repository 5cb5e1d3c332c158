/*
 * Full-width bottom popup offering video, photo and album choices plus a cancel row. Each tap
 * closes the popup and reports the choice to the given PopupSelectPositionResult.
 */
package com.synetec.keepcarhelp.basis_modle;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.synetec.keepcarhelp.interface_result.PopupSelectPositionResult;
import com.synetec.keepcarhelp_technician.R;

/**
 * 底部弹框：录像 (0)、拍照 (1)、相册 (2)，取消时回调 failue
 */
public class SelectPicPopupWindow04 extends PopupWindow implements View.OnClickListener {
    PopupSelectPositionResult result;

    public SelectPicPopupWindow04(Activity activity, int type, PopupSelectPositionResult result) {
        super(activity);
        this.result = result;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_select_pic04, null);
        view.findViewById(R.id.tv_video).setOnClickListener(this);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_album).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input such as back while it is shown.
        setFocusable(true);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, so a handler that opens a camera or another screen starts
        // with the popup already gone.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_video:
                result.sucess(0);
                break;
            case R.id.tv_photo:
                result.sucess(1);
                break;
            case R.id.tv_album:
                result.sucess(2);
                break;
            case R.id.tv_cancel:
                // Only the cancel row calls failue; each of the three choices calls sucess.
                result.failue();
                break;
        }
    }
}
