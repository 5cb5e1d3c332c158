/*
 * Requests a set of runtime permissions and acts on the outcome. Callers must launch it through
 * the static startActivityForResult, which stores the target type in a static field and puts the
 * permission array into the intent. onCreate rejects any other launch and then asks the system for
 * the permissions. If every permission is granted, it returns PERMISSION_GRANTED and, for the two
 * known type marks, opens the matching activity and finishes. Otherwise it returns
 * PERMISSION_DENIEG and opens this app's system settings page.
 */
package com.kernal.smartvision.ocr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Window;

import com.kernal.smartvision.R;

public class PermissionActivity extends Activity {
    public static final int PERMISSION_GRANTED = 0;//表示所需要的权限已经获得
    public static final int PERMISSION_DENIEG = 1;//表示所需要的权限没有被获得
    private static final String EXTRA_PERMISSION = "com.wintone.permissiondemo";
    private static final String PACKAGE_URL_SCHEME = "package:";
    private static final int PERMISSION_REQUEST_CODE = 0;
    /**
     * Static so the type set by the static launcher reaches the new instance; each later launch
     * overwrites it.
     */
    private static String typeMark ;
    private CheckPermission checkPermission;
    private Intent activityIntent;
    private final int SELECT_RESULT_CODE = 3;
    public static boolean isrequestCheck = false;

    public static void startActivityForResult(Activity activity, int requestCode, String type, String... permission) {
    	typeMark = type;
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSION, permission);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.permission_layout);

        // Without this extra, getPermissions would have no array to request, so any launch other
        // than the static launcher fails here.
        if (getIntent() == null || !getIntent().hasExtra(EXTRA_PERMISSION))
            throw new RuntimeException("当前Activity需要使用静态的StartActivityForResult方法启动");
        checkPermission = new CheckPermission(this);

        isrequestCheck = true ;
        ActivityCompat.requestPermissions(this, getPermissions(), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        if (hasAllPermissionGranted(grantResults)) {
            allPermissionGranted();
        } else {
            setResult(PERMISSION_DENIEG);
            // The denied result stays set while the settings page opens, and this activity is not
            // finished here.
            startAppSettings();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isrequestCheck) {
            isrequestCheck = true;
        }
    }

    //    返回
    private void allPermissionGranted() {
        setResult(PERMISSION_GRANTED);
        // Any other typeMark, including null, only sets the result and neither starts an activity
        // nor finishes.
        if ("CameraActivity".equals(typeMark)){
            activityIntent = new Intent(this, CameraActivity.class);
            startActivity(activityIntent);
            finish();
            return;
        }
        if("SettingActivity".equals(typeMark)){
            activityIntent = new Intent(this, SettingActivity.class);
            startActivity(activityIntent);
            finish();
        }
    }

//获取使用到的权限数组
    private String[] getPermissions() {
        return getIntent().getStringArrayExtra(EXTRA_PERMISSION);
    }

    private boolean hasAllPermissionGranted(@NonNull int[] grantResults) {
        // An empty array passes the loop and counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {//如果所需权限中有某一项未被获取则返回false
                return false;
            }
        }
        return true;
    }

    ///启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme plus this app's package name points the details screen at this
        // app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + getPackageName()));
        startActivity(intent);
    }
}
