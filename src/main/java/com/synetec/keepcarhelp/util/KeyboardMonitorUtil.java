/*
 * Turns an EditText into a search box. The keyboard shows a search action, and pressing it or a
 * hardware Enter hides the keyboard and passes the trimmed text to the callback.
 */
package com.synetec.keepcarhelp.util;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.synetec.keepcarhelp.interface_result.KeyboardMonitorResult;

/**
 * 搜索框：键盘的搜索键或回车键提交输入的文本
 */
public class KeyboardMonitorUtil {

    public static void editSearchKey(final Activity activity, final EditText editText, final KeyboardMonitorResult result) {
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Single line, so the keyboard shows the action key instead of inserting new lines.
        editText.setSingleLine(true);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter is matched on key down only, so one press submits once; the matching
                // key-up returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    result.sucess(editText.getText().toString().trim());
                    // Returning true consumes the action, so the field does no default handling of
                    // it.
                    return true;
                }
                return false;
            }
        });
    }
}
