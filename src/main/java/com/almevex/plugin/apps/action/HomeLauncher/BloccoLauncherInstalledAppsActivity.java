/*
 * Shows a checkable list of launchable apps so the user can pick entries. onCreate queries
 * activities for MAIN/LAUNCHER, drops the names in BloccoLauncherUtils.exceptedApps and hands the
 * rest to createAppListView. That method pre-checks rows from either the single-app store or
 * BloccoLauncherActivity.selectedApps, depending on the intent action. okApps returns the
 * colon-joined selection as the APPNAME extra with RESULT_OK, and outside the SINGLEAPP action
 * also writes the selection into BloccoLauncherActivity.selectedApps; cancelApps returns nothing.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class BloccoLauncherInstalledAppsActivity extends Activity {

  private static final String TAG = "BloccoLauncherInstalledAppsActivity";
  private static final boolean DEBUG = false;

  BloccoLauncherAdapter adapter;
  private List<BloccoLauncherApps> apps = new ArrayList<BloccoLauncherApps>();
  /**
   * Static reference to the latest instance; createAppListView uses it as the adapter context and
   * to inflate the layout.
   */
  public static Activity mActivity;
  public Resources mRes;
  private Context mContext;
  private Intent mIntent;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    mActivity = this;
    mRes = getResources();

    mContext = getBaseContext();
    mIntent = getIntent();

    PackageManager pm = mContext.getPackageManager();

    Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
    mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
    // Flags 0 returns the activities that handle a MAIN intent in the LAUNCHER category.
    List<ResolveInfo> list = pm.queryIntentActivities(mainIntent, 0);

    for (ResolveInfo info : list) {
      boolean addFlag = true;

      for (String exceptedApp : BloccoLauncherUtils.exceptedApps) {
        // Matching is on the activity class name, so activities named in exceptedApps are left out
        // of the list.
        if (exceptedApp.equals(info.activityInfo.name)) {
          addFlag = false;
          break;
        }
      }

      if (addFlag) {
        // The first argument is the activity's class name from activityInfo.name, not its package
        // name.
        BloccoLauncherApps app = new BloccoLauncherApps(info.activityInfo.name, info.loadLabel(pm).toString(),
            info.activityInfo.applicationInfo.loadIcon(pm));
        apps.add(app);
      }
    }
    createAppListView();

  }

  public void createAppListView() {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setInverseBackgroundForced(true);

    adapter = new BloccoLauncherAdapter(mActivity);

    LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(LAYOUT_INFLATER_SERVICE);
    View mainView = inflater.inflate(R.layout.blocco_installed_app_list, (ViewGroup) mActivity
        .findViewById(R.id.app_list_layout));

    ListView listView = (ListView) mainView.findViewById(R.id.listview);
    listView.setScrollingCacheEnabled(false);
    List<String> storedApps;

    // A SINGLEAPP action reads the selection from the single-app store; any other action,
    // including none, uses the list kept by BloccoLauncherActivity.
    if (mIntent.getAction() != null && mIntent.getAction().equals(BloccoLauncherReceiver.SINGLEAPP)) {
      storedApps = BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance.getPackageNames();
    } else {
      storedApps = BloccoLauncherActivity.selectedApps;
    }
    String appName;
    String packageName;
    Drawable icon;
    boolean isChecked;

    for (int i = 0; i < apps.size(); i++) {
      appName = apps.get(i).appName;
      packageName = apps.get(i).packageName;
      isChecked = false;

      // A null or empty label falls back to the packageName value, so the row text is not blank.
      if (appName == null) {
        appName = packageName;
      } else if (appName.length() <= 0) {
        appName = packageName;
      }

      icon = apps.get(i).icon;

      // Linear scan per app; a row is checked when any stored name exactly equals its packageName.
      if (storedApps != null && storedApps.size() > 0) {
        for (String selectedAppName : storedApps) {
          if (selectedAppName.equals(packageName)) {
            isChecked = true;
            break;
          }
        }
      }
      adapter.addAppInfo(appName, packageName, icon, isChecked);
    }

    listView.setAdapter(adapter);
    listView.setFocusable(true);
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
    });
    // The inflated view becomes the content view, with rows in the order the package manager
    // returned them.
    setContentView(mainView);
  }

  /**
   * Only unchecks rows; nothing is returned until okApps or cancelApps runs.
   */
  public void clearApps(View v) {
    adapter.clearCheck();
  }

  public void okApps(View v) {

    List<String> selectedApps = adapter.getCheckedApps();
    // e.g. checked [a.b, c.d] gives "a.b:c.d"; with nothing checked it is an empty string.
    String appNameString = BloccoLauncherUtils.combineAppNameString(selectedApps);

    // For the SINGLEAPP action the shared list in BloccoLauncherActivity is left unchanged.
    if (mIntent.getAction() == null || !mIntent.getAction().equals(BloccoLauncherReceiver.SINGLEAPP)) {
      // Calls getCheckedApps again, which builds a second list with the same contents.
      BloccoLauncherActivity.selectedApps = adapter.getCheckedApps();
    }

    Intent i = new Intent();
    // The extra is put on the same Intent object passed to setResult, so it is still part of the
    // result.
    setResult(RESULT_OK, i);
    i.putExtra("APPNAME", appNameString);
    finish();
  }

  public void cancelApps(View v) {

    // No data is returned, so BloccoLauncherActivity keeps its previous APPNAME string.
    setResult(RESULT_CANCELED);
    finish();
  }
}
