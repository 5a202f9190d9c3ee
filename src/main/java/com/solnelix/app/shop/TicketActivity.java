/*
 * Lists the user's support tickets. onStart calls loadTickets each time the screen starts; it
 * shows a loading indicator and fetches the list with the user token and page size, and
 * TicketRefreshHandler takes the reply. Pull-to-refresh, list taps, the footer load-more button
 * and the create-ticket dialog each have their own listener holding this activity. The static
 * helpers let those listeners set and clear the loading flag, reset the page and restore the
 * controls.
 */
package com.solnelix.app.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.Ticket;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.zb.view.CreateTicketDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class TicketActivity extends BaseActivity {
	UserInfo userInfo;
	ListView ticketList;
	TicketAdapter ticketAdapter;
	SwipeRefreshLayout refreshLayout;
	View footerView;
    Button loadMoreButton;
    // 工单列表
    List<Ticket> tickets = new ArrayList<Ticket>();
    
    // 是否正在加载更多
    boolean loading = false;
    /**
     * pageNumber starts at 1, and resetPage puts it back to 1; pageSize 20 is sent as the string
     * "20".
     */
    int pageNumber = 1;
    int pageSize	= 20;
    
    /**
     * Sets the loading flag and returns true, so a caller can use it inside a condition.
     */
    static boolean startLoading(TicketActivity activity) {
        activity.loading = true;
        return true;
    }
    
    // 加载结束,恢复下拉刷新和加载更多按钮
    static void finishLoading(TicketActivity activity) {
        // Undoing every loading change lets a new pull-to-refresh or load-more start: refresh is
        // enabled again, its spinner stops, the footer label returns, the flag clears and the
        // indicator closes.
        activity.refreshLayout.setEnabled(true);
        activity.refreshLayout.setRefreshing(false);
        activity.loadMoreButton.setText("点击加载更多...");
        activity.loading = false;
        activity.dismissLoading();
    }
    
    static int resetPage(TicketActivity activity) {
        activity.pageNumber = 1;
        return 1;
    }
    
    protected final void loadTickets() {
        showLoading();

        RequestParams params = new RequestParams();
        params.put("user_token", userInfo.getUser_token());
        // The user token comes from the userInfo read in onCreate, which runs before onStart calls
        // this method.
        params.put("page_size", "" + pageSize);
        
        ApiClient.get(ApiConfig.ticketListUrl, params, new TicketRefreshHandler(this));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ticket);
		
		setTitle("客服工单");
		
		this.userInfo = app.getUserInfo();
		
		ticketList = (ListView)findViewById(R.id.ticket_list);
		refreshLayout = (SwipeRefreshLayout)findViewById(R.id.ticket_refresh_layout);
		refreshLayout.setColorSchemeResources(
				R.color.description_text,
                R.color.pull_to_refresh_text,
                R.color.pull_to_refresh_text,
                R.color.description_text);
		
		refreshLayout.setOnRefreshListener(new TicketRefreshListener(this));
		ticketList.setOnItemClickListener(new TicketItemClickListener(this));
		
		// The footer is inflated without a parent and added before setAdapter, which older Android
		// versions require for ListView footers.
		footerView = View.inflate(context, R.layout.ticket_footer, null);
		loadMoreButton = (Button)footerView.findViewById(R.id.load_more_button);
		loadMoreButton.setOnClickListener(new TicketLoadMoreClickListener(this));
		ticketList.addFooterView(footerView);
		
		ticketAdapter = new TicketAdapter(this);
		ticketList.setAdapter(ticketAdapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ticket, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.create_ticket:
	        // A new dialog is built on each menu click, carrying the current user token.
	        CreateTicketDialog dialog = new CreateTicketDialog(activity, userInfo.getUser_token());
	        dialog.setOnDismissListener(new TicketDismissListener(this));
	        dialog.show();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Tickets reload on every start, including on return from another activity.
		loadTickets();
	}
}
