/*
 * Profile screen fragment. onCreateView inflates the layout once, keeps it in rootView across view
 * recreations, and hands the three buttons and the profile area listener objects that each receive
 * this fragment. onStart calls loadData, which acts only when the activity reports a signed-in
 * user: it shows the loading indicator and posts the cached user's token to the user info
 * endpoint, with AccountInfoResponseHandler receiving this fragment. The options menu is replaced
 * by the main menu, whose message item opens MessageActivity.
 */
package com.solnelix.app.shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.MessageActivity;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

@Deprecated
public class AccountFragment extends BaseFragment{
    private View rootView;
    private Button logoutButton;
    private Button withdrawButton;
    private Button withdrawRecordsButton;
    private View profileView;

    UserInfo userInfo;
    TextView nameView;
    TextView mobileView;
    TextView qqView;
    TextView wechatView;
    TextView addressView;
    TextView bankNoView;
    TextView balanceView;
    TextView totalProfitView;
    TextView prevProfitView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Inflating with a null parent means the root element's layout params from the container
        // are not applied.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account,null);
        }
        // A cached view can still be attached to the container of an earlier view creation, and a
        // View can have only one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup)rootView.getParent();
        if(parent != null){
            parent.removeView(rootView);
		}
        setTitle(getString(R.string.profile));
        // Unlike the inflation, these lookups and listener assignments repeat on every call; they
        // bind to the same cached views, so repeating them only replaces the listeners.
        nameView = (TextView)rootView.findViewById(R.id.txt_name);
        mobileView = (TextView)rootView.findViewById(R.id.txt_gender);
        qqView = (TextView)rootView.findViewById(R.id.txt_phone);
        wechatView = (TextView)rootView.findViewById(R.id.txt_level);
        addressView = (TextView)rootView.findViewById(R.id.txt_address);
        bankNoView = (TextView)rootView.findViewById(R.id.txt_balance);
        balanceView = (TextView)rootView.findViewById(R.id.txt_amount);
        totalProfitView = (TextView)rootView.findViewById(R.id.txt_total);
        prevProfitView = (TextView)rootView.findViewById(R.id.txt_create_time);
        withdrawButton = (Button)rootView.findViewById(R.id.btn_message);
        withdrawRecordsButton = (Button)rootView.findViewById(R.id.btn_feedback);
        logoutButton = (Button)rootView.findViewById(R.id.btn_settings);
        profileView = rootView.findViewById(R.id.view_profile);

        logoutButton.setOnClickListener( new LogoutClickListener(this));

        withdrawButton.setOnClickListener(new WithdrawClickListener(this));
        withdrawRecordsButton.setOnClickListener(new WithdrawRecordsClickListener(this));
        profileView.setOnClickListener(new AccountPerfectProfileClickListener(this));
        return rootView;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        // Clearing first drops items added by the superclass, so only the main menu shows.
        menu.clear();
        activity.getMenuInflater().inflate(R.menu.main, menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item){
        if(item.getItemId() == R.id.action_msg) {
            startActivity( new Intent(context,MessageActivity.class) );
        }
        // Every item is reported as handled, including ones other than the message action.
        return true;
    }


    @Override
    public final void onStart(){
        super.onStart();
		// Reloading on each start refreshes the profile whenever the fragment becomes visible
		// again.
		loadData();
    }



    @Override
    protected final void loadData() {
        // With no signed-in user nothing is requested and the loading indicator is not shown.
        if(activity.isSignedIn()) {
            activity.showLoading();
            // userInfo is the application's cached copy, and its token is the only request
            // parameter.
            userInfo = app.getUserInfo();
            RequestParams params = new RequestParams();
            params.put("user_token",userInfo.getUser_token());
            ApiClient.request(ApiConfig.userInfoUrl,params, new AccountInfoResponseHandler(this));
        }
    }
}
