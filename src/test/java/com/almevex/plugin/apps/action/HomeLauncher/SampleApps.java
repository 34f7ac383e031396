package com.almevex.plugin.apps.action.HomeLauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.widget.GridView;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: launchable sample apps in Robolectric's package manager, as a phone has them, and
 * what the home grid shows.
 */
final class SampleApps {

  /** Labels, in the order that install() adds them; an app's name is "com.example.x.XActivity". */
  static final String[] LABELS = { "Mail", "Camera", "Notes" };
  private static final int[] COLORS = { 0xff1565c0, 0xffef6c00, 0xff6a1b9a };

  private SampleApps() {
  }

  static String name(String label) {
    String pkg = "com.example." + label.toLowerCase();
    return pkg + "." + label + "Activity";
  }

  static void install(Context context) {
    ShadowPackageManager pm = shadowOf(context.getPackageManager());
    for (int i = 0; i < LABELS.length; i++) {
      String pkg = "com.example." + LABELS[i].toLowerCase();
      ApplicationInfo app = new ApplicationInfo();
      app.packageName = pkg;
      app.nonLocalizedLabel = LABELS[i];
      PackageInfo info = new PackageInfo();
      info.packageName = pkg;
      info.applicationInfo = app;
      pm.installPackage(info);
      ComponentName component = new ComponentName(pkg, name(LABELS[i]));
      ActivityInfo activity = pm.addActivityIfNotPresent(component);
      activity.applicationInfo = app;
      activity.nonLocalizedLabel = LABELS[i];
      activity.icon = 1;
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      pm.addIntentFilterForActivity(component, filter);
      pm.addDrawableResolution(pkg, 1, new ColorDrawable(COLORS[i]));
    }
  }

  /** No home screen running: BloccoLauncherUtils' four shared instances, which outlive a test, cleared. */
  static void noLauncher() {
    BloccoLauncherUtils.launcherInstance = null;
    BloccoLauncherUtils.launcherModelInstance = null;
    BloccoLauncherUtils.nondisplayedAppsAccessInstance = null;
    BloccoLauncherUtils.nondisplayedAppsBySingleAppAccessInstance = null;
  }

  /** The labels that the launcher's grid shows, in grid order. */
  static List<String> grid(Launcher launcher) {
    GridView grid = (GridView) launcher.findViewById(R.id.all_apps);
    List<String> labels = new ArrayList<String>();
    for (int i = 0; i < grid.getAdapter().getCount(); i++) {
      labels.add(((android.content.pm.ResolveInfo) grid.getAdapter().getItem(i))
          .loadLabel(launcher.getPackageManager()).toString());
    }
    return labels;
  }

  /**
   * Lets an IconControlTask finish: its background step runs on AsyncTask's own thread, and what it
   * posts runs when the main looper idles.
   */
  static void runTasks() {
    for (int i = 0; i < 40; i++) {
      ShadowLooper.idleMainLooper();
      try {
        Thread.sleep(25);
      } catch (InterruptedException e) {
        return;
      }
    }
    ShadowLooper.idleMainLooper();
  }
}
