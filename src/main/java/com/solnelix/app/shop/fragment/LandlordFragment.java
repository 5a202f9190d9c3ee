/*
 * Landlord summary screen. On its first view creation it inflates the layout, fills the text views
 * with placeholder values, wires three buttons and requests the landlord data.
 * LandlordInfoResponseHandler receives the fragment for that request. A click builds a fragment
 * transaction that swaps the main frame to an article list, promotion tool or land list and adds
 * it to the back stack. Later calls to onCreateView reuse the cached view.
 */
package com.solnelix.app.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

public class LandlordFragment extends BaseFragment {

    /**
     * Cached across onCreateView calls, so the widgets and loaded data survive while the fragment
     * sits on the back stack.
     */
    private View rootView;
    /**
     * The text views are package-private, unlike the buttons, so other classes in this package,
     * such as the handler passed this fragment, can reach them.
     */
    TextView levelText;
    TextView summaryText;
    TextView totalMoneyText;
    TextView directMoneyText;
    TextView indirectMoneyText;

    // 操作按钮
    private Button articleButton;
    private Button promoteButton;
    private Button landButton;


    public LandlordFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setTitle(getString(R.string.landlords));

        if (rootView != null) {
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.landlord_info, null, false);

            // 获取view
            levelText = (TextView) rootView.findViewById(R.id.name_text);
            summaryText = (TextView) rootView.findViewById(R.id.status_text);
            totalMoneyText = (TextView) rootView.findViewById(R.id.next_status_text);
            directMoneyText = (TextView) rootView.findViewById(R.id.wait_ship_order_text);
            indirectMoneyText = (TextView) rootView.findViewById(R.id.wait_audit_order_text);

            // 初始化数据
            articleButton = (Button) rootView.findViewById(R.id.landlord_article_button);
            promoteButton = (Button) rootView.findViewById(R.id.promote_button);
            landButton = (Button) rootView.findViewById(R.id.show_orders_button);
            // Placeholder texts shown until the response arrives. Since this branch runs once, a
            // recreated view keeps whatever was last set.
            levelText.setText("小地主");


                // The landlord_info format receives 0, "大地主" and 50 as its three arguments; the
                // follower strings below receive the string "0".
                String countTip = String.format(getString(R.string.landlord_info), 0,
                        "大地主", 50);
                summaryText.setText(countTip);

                String directMoney = String.format(getString(R.string.landlord_follers), "0");
                String indirectMoney = String.format(getString(R.string.sub_landlord_follers), "0");

                directMoneyText.setText(directMoney);
                indirectMoneyText.setText(indirectMoney);

                // 设置监听
                articleButton.setOnClickListener(this);
                landButton.setOnClickListener(this);
                promoteButton.setOnClickListener(this);

                // Runs only on the first inflate, so returning from the back stack does not
                // request the data again.
                loadData();

        }

        return rootView;
    }

    @Override
    public void onClick(View v) {
        // Begun before the switch; on the default path it is dropped without a commit.
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        BaseFragment fragment;
        Bundle args = new Bundle();

        switch (v.getId()) {
            case R.id.landlord_article_button:
                // Only the article and promote cases put anything in args; the land list case
                // ignores the bundle.
                args.putInt("category", 4);
                fragment = new ArticleListFragment();
                fragment.setArguments(args);
                break;

            case R.id.promote_button:
                fragment = new PromoteToolFragment();
                args.putInt("type", 2);
                fragment.setArguments(args);
                break;

            case R.id.show_orders_button:
                fragment = new LandlordLandFragment();
                break;

            default:
                super.onClick(v);
                return;
        }

        transaction.replace(R.id.main_frame, fragment);
        // Back returns to this screen, which the cached rootView shows again without a new load.
        transaction.addToBackStack("main");
        transaction.commit();
    }
    @Override
    protected final void loadData() {
        RequestParams params = new RequestParams();
        // The request carries only the user token; the response handler gets this fragment so it
        // can fill the views.
        params.put("user_token", app.getUserToken());

        ApiClient.request(ApiConfig.landlordIndexUrl, params, new LandlordInfoResponseHandler(this));
    }
}
