/*
 * Callback for a search field: sucess receives the submitted text, failue reports a cancel.
 */
package com.synetec.keepcarhelp.interface_result;

public interface KeyboardMonitorResult {
    void sucess(String keyStr);

    void failue();
}
