/*
 * Click callback that reports the tapped view together with its item position.
 */
package com.synetec.keepcarhelp.interface_result;

import android.view.View;

public interface MyItemOnClickListener {
    void onItemOnClick(View view, int position);
}
