package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Application;

import dalvik.system.VMRuntime;

/**
 * Extension of the standard Application class to allow the {@link VMRuntime}
 * mechanism to increase the amount of memory allocated to the application.
 * This should ensure that the launcher does not trigger `outofmemory` exceptions
 * by consuming more memory than is available.
 */
public class LauncherApplication extends Application {

	@Override
	public void onCreate() {
		
		VMRuntime runtime = VMRuntime.getRuntime();
		// Set before super.onCreate() so the 4 MB heap floor is in place before anything else
		// starts.
		runtime.setMinimumHeapSize(4 * 1024 * 1024); // 4 MB
		super.onCreate();

	}
}
