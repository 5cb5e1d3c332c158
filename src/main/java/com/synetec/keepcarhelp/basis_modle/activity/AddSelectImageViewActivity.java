package com.synetec.keepcarhelp.basis_modle.activity;

import android.app.Activity;

// SKELETON: to be written
public class AddSelectImageViewActivity extends Activity {
}
