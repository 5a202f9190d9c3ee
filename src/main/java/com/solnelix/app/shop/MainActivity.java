/*
 * Main tabbed screen that swaps fragments into main_frame. onClick chooses a tab fragment, and the
 * three order tabs appear only for signed-in users. onCreate opens the tab named in the intent,
 * starts or stops push, and restores a saved user before checking its token with the server. It
 * also schedules a pending comment article. onNewIntent stores each new intent, and onResume then
 * acts on at most one routing extra and removes it so it does not fire again. onStart shows a
 * one-time first-run dialog.
 */
package com.solnelix.app.shop;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.AppUtils;
import android.view.View;
import android.widget.RadioButton;

import com.baidu.android.pushservice.PushManager;
import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.user.LiveRoomRouter;
import com.solnelix.app.zb.bean.Product;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.fragment.BaseFragment;
import com.solnelix.app.shop.fragment.OrderListFragment;
import com.solnelix.app.shop.fragment.OrderShipListFragment;
import com.solnelix.app.shop.fragment.OrderSubmitStepFragment;
import com.solnelix.app.shop.fragment.ProductsFragment;
import com.solnelix.app.shop.fragment.UserCenterFragment;
import com.solnelix.app.shop.fragment.VirtualDepotFragment;
import com.solnelix.app.zb.view.OrderStatusTab;

public class MainActivity extends BaseActivity implements View.OnClickListener
{
	private Intent intent;
	
	private View rootView;
	
	//first tab
	private RadioButton productsRadio;
	
	//second tab
	private RadioButton submitRadio;
	
	//third tab
	private RadioButton orderListRadio;
	
	//fourth tab
	private RadioButton depotRadio;
	
	/**
	 * Tabs two to four switch only when isSignedIn() returns true. Otherwise fragment stays null
	 * and the started transaction is never committed.
	 */
	public void onClick(View v)
	{
		// The transaction is opened for every click but committed only when a fragment was chosen.
		android.support.v4.app.FragmentTransaction transaction = this.mFragmentManager.beginTransaction();
		BaseFragment fragment = null;
		
		switch (v.getId())
		{
		//first tab
		case R.id.products_radio:
			fragment = new ProductsFragment();
			break;
			
		//second tab
		case R.id.submit_radio:
			
			if (activity.isSignedIn())
			{
				fragment = new OrderSubmitStepFragment();
			}
			
			break;
			
		//third tab
		case R.id.order_list_radio:
			
			if (activity.isSignedIn())
			{
				fragment = new OrderListFragment();
			}
			
			break;
			
		//fourth tab
		case R.id.depot_radio:
			
			if (activity.isSignedIn())
			{
				fragment = new VirtualDepotFragment();
			}
			
			break;
			
		default:
			// Any id other than the four tabs goes to BaseActivity, and fragment stays null.
			super.onClick(v);
			break;
		}
		
		//替换 fragment
		if (fragment != null)
		{
			// Tab switches replace the frame without adding to the back stack. In contrast, the
			// routes in onResume add their fragments to the "main" back stack.
			transaction.replace(R.id.main_frame, fragment);
			transaction.commit();
		}
	}
	
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
	}
	
	/**
	 * 初始化界面
	 */
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		this.rootView = View.inflate(this, R.layout.main_activity, null);
		setContentView(this.rootView);
		
		//first tab
		findViewById(R.id.delver_radio);
		this.productsRadio = (RadioButton)findViewById(R.id.products_radio);
		
		//second tab
		this.submitRadio = (RadioButton)findViewById(R.id.submit_radio);
		
		//third tab
		this.orderListRadio = (RadioButton)findViewById(R.id.order_list_radio);
		
		//fourth tab
		this.depotRadio = (RadioButton)findViewById(R.id.depot_radio);
		
		//设置点击监听器
		this.productsRadio.setOnClickListener(this);
		this.submitRadio.setOnClickListener(this);
		this.orderListRadio.setOnClickListener(this);
		this.depotRadio.setOnClickListener(this);
		
		new OrderStatusTab(this.context, this.productsRadio);
		
		//获取intent参数
		this.intent = getIntent();
		
		//跳转到指定的fragment
		int radioId = this.intent.getIntExtra("radio_check", R.id.products_radio);
		// If radioId is not found, findViewById returns null and onClick throws while reading the
		// id. The catch swallows this, and no tab fragment is loaded.
		try
		{
			View view = activity.findViewById(radioId);
			onClick(view);
		}
		catch (Exception e) {}
		
		//启动推送服务
		boolean pushSwitch = app.getPreferences(BaseApplication.settingsName).getBoolean("push", true);
		// The "push" setting defaults to true, so push starts unless the user has turned it off.
		if (pushSwitch)
		{
			PushManager.startWork(this.context, 0, "YOUR_BAIDU_PUSH_API_KEY");
		}
		else
		{
			PushManager.stopWork(this.context);
		}
		
		//自动登录
		SharedPreferences userPreference = app.getPreferences("user");
		String userInfoJson = userPreference.getString("user", null);
		// Only a non-blank saved JSON string triggers auto-login. A user who never signed in skips
		// the whole block.
		if (!AppUtils.isBlank(userInfoJson))
		{
			//转换user json数据
			UserInfo user = app.gson.fromJson(userInfoJson, UserInfo.class);
			// The app is marked as signed in from the cached copy before the server answers.
			// AutoLoginHandler receives the same user object to act on the reply.
			app.setUserInfo(user);
			app.setLoggedIn(true);
			
			//验证用户token, 获取最新的用户信息
			RequestParams userInfoParams = new RequestParams();
			userInfoParams.put("user_token", user.getUser_token());
			ApiClient.get(ApiConfig.userInfoUrl, userInfoParams, new AutoLoginHandler(this, user));
		}
		
		//显示订单评论
		SharedPreferences comment = app.getPreferences("comment");
		String commentUrl = null;
		int commentId = 0;
		// The stored id and URL are read only when the "comment" preferences hold any entry.
		if (!comment.getAll().isEmpty())
		{
			commentId = comment.getInt("id", 0);
			commentUrl = comment.getString("url", null);
			
			// Both values are needed. An id of 0, which is also the default, or a missing URL
			// means no article is shown.
			if ((commentId != 0) && (commentUrl != null))
			{
				Handler handler = new Handler();
				ShowArticleRunnable runnable = new ShowArticleRunnable(commentId, commentUrl);
				// The Handler is created on the main thread here, so the runnable runs on it about
				// 500 ms later.
				handler.postDelayed(runnable, 500L);
			}
		}
	}
	
	/**
	 * 更新当前 intent
	 */
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		// onResume reads getIntent, so the new intent must be stored here for its extras to be
		// routed when onResume runs next.
		setIntent(intent);
	}
	
	/**
	 * 处理 intent 跳转
	 */
	protected void onResume()
	{
		super.onResume();
		
		//获取intent并处理
		Intent intent = getIntent();
		// The checks run in a fixed order: showLive, submit, redirect, model, then goto. Only the
		// first extra found is handled on each resume, and any others wait for a later resume.
		if (intent != null)
		{
			//show live
			boolean showLive = intent.getBooleanExtra("showLive", false);
			
			if (showLive)
			{
				//显示直播
				LiveRoomRouter liveRoomRouter = new LiveRoomRouter(this);
				liveRoomRouter.checkLiveRoom();
				
				//防止重复跳转
				intent.removeExtra("showLive");
				// The extra is removed and the intent stored again, so returning to this activity
				// does not open the live room a second time.
				setIntent(intent);
			}
			else
			{
				//立即购买
				Product submitProduct = (Product)intent.getSerializableExtra("submit");
				if (submitProduct != null)
				{
					//启动订单提交界面
					android.support.v4.app.FragmentTransaction mFragmentTransaction = this.mFragmentManager.beginTransaction();
					OrderSubmitStepFragment mFragment = new OrderSubmitStepFragment();
					
					//传递产品
					Bundle args = new Bundle();
					args.putSerializable("product", submitProduct);
					mFragment.setArguments(args);
					
					mFragmentTransaction.replace(R.id.main_frame, mFragment);
					// This goes on the "main" back stack, so Back returns to the fragment that was
					// showing before.
					mFragmentTransaction.addToBackStack("main");
					mFragmentTransaction.commit();
					
					//防止重复跳转
					intent.removeExtra("submit");
					setIntent(intent);
					
				}
				else  //跳转
				{
					int redirect = intent.getIntExtra("redirect", 0);
					// A redirect of 0 or no redirect extra moves on to the product and goto
					// checks.
					if (redirect != 0)
					{
						//处理跳转
						switch (redirect)
						{
						//订单物流
						case 140:
							// For 140, the ship list opens only for a logged-in user. Other values
							// match no case and do nothing.
							if (this.app.isLoggedIn())
							{
								android.support.v4.app.FragmentTransaction shipListTransaction = this.mFragmentManager.beginTransaction();
								OrderShipListFragment shipListFragment = new OrderShipListFragment();
								shipListTransaction.replace(R.id.main_frame, shipListFragment);
								shipListTransaction.addToBackStack("main");
								shipListTransaction.commit();
							}
							break;
						default:
							break;
						}
						
						//清除原来的intent
						intent.removeExtra("redirect");
						// The redirect is cleared whatever its value and whether or not the user
						// is logged in, so it is tried only once.
						setIntent(intent);
						
					}
					else
					{
						//产品详情
						Product model = (Product)intent.getSerializableExtra("model");
						if (model != null)
						{
							//启动产品详情界面
							Intent detailIntent = new Intent(context, ProductDetailActivity.class);
							detailIntent.putExtra("model", model);
							// The product is passed on unchanged under the same "model" key to the
							// detail screen.
							startActivity(detailIntent);
							
							//清除原来的intent
							intent.removeExtra("model");
							setIntent(intent);
							
						}
						else //其他消息
						{
							if (intent.getStringExtra("goto") != null)
							{
								// goto is removed only when it is "user_center" and the user is
								// signed in. Any other value, or a user who is not signed in,
								// leaves it to be checked again on the next resume.
								if (intent.getStringExtra("goto").equals("user_center") && activity.isSignedIn())
								{
									android.support.v4.app.FragmentTransaction userCenterTransaction = this.mFragmentManager.beginTransaction();
									UserCenterFragment userCenterFragment = new UserCenterFragment();
									userCenterTransaction.replace(R.id.main_frame, userCenterFragment);
									userCenterTransaction.addToBackStack("main");
									userCenterTransaction.commit();
									
									//清除goto
									intent.removeExtra("goto");
									setIntent(intent);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * 首次安装启动, 自动 tour
	 */
	@Override
	public void onStart()
	{
		super.onStart();
		
		//首次安装启动
		SharedPreferences firstRun = getSharedPreferences("first_run", Context.MODE_PRIVATE);
		// The flag is written before the dialog shows, so the tour appears once even if the dialog
		// is never answered.
		if (firstRun.getBoolean("first", true))
		{
			//首次运行, 设置为 false
			firstRun.edit().putBoolean("first", false).apply();
			
			//显示 tour
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			// The negative button only closes the dialog. The positive button opens the article
			// list through StartArticleListListener.
			builder.setTitle("你想做微商赚钱创业?");
			builder.setMessage("现在开始快速学习微商吧！看完你就是微商赚钱高手！");
			builder.setNegativeButton("不了", new DismissClickListener());
			builder.setPositiveButton("去看看", new StartArticleListListener(this));
			
			builder.create().show();
		}
	}
}
