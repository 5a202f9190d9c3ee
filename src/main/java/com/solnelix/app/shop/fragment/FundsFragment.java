/*
 * Funds detail screen for the signed-in user, in one of two modes chosen by the type argument: 1
 * shows the profit panel and title, any other value the balance panel. The view is inflated once,
 * and the first page of funds records is requested at that moment, with FundsResponseHandler
 * receiving this fragment. The static helpers take the fragment so outside code can reset paging,
 * end a request or show the profile prompt. bindUserInfo fills the header from the cached UserInfo
 * on every start and again when request code 1 returns.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.zb.Adapter.FundsExpandableAdapter;
import com.solnelix.app.shop.PullRefreshHandler;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.CacheManager;
import com.solnelix.app.shop.user.EmptyViewHelper;
import com.solnelix.app.zb.widget.PullToRefreshLayout;

public class FundsFragment extends BaseFragment{

    private View rootView;
    private ExpandableListView listView;
    UserInfo userInfo;
    FundsExpandableAdapter adapter;
    PullRefreshHandler refreshHandler;
    private Button withdrawButton;
    private TextView nameView;
    private TextView balanceView;
    private PullToRefreshLayout refreshLayout;
    private LinearLayout profitPanel;
    private LinearLayout balancePanel;
    private TextView currentProfitView;
    private TextView totalProfitView;

    /**
     * Zero-based; requests send page+1.
     */
    int page = 0;
    private String pageSize = "20";
    boolean loading = false;
    /**
     * Read from the arguments in onCreateView, sent as only_profit and passed to the adapter.
     */
    private int type = 0;

    static void showProfileDialog(FundsFragment fragment){
        // The prompt is cancelable, and its confirm action is a FundsPerfectProfileClickListener
        // for this fragment.
        new CacheManager().showCancelableDialog(new FundsPerfectProfileClickListener(fragment),new DialogCancelListener(),"个人信息尚未完善");
    }

    static int resetPage(FundsFragment fragment){
        fragment.page = 0;
        return 0;
    }

    /**
     * Also hides the activity's loading indicator, which loadData shows only for the first page.
     */
    static void finishLoading(FundsFragment fragment){
        fragment.loading = false;
        fragment.refreshHandler.sendEmptyMessage(1);
        fragment.refreshHandler.sendEmptyMessage(3);
        fragment.activity.dismissLoading();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // getArguments() must be non-null here or this throws; a missing type key gives 0, the
        // balance mode.
        type = getArguments().getInt("type");
        if(type == 1)
            setTitle("收益详情");
        else
            setTitle("余额详情");
        // A kept view is only detached from its old parent, so the list, adapter and listeners
        // survive view recreation.
        if(rootView != null){
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if(parent != null){
                parent.removeView(rootView);
            }
        }else{
            rootView = inflater.inflate(R.layout.funds_layout,null,false);
            nameView = (TextView)rootView.findViewById(R.id.txt_funds_name);
            withdrawButton = (Button)rootView.findViewById(R.id.btn_detail);
            balanceView = (TextView)rootView.findViewById(R.id.txt_amount);
            listView = (ExpandableListView)rootView.findViewById(R.id.fundsListView);
            refreshLayout = (PullToRefreshLayout)rootView.findViewById(R.id.containerView);
            new EmptyViewHelper(listView).showEmptyView();
            totalProfitView = (TextView)rootView.findViewById(R.id.txt_total);
            currentProfitView = (TextView)rootView.findViewById(R.id.txt_profit);
            profitPanel = (LinearLayout)rootView.findViewById(R.id.panel_profit);
            balancePanel = (LinearLayout)rootView.findViewById(R.id.panel_balance);
            // userInfo is taken from the application cache once here; onActivityResult re-reads
            // it.
            userInfo = app.getUserInfo();

            withdrawButton.setOnClickListener(new FundsWithdrawClickListener(this));
            refreshHandler = new PullRefreshHandler(refreshLayout);
            adapter = new FundsExpandableAdapter(context,listView,type);
            listView.setAdapter(adapter);
            refreshLayout.setOnRefreshListener(new FundsPullListener(this));
            // The first load happens only with the first inflation; a recreated view reuses the
            // loaded list, and onStart does not load.
            loadData();
        }
        return rootView;
    }

    /**
     * Needs the views from onCreateView and a non-null userInfo; onStart runs after onCreateView,
     * so both are set by then.
     */
    private void bindUserInfo(){
        balanceView.setText(userInfo.getBalance());
        String gender = "";
        // Gender code "1" picks the first suffix and "2" the second; any other code leaves it
        // empty, so gender "0" shows the name followed only by a tab.
        gender = userInfo.getGender().equals("1") ? "先生" : "";
        gender = gender.equals("") ? (userInfo.getGender().equals("2") ? "女士" : "") : gender;
        nameView.setText(userInfo.getName()+"\t"+gender);
        totalProfitView.setText(userInfo.getTotal_profit());
        currentProfitView.setText(userInfo.getCurrent_profit());
        if(type == 1){
            profitPanel.setVisibility(View.VISIBLE);
            balancePanel.setVisibility(View.GONE);
        }else{
            profitPanel.setVisibility(View.GONE);
            balancePanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);

        // Only request code 1 triggers a refresh; the result code and data are not checked.
        if(requestCode == 1){
            userInfo = app.getUserInfo();
            bindUserInfo();
        }
    }

    @Override
    public final void onStart(){
        super.onStart();
        // Runs on every start, so the header follows the cached user info and the visible panel
        // matches type.
        bindUserInfo();
    }

    @Override
    protected final void loadData(){
        loading = true;
        if(page == 0)
            activity.showLoading();
        RequestParams params = new RequestParams();
        params.put("user_token",app.getUserToken());
        // page 0 becomes request page 1.
        params.put("page",""+(page+1));
        params.put("page_size",pageSize);
        params.put("only_profit",""+type);
        ApiClient.request(ApiConfig.userFundsUrl,params,new FundsResponseHandler(this));
    }
}
