/*
 * Callback for a date range panel: sucess gets the start and end text, failue reports a cancel.
 */
package com.synetec.keepcarhelp.interface_result;

public interface DefineTimeResult {
    void sucess(String start_time, String end_time);

    void failue();
}
