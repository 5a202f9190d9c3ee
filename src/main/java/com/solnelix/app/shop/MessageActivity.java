/*
 * Customer-service chat screen. loadMessages requests the message list from id 0 with a page size
 * of 500. LoadMessagesResponseHandler adds the reply to MessageAdapter, which skips duplicates.
 * The package-private fields are shared state that the refresh listener, the send listener and
 * both response handlers read and write directly. In particular, the loading flag stops a
 * pull-to-refresh from starting a second request while one is in flight.
 */
package com.solnelix.app.shop;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.zb.bean.UserInfo;

public class MessageActivity extends BaseActivity
{
    ListView messageList;
    
    UserInfo userInfo;
    
    EditText contentEdit;
    
    SwipeRefreshLayout refreshLayout;
    
    /**
     * The adapter is built during field initialization, before onCreate, and is bound to the list
     * once the views exist.
     */
    MessageAdapter adapter = new MessageAdapter(this);
    
	private Button sendButton;
    
    //是否正在加载
	boolean loading = false;
    
    /* 获取留言 */
    final void loadMessages()
    {
      // The flag is set before the request goes out and cleared only by
      // LoadMessagesResponseHandler on success or failure.
      this.loading = true;
      
  	  //获取最新的列表
      RequestParams params = new RequestParams();
      // The request reads the token from userInfo, so a user must already be stored in the app
      // before onCreate calls this method.
      params.put("user_token", this.userInfo.getUser_token());
      params.put("direction", "after");
      // Every load asks for messages after id 0, up to 500 of them. The full list is fetched each
      // time, and the adapter keeps only messages it has not seen.
      params.put("start_id", "0");
      params.put("page_size", "500");
      
      ApiClient.get(ApiConfig.messageListUrl, params, new LoadMessagesResponseHandler(this));
    }
    
    protected void onCreate(Bundle savedInstanceState)
    {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.message_activity);
      setTitle("客服");
      
      //获取用户信息
      this.userInfo = this.app.getUserInfo();
  	  
      //绑定 views
      this.refreshLayout = ((SwipeRefreshLayout)findViewById(R.id.message_refresh_layout));
      this.messageList = ((ListView)findViewById(R.id.message_list_view));
      this.contentEdit = ((EditText)findViewById(R.id.message_content_edit));
  	  this.sendButton = ((Button)findViewById(R.id.message_send_button));
      
      //设置 view 属性
      this.messageList.setAdapter(this.adapter);
      // The four colors cycle on the refresh spinner.
      this.refreshLayout.setColorSchemeResources(R.color.black, R.color.gray, R.color.gray, R.color.black);
  	  
  	  //设置 listener
      this.refreshLayout.setOnRefreshListener(new MessageRefreshListener(this));
      // Sending reuses this activity's shared fields. The send handler reloads the list and clears
      // the input after a successful post.
      this.sendButton.setOnClickListener(new SendMessageClickListener(this));
      
      //获取留言列表
      loadMessages();
    }
}
