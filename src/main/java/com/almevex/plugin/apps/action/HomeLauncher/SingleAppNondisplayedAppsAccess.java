/*
 * Reads and writes package names in the table at NondisplayedAppsConstants.CONTENT_URI_SINGLEAPP
 * through the Launcher's content resolver. getApps loads every row, getPackageNames and insertApp
 * build on it, and deleteApps clears the table. SingleAppClock calls deleteApps and then insertApp
 * once per name to replace the whole list.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

class SingleAppNondisplayedAppsAccess {

	private final static String TAG = "NondisplayedAppsAccess";
	private static final boolean DEBUG = false;

	/**
	 * When this is null, getApps returns null and insertApp does nothing, but deleteApps has no
	 * such check and needs it set.
	 */
	Launcher launcherInstance = null;

	/**
	 * One table row: its _ID and its package name.
	 */
	class AppBean{
		public long id;
		public String packageName;
		public AppBean(long id, String packageName){
			this.id = id;
			this.packageName = packageName;
		}
	}

	SingleAppNondisplayedAppsAccess(Launcher launcherInstance){
		this.launcherInstance = launcherInstance;
	}
	
	/**
	 * Returns null rather than an empty list when there is no launcher, when the query gives no
	 * cursor, or when there are no rows.
	 */
	List<AppBean> getApps(){
		List<AppBean> results = null;
		Uri uri = NondisplayedAppsConstants.CONTENT_URI_SINGLEAPP;
		Cursor cur;

		if (launcherInstance != null){

			cur = launcherInstance.getContentResolver().query(uri, null, null, null, null);
			if (cur != null){
				while (cur.moveToNext()) {
					if (results == null){
						results = new ArrayList<AppBean>();
					}
					long id = cur.getLong(cur.getColumnIndex(NondisplayedAppsConstants._ID));
					String packageName = cur.getString(cur.getColumnIndex(NondisplayedAppsConstants.PACKAGENAME));

					results.add(new AppBean(id, packageName));
				}
				cur.close();
			}
		}
		return results;
	}
	
	/**
	 * Returns null when no rows are stored, so callers must check for null.
	 */
	List<String> getPackageNames(){
		List<String> packageNames = new ArrayList<String>();
		List<AppBean> apps = getApps();
		if (apps != null && apps.size() > 0){
			for(AppBean info: apps){
				packageNames.add(info.packageName);
			}
		}else{
			return null;
		}
		return packageNames;
	}
	
	/**
	 * A name that is already stored is not inserted again; a linear scan finds it, and the loop's
	 * extra index only reaches the break. packageName must be non-null whenever rows exist.
	 */
	void insertApp(Context context, String packageName){
		boolean insertFlg = true;

		List<AppBean> apps = getApps();
		if (apps != null){
			for (int i=0; i < apps.size() + 1; i ++){
				if (i == apps.size()){
					break;
				}else{
					if (packageName.equals(apps.get(i).packageName)){
						insertFlg = false;
						break;
					}
				}
			}
		}
		
		if(insertFlg){
			Uri uri = NondisplayedAppsConstants.CONTENT_URI_SINGLEAPP;

			if (launcherInstance != null){				
				// インサート
				ContentValues values = new ContentValues();
				values.put(NondisplayedAppsConstants.PACKAGENAME, packageName);
				launcherInstance.getContentResolver().insert(uri, values);
			}
		}
	}
	
	void deleteApps(){
		Uri uri = NondisplayedAppsConstants.CONTENT_URI_SINGLEAPP;
		
		launcherInstance.getContentResolver().delete(uri, null, null);
	}
}
