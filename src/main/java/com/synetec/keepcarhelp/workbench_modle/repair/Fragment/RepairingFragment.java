package com.synetec.keepcarhelp.workbench_modle.repair.Fragment;

import android.support.v4.app.Fragment;

// SKELETON: to be written
public class RepairingFragment extends Fragment {
    public void setKeyword(String keyword) { }
    public void setKeywordLoad(String keyword) { }
}
