/*
 * Shows one repair stage's detail rows, requested with the stage number from the fragment
 * arguments and a search keyword. keyword is what the next load uses and loadKeyword is what the
 * shown list was requested with; load copies one into the other before posting, and onSuccess
 * drops replies whose keyword no longer matches. Loading happens on view creation, on
 * setKeywordLoad once a view exists, and when the page becomes visible with a changed keyword.
 */
package com.synetec.keepcarhelp.workbench_modle.repair.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.synetec.keepcarhelp.modle.RepairInfoDetailsBean;
import com.synetec.keepcarhelp.util.ToastUtil;
import com.synetec.keepcarhelp.util.okhttp.OkHttpManage;
import com.synetec.keepcarhelp.util.okhttp.RequestManage;
import com.synetec.keepcarhelp.util.okhttp.ResponseCallback;
import com.synetec.keepcarhelp.util.okhttp.ReturnValue;
import com.synetec.keepcarhelp.workbench_modle.WorkbenchUrlManage;
import com.synetec.keepcarhelp.workbench_modle.repair.activity.RepairingActivity;
import com.synetec.keepcarhelp.workbench_modle.repair.adapter.AllocatingTaskAdapter;
import com.synetec.keepcarhelp_technician.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 派工(0)/维修(1)/质检(2) 一页：按关键字列出该阶段的维修明细
 */
public class RepairingFragment extends Fragment {
    private int type;
    private String keyword = "";
    private String loadKeyword;//列表所按的关键字，未加载时为 null
    /**
     * This same instance is handed to the adapter, so results are cleared and added in place;
     * reassigning the field would leave the list view showing the old list.
     */
    private ArrayList<Object> mList = new ArrayList<>();
    private AllocatingTaskAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null or this throws NullPointerException; a bundle without
        // TYPE_KEY gives stage 0.
        type = getArguments().getInt(RepairingActivity.TYPE_KEY, 0);
        View view = inflater.inflate(R.layout.fragment_repairing, container, false);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        adapter = new AllocatingTaskAdapter(getActivity(), mList);
        lv.setAdapter(adapter);
        load();
        return view;
    }

    /** 页面显示时，关键字变过则重新加载 */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: the list was loaded with "A", then setKeyword("B") ran while the page was
        // hidden; on showing, "B" differs from "A", so it reloads, while showing again with "B"
        // sends nothing. Without a view, onCreateView does the load instead.
        if (isVisibleToUser && getView() != null && !keyword.equals(loadKeyword)) {
            load();
        }
    }

    /** 记下关键字，下次加载时使用 */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /** 记下关键字并立即加载；还没有界面时在创建界面时加载 */
    public void setKeywordLoad(String keyword) {
        this.keyword = keyword;
        if (getView() != null) {
            load();
        }
    }

    private void load() {
        // Set before the request so that onSuccess can recognise a reply to an earlier keyword.
        loadKeyword = keyword;
        final String requestKeyword = keyword;
        OkHttpManage.getInstance().execRequest(getActivity(), RequestManage.getInstance().postRequest(getActivity(),
                new WorkbenchUrlManage().serRepair_GetRepairArrageList(getActivity(), type, keyword)), new ResponseCallback() {
            @Override
            public void onSuccess(ReturnValue result) {
                // Trace: load with "A", then load with "B" before A answers; A's reply sees
                // loadKeyword "B" and is discarded, so a slower reply cannot overwrite the newer
                // list.
                if (!requestKeyword.equals(loadKeyword)) {
                    return;//已按新的关键字重新请求
                }
                List<RepairInfoDetailsBean> beans = result.getPersons("table", RepairInfoDetailsBean.class);
                mList.clear();
                if (beans != null) {
                    mList.addAll(beans);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ReturnValue result) {
                // The fragment may be detached when the reply arrives, and then getActivity() is
                // null; a null result shows no message.
                if (result != null && getActivity() != null) {
                    ToastUtil.showToast(getActivity(), result.Message);
                }
            }

            @Override
            public void onError(Call call, ReturnValue result) {
                if (getActivity() != null) {
                    ToastUtil.showToast(getActivity(), "网络连接失败");
                }
            }
        });
    }
}
