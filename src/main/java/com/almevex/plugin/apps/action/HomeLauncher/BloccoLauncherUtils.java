/*
 * Holds constants and static state for the package: the PUBLIC and PRIVATE mode strings,
 * activities left out of the app picker, and static references to the launcher, its model and the
 * stored-app access objects that other classes set and read. changeIconsDisable removes shortcuts
 * for each given package and inserts it into the nondisplayed store. changeIconsEnable redisplays
 * shortcuts, deletes the stored entries and reloads applications. Both only log when either
 * launcher reference is null. splitAppNameString and combineAppNameString convert between a list
 * and a colon-joined string.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

final class BloccoLauncherUtils {
    private static final String TAG = "BloccoLauncherUtils";
    static final boolean DEBUG = false;
    static final String PUBLIC ="PUBLIC";
    static final String PRIVATE ="PRIVATE";
    static final String BLOCCO_PACKAGE_NAME = "com.gclue.tpon";
    static NondisplayedAppsAccess nondisplayedAppsAccessInstance;
    static SingleAppNondisplayedAppsAccess nondisplayedAppsBySingleAppAccessInstance;
    static LauncherModel launcherModelInstance;
    static Launcher launcherInstance;
    static long start;
    static long stop;
    static final int NORMAL = 1;
    static final int SPECIAL = 2;

    /**
     * Compared with ResolveInfo activity class names in BloccoLauncherInstalledAppsActivity, not
     * with package names.
     */
    static final String[] exceptedApps = { // 
            "com.almevex.plugin.apps.action.HomeLauncher.ActivitySelectingActivity"
            , "com.almevex.plugin.apps.action.SecretHome16.ActivitySelectingActivity" 
            , "com.almevex.expert.TransparentActivity"
    };

    
    private BloccoLauncherUtils() {
        //No Operation
    }

    
    static void changeIconsEnable() {
        if (launcherInstance == null || launcherModelInstance == null) {
            Log.i(TAG, "******** launcherInstance: " + launcherInstance);
            Log.i(TAG, "******** launcherModelInstance: " + launcherModelInstance);
            return;
        }

        // Shortcuts are redisplayed before the stored entries are deleted and the applications are
        // reloaded.
        launcherInstance.redisplayShortcutsForPackage();
        nondisplayedAppsAccessInstance.deleteApps();
        launcherModelInstance.loadApplications(false, launcherInstance, false);
    }

    
    static void changeIconsDisable(List<String> apps) {
        if (launcherInstance == null || launcherModelInstance == null) {
            Log.i(TAG, "******** launcherInstance: " + launcherInstance);
            Log.i(TAG, "******** launcherModelInstance: " + launcherModelInstance);
            Log.i(TAG, "******** launcherInstance: " + launcherInstance);
            return;
        }

        // Each name is removed with the SPECIAL kind and then inserted into the nondisplayed
        // store; an empty list changes nothing.
        for (String appName : apps) {
            launcherInstance.removeShortcutsForPackage(appName, SPECIAL);
            launcherModelInstance.removePackage(launcherInstance, appName, SPECIAL);
            nondisplayedAppsAccessInstance.insertApp(launcherInstance, appName);
        }
    }

    
    static List<String> splitAppNameString(String appNameString) {
        // split drops trailing empty strings, but "" still yields [""], never an empty list;
        // "a::b" gives [a, "", b]; a null input throws.
        String[] splitAppName = appNameString.split(":");
        List<String> apps = new ArrayList<String>();
        for (int i = 0; i < splitAppName.length; i++) {
            apps.add(splitAppName[i]);
        }
        return apps;
    }

    
    static String combineAppNameString(List<String> apps) {
        String appNameString = "";
        if (apps != null && apps.size() > 0) {
            // AppName区切り文字は,コロンとする.
            for (String appName : apps) {
                // Each name is followed by a colon, then the last colon is cut off: [a, b] gives
                // "a:b:" then "a:b"; null or empty input returns "".
                appNameString = appNameString + appName + ":";
            }
            appNameString = appNameString.substring(0, appNameString.length() - 1);
        }
        return appNameString;
    }

    
    static boolean isBloccoInstalled(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        // Starts true when a PackageManager exists and turns false if the lookup returns null or
        // throws NameNotFoundException.
        boolean result = pm != null;
        try {
            if (pm != null) {
                PackageInfo packageInfo = pm.getPackageInfo(BLOCCO_PACKAGE_NAME, PackageManager.GET_ACTIVITIES);
                if (packageInfo == null) {
                    result = false;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

}
