/*
 * Shows one landlord's profit records in a list. The Landlord comes from the "obj" argument that
 * LandlordLandFragment.showTotalProfit sets. loadData shows the loading indicator and requests the
 * first page of up to 500 records for that landlord's user id. The LandlordTotalProfitCallback
 * receives the fragment, and profits and handler are package-private for code in this package.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.LandlordTotalProfitAdapter;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.Landlord;
import com.solnelix.app.zb.bean.LandlordProfit;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

public class LandlordTotalProfitFragment extends BaseFragment {


    private Bundle arguments;
    private Landlord landlord;

    LandlordTotalProfitAdapter adapter;
    List<LandlordProfit> profits = new ArrayList<LandlordProfit>();


    /**
     * Created with the fragment when the fragment instance is constructed, before any view exists.
     */
    Handler handler = new LandlordTotalProfitHandler(this);
    private ListView profitList;

    private View rootView;

    public LandlordTotalProfitFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitle(getString(R.string.all_profit));

        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.user_total_profit, null, false);
            profitList = (ListView) rootView.findViewById(R.id.body_list);
            new EmptyViewHelper(profitList).showEmptyView();

            // 获取参数
            arguments = getArguments();
            // Requires arguments holding "obj"; a fragment created without them calls
            // getSerializable on null here.
            landlord = (Landlord) arguments.getSerializable("obj");

            // 设置适配器
            adapter = new LandlordTotalProfitAdapter(context);
            profitList.setAdapter(adapter);

            loadData();
        }

        return rootView;
    }

    @Override
    protected final void loadData() {
        activity.showLoading();

        RequestParams params = new RequestParams();
        params.put("user_token", app.getUserToken());
        params.put("user_id", landlord.getUser_id());
        // A single request with page 1 and page_size 500; nothing here asks for later pages.
        params.put("page", "1");
        params.put("page_size", "500");

        ApiClient.request(ApiConfig.landlordProfitUrl, params, new LandlordTotalProfitCallback(this));

    }

}
