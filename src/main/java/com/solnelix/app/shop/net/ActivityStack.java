/*
 * Keeps static stacks of the live activities and fragments so the app can reach the topmost
 * activity and finish every screen on exit. Screens add themselves with the push methods and
 * remove themselves with the pop methods. currentActivity reads the entry pushed last, or returns
 * null when the stack is empty. finishAll finishes each recorded activity and then clears the
 * stack, and exit follows it with System.exit(0).
 */
package com.solnelix.app.shop.net;

import com.solnelix.app.shop.BaseActivity;
import com.solnelix.app.shop.fragment.BaseFragment;

import java.util.Stack;

/**
 * Activity栈管理的单例
 */
public class ActivityStack {
	
	private ActivityStack(){}
	
	private static ActivityStack instance;
	
	private static final Stack<BaseActivity> activities = new Stack<BaseActivity>();
	private static final Stack<BaseFragment> fragments = new Stack<BaseFragment>();

	public static ActivityStack getInstance() {
		synchronized (ActivityStack.class) {
			if(instance == null)
				instance = new ActivityStack();
		}
		return instance;
	}
	
	/**
	 * 入栈
	 */
	public static void pushActivity(BaseActivity activity) {
		ActivityStack.activities.add(activity);
	}

	/**
	 * 出栈
	 */
	public static void popActivity(BaseActivity activity) {
		ActivityStack.activities.remove(activity);
	}
	
	/**
	 * 入栈
	 */
	public static void pushFragment(BaseFragment fragment) {
		ActivityStack.fragments.add(fragment);
	}

	/**
	 * 出栈
	 */
	public static void popFragment(BaseFragment fragment) {
		ActivityStack.fragments.remove(fragment);
	}
	
	/**
	 * 栈中Activity数量
	 */
	public static int activityCount() {
		return ActivityStack.activities.size();
	}

	/**
	 * 返回当前栈顶元素
	 */
	public static BaseActivity currentActivity() {
		// Stack.lastElement throws on an empty stack, hence the size check.
		if(activities.size() > 0)
			return ActivityStack.activities.lastElement();
		return null;
	}

	/**
	 * 结束所有Activity
	 */
	public static void finishAll() {
		for (BaseActivity act : ActivityStack.activities)
			act.finish();
		ActivityStack.activities.clear();
	}

	/**
	 * 退出应用程序
	 */
	public static void exit() {
		try {
			finishAll();
			// If finishAll throws, the exception is swallowed below and System.exit is never
			// reached.
			System.exit(0);
		} catch (Exception e) {
			// Ignored.
		}
	}
}
