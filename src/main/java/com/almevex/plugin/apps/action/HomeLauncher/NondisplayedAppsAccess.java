/*
 * Reads and writes the package names of drawer apps marked as hidden, using the given Launcher's
 * content resolver and NondisplayedAppsConstants.CONTENT_URI. getApps turns each provider row into
 * an AppBean. getPackageNames maps those rows to plain names. insertApp calls getApps first to
 * avoid storing a package twice, and deleteApps clears the table.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the drawer applications that are set to be non-displayed
 */
class NondisplayedAppsAccess {
	
	/**
	 * Log tag.
	 */
    private static final String TAG = "NondisplayedAppsAccess";
    
    /**
     * Log flag
     */
    private static final boolean DEBUG = false;
    
    /**
     * Store LauncherInstance
     */
    Launcher launcherInstance;
    
    /**
     * Applications to be managed
     */
    class AppBean {
		public long id;					// table_id
		public String packageName;		// packagename
		/**
		 * Structure of application information
		 * @param id
		 * @param packageName
		 */
		public AppBean(long id, String packageName) {
			this.id = id;
			this.packageName = packageName;
		}
    }
    
    NondisplayedAppsAccess(Launcher launcher) {
    	launcherInstance = launcher;
    }

	//Reading
    List<AppBean> getApps() {
    	Uri uri = NondisplayedAppsConstants.CONTENT_URI;
		// The list stays null unless at least one row is read: with no launcher, a null cursor or
		// an empty table, callers get null rather than an empty list.
		List<AppBean> apps = null;
		if (launcherInstance != null) {
			Cursor cur = launcherInstance.getContentResolver().query(uri,
					null, null, null, null);
			if (cur != null) {
				while (cur.moveToNext()) {
					if (apps == null) {
						apps = new ArrayList<AppBean>();
					}
					long id = cur.getLong(cur
							.getColumnIndex(NondisplayedAppsConstants._ID));
					String packageName = cur.getString(cur
							.getColumnIndex(NondisplayedAppsConstants.PACKAGENAME));
					apps.add(new AppBean(id, packageName));
				}
				// The cursor is closed only after every row has been copied into AppBean objects.
				cur.close();
			}
		}
		return apps;
	}
    
    //Get a List of PackageName
    List<String> getPackageNames() {
    	List<String> packageNames = new ArrayList<String>();
    	List<AppBean> apps = getApps();
    	if (apps != null) {
    		for (AppBean info: apps) {
    			packageNames.add(info.packageName);
    		}
    		return packageNames;
    	}
		// With no stored rows this returns null, not an empty list, so callers must check for
		// null.
		return null;
    }
    
    //write
    void insertApp(Context context,String packageName) {
    	// This is cleared when the package is already stored, so the insert below is skipped and
    	// no duplicate row is added.
    	boolean result = true;
    	//Overlap check
    	List<AppBean> apps = getApps();
    	if (apps != null) {
    		// The bound is size + 1, but the break at i == size means each stored index is
    		// compared exactly once.
    		for (int i = 0; i < apps.size() + 1; i++) {
    			if (i == apps.size()) {
    				break;
    			}
    			if (packageName.equals(apps.get(i).packageName)) {
    				result = false;
    				break;
    			}
    		}
    	}
    	//Application information registration
    	if (result) {
        	Uri uri = NondisplayedAppsConstants.CONTENT_URI;
	    	ContentValues values = new ContentValues();
	    	values.put(NondisplayedAppsConstants.PACKAGENAME, packageName);
	    	// Without a launcher the insert is skipped without any error.
	    	if(launcherInstance != null){
				launcherInstance.getContentResolver().insert(uri, values);
	    	}
    	}
    }
    void deleteApps() {
    	Uri uri=NondisplayedAppsConstants.CONTENT_URI;
    	// A null selection and null arguments delete every row at the URI.
    	launcherInstance.getContentResolver().delete(uri, null, null);
    }
}
