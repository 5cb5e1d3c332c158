/*
 * Checks AddCompanyAdapter with four companies whose ispass runs from 0 to 3: each row's
 * certification text and colour must match its state, and tapping the add control on row 2 must
 * hand that exact bean to the callback.
 */
package com.synetec.keepcarhelp.login.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.synetec.keepcarhelp.login.bean.CompanyBean;
import com.synetec.keepcarhelp_technician.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddCompanyAdapterTest {

    @Test
    public void showsCertificationAndReportsTheTappedCompany() {
        ArrayList<CompanyBean> companies = new ArrayList<>();
        for (int state = 0; state < 4; state++) {
            CompanyBean bean = new CompanyBean();
            bean.ispass = state;
            companies.add(bean);
        }
        // A one-element array, so the lambda can record the tapped bean.
        final CompanyBean[] added = new CompanyBean[1];
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ListView listView = new ListView(activity);
        activity.setContentView(listView);
        listView.setAdapter(new AddCompanyAdapter(activity, companies, bean -> added[0] = bean));
        // Runs pending main-thread work so the ListView lays out its rows before getChildAt is
        // used.
        shadowOf(Looper.getMainLooper()).idle();

        // State 3 has no label, so its text must be empty, and its colour is not checked.
        String[] texts = {"未认证", "已认证", "认证中", ""};
        int[] colors = {Color.RED, Color.rgb(0, 153, 0), Color.rgb(255, 153, 0)};
        for (int i = 0; i < 4; i++) {
            TextView ispass = (TextView) listView.getChildAt(i).findViewById(R.id.tv_company_ispass);
            assertEquals(texts[i], ispass.getText().toString());
            if (i < 3) {
                assertEquals(colors[i], ispass.getCurrentTextColor());
            }
        }
        listView.getChildAt(2).findViewById(R.id.tv_company_add).performClick();
        // assertSame checks identity, so a copied or different bean would fail.
        assertSame(companies.get(2), added[0]);
    }
}
