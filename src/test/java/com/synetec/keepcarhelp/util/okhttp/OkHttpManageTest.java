/*
 * Checks that OkHttpManage routes each answer from the local shop server to the matching
 * ResponseCallback method. exec clears the record, posts one URL and waits until a callback has
 * run. The test covers a good list (onSuccess, table parsed), an unknown repair id (onFailure with
 * a message), a non-JSON page (onFailure with null) and a stopped server (onError with null).
 */
package com.synetec.keepcarhelp.util.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.synetec.keepcarhelp.ShopServerTestCase;
import com.synetec.keepcarhelp.modle.CarBean;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class OkHttpManageTest extends ShopServerTestCase {
    /**
     * Names of the callbacks run, in order, so "[success]" means exactly one onSuccess call;
     * answer keeps the last ReturnValue passed.
     */
    final List<String> calls = new ArrayList<>();
    ReturnValue answer;

    ResponseCallback recorder() {
        return new ResponseCallback() {
            @Override
            public void onSuccess(ReturnValue result) {
                answer = result;
                calls.add("success");
            }

            @Override
            public void onFailure(ReturnValue result) {
                answer = result;
                calls.add("failure");
            }

            @Override
            public void onError(Call call, ReturnValue result) {
                answer = result;
                calls.add("error");
            }
        };
    }

    void exec(String url) throws Exception {
        // Cleared on every call; answer is not reset, but every callback overwrites it, with null
        // in the last two cases.
        calls.clear();
        OkHttpManage.getInstance().execRequest(RuntimeEnvironment.getApplication(),
                RequestManage.getInstance().postRequest(RuntimeEnvironment.getApplication(), url), recorder());
        waitFor(() -> !calls.isEmpty());
    }

    @Test
    public void answersReachTheCallbackThatFitsThem() throws Exception {
        exec(new WorkbenchUrlManage().getCarInformation(null, "粤A12345", 1, 15));
        assertEquals("[success]", calls.toString());
        List<CarBean> cars = answer.getPersons("table", CarBean.class);
        assertEquals("粤A12345", cars.get(0).platenumber);
        // A key absent from the answer gives null, not an empty list.
        assertNull(answer.getPersons("header", CarBean.class));

        exec(new WorkbenchUrlManage().serRepair_GetSerRepairInfoById(null, "", "no-such-id"));
        assertEquals("[failure]", calls.toString());
        assertTrue(answer.Message.length() > 0);

        // an answer that is not the server's JSON (here the HTTP server's own error page)
        exec("http://127.0.0.1:" + server.getPort() + "/getAppVersion?apptype=%zz");
        assertEquals("[failure]", calls.toString());
        assertNull(answer);

        // With the server stopped, the connection fails, and that must reach onError, not
        // onFailure.
        server.stop();
        exec(new WorkbenchUrlManage().getAppVersion(null, 1));
        assertEquals("[error]", calls.toString());
        assertNull(answer);
    }
}
