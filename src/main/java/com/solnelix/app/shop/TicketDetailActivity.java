/*
 * Shows one support ticket and its replies. onCreate rebuilds the Ticket from the JSON in the
 * "ticket" extra, puts its content in a header row built from the reply layout, and hides the
 * reply box for a closed ticket. onStart calls loadReplies, which fetches the replies for
 * TicketRepliesHandler. The shared ticket menu is changed to offer closing instead of creating,
 * and closing posts to the close URL only for a ticket that is not already closed.
 */
package com.solnelix.app.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.Ticket;
import com.solnelix.app.zb.bean.TicketReply;
import com.solnelix.app.zb.bean.UserInfo;

import java.util.List;

@Deprecated
public class TicketDetailActivity extends BaseActivity {
	public UserInfo userInfo;
	public Ticket ticket;
	public List<TicketReply> replies;
	public TicketReplyAdapter replyAdapter;
	public ListView replyList;
	public EditText replyInput;
	private ImageButton sendButton;
	
	protected final void loadReplies() {
        RequestParams params = new RequestParams();
        params.put("user_token", userInfo.getUser_token());
        // ticket_id goes out as a string, built by appending an empty string to the id.
        params.put("ticket_id", ticket.getTicket_id()+"");
        
        ApiClient.get(ApiConfig.ticketDetailUrl, params, new TicketRepliesHandler(this));
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// userInfo and ticket must be set here, before onStart runs loadReplies, which reads both.
		userInfo = app.getUserInfo();
		Intent it = getIntent();
		String ticketJson = it.getStringExtra("ticket");
		// The ticket travels as a JSON string and is rebuilt with the app's shared Gson instance.
		ticket = app.gson.fromJson(ticketJson, Ticket.class);
		
		setContentView(R.layout.activity_ticket_detail);
		
		replyList = (ListView)findViewById(R.id.reply_list);
		
		setTitle("客服工单");
		
		// The header reuses the reply item layout, holding the ticket's own content with an empty
		// date and label and a light theme background that sets it apart from reply rows.
		View headerView = View.inflate(context, R.layout.ticket_reply_item, null);
		TextView replyContentText = (TextView)headerView.findViewById(R.id.reply_content_text);
		TextView replyDateText = (TextView)headerView.findViewById(R.id.reply_date_text);
		TextView itemLabel=(TextView)headerView.findViewById(R.id.item_label);
		
		headerView.setBackgroundResource(R.drawable.bg_gradient_theme_light);
		
		replyContentText.setText(ticket.getContent());
		replyDateText.setText("");
		itemLabel.setText("");
		replyList.addHeaderView(headerView);
        
		replyInput = (EditText)findViewById(R.id.reply_content_input);
		this.sendButton = (ImageButton)findViewById(R.id.send_button);
		
		// For a closed ticket, the input wrapper is removed from the layout and a closed-notice
		// footer row is added, so no reply can be typed.
		if(ticket.getStatus() == Ticket.CLOSED){
			View wrapper = findViewById(R.id.ticket_detail_wrapper);
			wrapper.setVisibility(View.GONE);
			View footerView = View.inflate(context, R.layout.ticket_closed_footer, null);
			replyList.addFooterView(footerView);
		}
		
        sendButton.setOnClickListener(new ReplyClickListener(this));
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.ticket, menu);
		return true;
	}
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
	    super.onPrepareOptionsMenu(menu);
	    
	    // The same ticket menu as the list screen is reused, so create is hidden and close is
	    // shown as a permanent action-bar button.
	    MenuItem createItem = menu.findItem(R.id.create_ticket);
	    createItem.setVisible(false);
	    MenuItem closeItem = menu.findItem(R.id.close_ticket);
	    closeItem.setVisible(true);
	    closeItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		case R.id.close_ticket:
	        // For an already closed ticket no request is sent, but the item still counts as
	        // handled because result stays true.
	        if(ticket.getStatus() != Ticket.CLOSED){
		        RequestParams params = new RequestParams();
		        params.put("user_token", userInfo.getUser_token());
		        params.put("ticket_id", "" + ticket.getTicket_id());
		        ApiClient.post(ApiConfig.ticketCloseUrl, params, new CloseTicketHandler(this));
	        }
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
		// Replies reload on every start, so they are fresh when the user returns to this screen.
		loadReplies();
	}
}
