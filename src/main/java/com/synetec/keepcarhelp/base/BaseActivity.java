/*
 * Base activity that the screens extend: it wires the shared title bar, a reusable blocking
 * progress dialog and an app update check. A subclass inflates its layout before calling onCreate
 * here, so the back row and the title view can be found. The loading dialog is created on its
 * first show and dismissed again in onDestroy. updateApp posts a version request through the
 * shared OkHttpManage and RequestManage singletons and turns the reply into an update prompt or a
 * toast.
 */
package com.synetec.keepcarhelp.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.synetec.keepcarhelp.modle.VersionBean;
import com.synetec.keepcarhelp.util.MyDoubleUtil;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.okhttp.OkHttpManage;
import com.synetec.keepcarhelp.util.okhttp.RequestManage;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;
import com.synetec.keepcarhelp_technician.R;

import java.util.List;

import okhttp3.Call;

/**
 * 所有界面的基类：子类先 setContentView 再调用 super.onCreate，这里绑定标题栏
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Process-wide singletons held for subclasses; updateApp builds a POST with requestManage and
     * sends it through okHttpManage.
     */
    protected OkHttpManage okHttpManage = OkHttpManage.getInstance();
    protected RequestManage requestManage = RequestManage.getInstance();
    /**
     * Created lazily on the first showLoadDialog and then reused, so repeated calls update one
     * dialog instead of stacking several.
     */
    private ProgressDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Found only if the subclass set its content view before calling super.onCreate; a layout
        // without rl_back simply gets no back handler.
        View rl_back = findViewById(R.id.rl_back);
        if (rl_back != null) {
            rl_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setActivityTitle(String title) {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        // Null when the layout has no tv_title, in which case the title is ignored.
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void showLoadDialog() {
        showLoadDialog("正在加载,请稍后...");
    }

    public void showLoadDialog(String message) {
        // A dialog cannot be attached to a window that is closing, so nothing is shown once finish
        // has begun.
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(this);
            // Not cancelable: back and outside taps leave it showing until dismissLoadDialog is
            // called.
            loadDialog.setCancelable(false);
        }
        loadDialog.setMessage(message);
        loadDialog.show();
    }

    public void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        dismissLoadDialog();
        super.onDestroy();
    }

    /**
     * 检查更新：服务器上该类型的最新版本比已安装的新时弹框提示下载；否则 isShowToast 为 true 时提示已是最新版本
     */
    public void updateApp(int appType, final boolean isShowToast) {
        okHttpManage.execRequest(this, requestManage.postRequest(this, new WorkbenchUrlManage().getAppVersion(this, appType)), new ResponseCallback() {
            @Override
            public void onSuccess(ReturnValue result) {
                // Only the first row of the "table" array is compared. For example, versioncode
                // "12" against installed 11 opens the prompt, while "11" falls through to the
                // toast branch.
                List<VersionBean> versions = result.getPersons("table", VersionBean.class);
                int installed = 0;
                try {
                    // If the package lookup fails, the installed code stays 0, so any positive
                    // server code counts as newer.
                    installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // 未安装时按 0 处理
                }
                if (versions != null && versions.size() > 0 && MyDoubleUtil.parseInt(versions.get(0).versioncode) > installed) {
                    final VersionBean version = versions.get(0);
                    new AlertDialog.Builder(BaseActivity.this)
                            .setTitle("发现新版本 " + version.versionname)
                            .setMessage("是否下载更新？")
                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Hands the download address to whatever app handles
                                    // ACTION_VIEW for it, usually a browser.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.url)));
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else if (isShowToast) {
                    ToastUtil.showToast(BaseActivity.this, "当前已是最新版本");
                }
            }

            @Override
            public void onFailure(ReturnValue result) {
                // A server-side failure shows the server's Message, but only when isShowToast is
                // true; otherwise the check stays silent.
                if (result != null && isShowToast) {
                    ToastUtil.showToast(BaseActivity.this, result.Message);
                }
            }

            @Override
            public void onError(Call call, ReturnValue result) {
                if (isShowToast) {
                    ToastUtil.showToast(BaseActivity.this, "网络连接失败");
                }
            }
        });
    }
}
