package com.solnelix.app.shop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * The stand-in shop server, started once per JVM; api.base points the app at it before ApiConfig loads.
 */
public final class TestServer {
	public static final ShopServer SERVER = ShopServer.start();

	static {
		System.setProperty("api.base", SERVER.baseUrl());
	}

	private TestServer() {
	}

	/** Runs the main looper until the condition holds (server answers arrive on other threads). */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
