package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The launchable apps that the home grid shows: every MAIN + LAUNCHER activity but those in the
 * nondisplayed store. An app is named by its ResolveInfo.activityInfo.name.
 */
class LauncherModel {

	private final ArrayList<ResolveInfo> mApplications = new ArrayList<ResolveInfo>();

	/**
	 * Lists the launchable apps afresh, leaves out the stored ones and hands the list to the
	 * launcher's grid.
	 */
	void loadApplications(boolean isLaunching, Launcher launcher, boolean localeChanged) {
		PackageManager pm = launcher.getPackageManager();
		Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		List<ResolveInfo> apps = pm.queryIntentActivities(mainIntent, 0);
		Collections.sort(apps, new ResolveInfo.DisplayNameComparator(pm));

		List<String> hidden = new NondisplayedAppsAccess(launcher).getPackageNames();
		mApplications.clear();
		for (ResolveInfo info : apps) {
			if (hidden == null || !hidden.contains(info.activityInfo.name)) {
				mApplications.add(info);
			}
		}
		launcher.bindApplications(mApplications);
	}

	/**
	 * Drops the app from the list; the launcher takes its icons off the grid itself.
	 */
	void removePackage(Launcher launcher, String name, int type) {
		for (Iterator<ResolveInfo> it = mApplications.iterator(); it.hasNext();) {
			if (it.next().activityInfo.name.equals(name)) {
				it.remove();
			}
		}
	}
}
