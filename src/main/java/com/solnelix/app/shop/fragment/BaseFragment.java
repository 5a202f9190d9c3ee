/*
 * Base class for the app's fragments. onCreate caches the hosting BaseActivity, its base context,
 * the BaseApplication and the fragment manager for subclasses, registers the fragment with
 * ActivityStack, and looks up the activity's tab group; onDetach unregisters it. onStart reapplies
 * the stored title to the activity's title view and hides the message action. onResume and onPause
 * report page start and end to the analytics agent under pageName, and subclasses must supply
 * loadData.
 */
package com.solnelix.app.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.solnelix.app.shop.BaseActivity;
import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.MainActivity;
import com.solnelix.app.shop.R;
import com.solnelix.app.shop.net.ActivityStack;

import java.lang.reflect.Field;

abstract public class BaseFragment extends Fragment implements View.OnClickListener{
    private String title;
    protected Context context;
    protected FragmentManager fragmentManager;
    protected BaseApplication app;
    protected BaseActivity activity;
    /**
     * Defaults to the simple class name; a subclass that renames it must do so before onResume, as
     * ArticleListFragment does in onCreate.
     */
    public String pageName;

    private RadioGroup tabGroup;

    public BaseFragment(){
        super();
        pageName = getClass().getSimpleName();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Pairs with pushFragment in onCreate.
        ActivityStack.popFragment(this);
        // resets Fragment's internal field mChildFragmentManager through reflection
        try {
            // Any failure here, such as the field being absent, is swallowed.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {}
    }
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       // The host must be a BaseActivity or this cast throws, and every cached reference below
       // depends on it.
       activity = (BaseActivity)getActivity();// 方法返回此时使用该片段的活动
       context = activity.getBaseContext();
       app = (BaseApplication)activity.getApplication();
       fragmentManager = getFragmentManager();
       ActivityStack.getInstance();
       ActivityStack.pushFragment(this);
       // If the activity has no tabs_rg view, tabGroup stays null and checkTab does nothing.
       if( tabGroup == null)
		tabGroup = (RadioGroup)activity.findViewById(R.id.tabs_rg);
	   setHasOptionsMenu(true);	
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    	super.onCreateOptionsMenu(menu,inflater);
        // Clearing first leaves only the main_single items; subclasses override this with their
        // own menu.
        menu.clear();
        activity.getMenuInflater().inflate(R.menu.main_single, menu);
    }
    
    /**
     * The title is stored even when the title view is absent, so onStart() can apply it later; a null
     * title leaves the shown text unchanged.
     */
    public final void setTitle(String title){
    	this.title = title;
    	try{
    		TextView titleView = (TextView)activity.findViewById(R.id.tvTitle);
            if(titleView != null){
                if(title != null)
                    titleView.setText(title);
            }
    	}catch(Exception e){}
    }
    
    
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Only action_flush for a signed-in user acts, opening MainActivity with a goto extra of
        // user_center; every item is still reported as handled.
        if(item.getItemId() == R.id.action_flush && activity.isSignedIn()) {
	        Intent intent = new Intent(context, MainActivity.class);
	        intent.putExtra("goto","user_center");
	        startActivity( intent);
        }
        return true;
    }

    @Override
    public void onClick(View v){}

    @Override
    public void onStart(){
    	super.onStart();
    	// Reapplies the title stored by setTitle, which may have been set before the title view
    	// could be found.
    	TextView titleView = (TextView)activity.findViewById(R.id.tvTitle);
        if(titleView != null){
            if(title != null)
                titleView.setText(title);
        }
        try{
        	// If the activity has no action_message view, the resulting exception is swallowed.
        	activity.findViewById(R.id.action_message).setVisibility(View.GONE);
        }catch(Exception e){}
    }

    public final void checkTab(int index){
		if(tabGroup != null)
			tabGroup.check(index);
    }

    protected final void showToast(String msg){
    	Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    
    protected final ColorStateList getColorStateList(int id){
		return context.getResources().getColorStateList(id);
	}

    protected abstract void loadData();
	
	@Override
	public void onResume(){
		super.onResume();
        // RadioGroup.check(-1) clears the selection, so no tab shows as checked while a fragment
        // is resumed.
        checkTab(-1);
		MobclickAgent.onPageStart(pageName);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		MobclickAgent.onPageEnd(pageName);		
	}
	
}
