/*
 * Installs itself as the process-wide handler for uncaught exceptions. On a crash it shows a toast
 * from a helper thread, then appends the version and the stack trace to a log file in the app's
 * external "log" directory, then finishes every recorded activity and ends the process. init must
 * run with a Context before any crash, because both the log file and the toast read it.
 */
package com.solnelix.app.shop.net;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 自定义异常处理器
 * 捕获未被注册的应用程序异常，生成异常日志
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	
	Context context;
	
	private CrashHandler(){}
	
	private static CrashHandler instance;
	private static CrashHandler getInstance() {
		if (instance == null){
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * 注册自定义异常处理组件
	 */
	public static void init(Context context) {
		getInstance().context = context;
		Thread.setDefaultUncaughtExceptionHandler(getInstance());
	}
	
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		
		//提示用户程序崩溃
		new CrashToastThread(this).start();
		
		FileWriter fileOut = null;
		PrintWriter writer = null;
		// Every failure in here is swallowed, including interruption, a missing external files
		// directory, missing package info and write errors, so the finally block still ends the
		// process.
		try {
			// 等待1秒后记录错误日志
			Thread.sleep(1000);
			
			// 创建新的异常日志文件
			String logPath = context.getExternalFilesDir("log").getAbsolutePath() + "/" + TimeFormatter.format() + ".log";
			// The file name comes from TimeFormatter.format(), and the writer opens in append
			// mode, so crashes that map to the same name share one file.
			File logFile = new File(logPath);
			if(!logFile.exists())
				logFile.createNewFile();
			
			//记录异常日志
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			fileOut = new FileWriter(logFile, true);
			writer = new PrintWriter(fileOut);
			writer.println("\u7a0b\u5e8f\u5d29\u6e83\u5566 \u256e(\u256f_\u2570)\u256d");
			writer.println(new Date().toLocaleString());
			writer.println("versionName:" + packageInfo.versionName);
			writer.println("versionCode:" + packageInfo.versionCode);
			ex.printStackTrace(writer);
			
		} catch (Exception e) {
			// 记录日志失败时直接退出
		} finally {
			
			if (writer != null) {
				writer.close();
			}
			
			if(fileOut != null){
				try {
					fileOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
						
			//退出程序
			ActivityStack.getInstance();
			ActivityStack.exit();
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}
}
