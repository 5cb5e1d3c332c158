package com.synetec.keepcarhelp.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.synetec.keepcarhelp.base.BaseApplication;
import com.synetec.keepcarhelp.modle.UserBean;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;

/**
 * Runs the app on this machine: starts the stand-in shop server (port: system property shop.port,
 * default 8089), points BaseApplication's web service URL at it, opens the launcher screen under
 * Robolectric and prints the texts the screen shows, one per line.
 * Not a test: its name keeps surefire from running it. Start: mvn -B -q test-compile exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class HostLauncher {
    static final String MAIN_ACTIVITY = "com.synetec.keepcarhelp_technician.MainUpdateTechnicianActivity";

    public static void main(String[] args) {
        Result result = new JUnitCore().run(HostLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        ShopServer server = ShopServer.start(Integer.getInteger("shop.port", 8089));
        try {
            int port = server.getPort();
            Application application = RuntimeEnvironment.getApplication();
            BaseApplication app = BaseApplication.getInstance() != null
                    ? BaseApplication.getInstance() : (BaseApplication) application;
            if (app.userBean == null) {
                app.userBean = new UserBean();
            }
            app.userBean.webServiceUrl = "http://127.0.0.1:" + port;

            Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
            String name = intent != null && intent.getComponent() != null
                    ? intent.getComponent().getClassName() : MAIN_ACTIVITY;
            if (intent == null) {
                intent = new Intent(Intent.ACTION_MAIN).setClassName(application, name);
            }
            Class<Activity> type = (Class<Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();

            // let answers from the server arrive and the screen lay itself out
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                Thread.sleep(10);
            }
            System.out.println("== " + name + " (server http://127.0.0.1:" + port + ")");
            print(activity.getWindow().getDecorView());
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("-> started " + next.getComponent().getClassName());
            }
        } finally {
            server.stop();
        }
    }

    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
