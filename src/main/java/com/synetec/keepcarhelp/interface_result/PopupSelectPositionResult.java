/*
 * Callback for a popup choice: sucess gets the chosen index, failue reports a cancel.
 */
package com.synetec.keepcarhelp.interface_result;

public interface PopupSelectPositionResult {
    void sucess(int position);

    void failue();
}
