/*
 * Drives the plug-in under Robolectric the way a host would, printing what comes back and saving
 * screenshots. First the sample apps are installed. Then the home and launcher intents go through
 * ActivitySelectingActivity via forward, and save draws each resulting window to a PNG. After
 * that, the install broadcast, the settings activity and a run broadcast are sent in turn. The
 * Launcher from the first step is kept, so its grid can be printed again once the started service
 * has run.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: does the host's part (the phone's home and app starts, and Blocco's install, settings
 * and run) and prints what the app answers. Run with mvn test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SampleApps.install(app);

    // The phone's home key.
    Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
    // The home intent is expected to land on Launcher, so the cast holds. That instance is reused
    // at the end to show the changed grid.
    Launcher launcher = (Launcher) forward(home).get();
    System.out.println("Home grid: " + SampleApps.grid(launcher));
    save(launcher, "home.png");

    // The app's own icon.
    Intent icon = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    save(forward(icon).get(), "singleapp.png");

    // Blocco installs the plug-in.
    app.sendBroadcast(new Intent("com.almevex.main.INSTALL").setPackage(app.getPackageName()));
    // Broadcasts reach receivers through the main looper, so it is idled before the recorded
    // intents are read. The recorded list also holds the INSTALL intent itself, which is why the
    // loop filters on the reply action.
    ShadowLooper.idleMainLooper();
    for (Intent sent : shadowOf(app).getBroadcastIntents()) {
      if ("com.almevex.main.OUTPUT_INSTALL".equals(sent.getAction())) {
        System.out.println("OUTPUT_INSTALL to " + sent.getPackage() + ":");
        Bundle extras = sent.getExtras();
        for (String key : extras.keySet()) {
          System.out.println("  " + key + " = " + extras.get(key));
        }
      }
    }

    // Blocco opens the action's settings.
    Activity settings = Robolectric.buildActivity(BloccoLauncherActivity.class,
        new Intent().putExtra("APPNAME", "Blocco")).setup().visible().get();
    // APPNAME is the only extra the settings activity gets here.
    save(settings, "settings.png");

    // Blocco runs the action: hide one sample app.
    String hidden = SampleApps.name("Camera");
    // The command is an XML string with MODE and APPNAME elements, carried in the OUTPUT_CMD
    // extra.
    Intent run = new Intent(BloccoLauncherReceiver.OUTPUT).setPackage(app.getPackageName()).putExtra("OUTPUT_CMD",
        "<output><MODE>PUBLIC</MODE><APPNAME>" + hidden + "</APPNAME></output>");
    app.sendBroadcast(run);
    ShadowLooper.idleMainLooper();
    // Robolectric records a started service instead of running it. The intent the receiver started
    // is taken from that record and then run by hand below, with flags 0 and start id 1.
    Intent service = shadowOf(app).getNextStartedService();
    System.out.println("Service started: " + service.getComponent().getShortClassName() + " MODE="
        + service.getStringExtra("MODE") + " APPNAME=" + service.getStringExtra("APPNAME"));
    Robolectric.buildService(BloccoLauncherService.class, service).create().startCommand(0, 1);
    // The grid is printed only after SampleApps.runTasks, so it reflects what the service did.
    SampleApps.runTasks();
    System.out.println("Home grid after hiding " + hidden + ": " + SampleApps.grid(launcher));
  }

  /** Starts ActivitySelectingActivity with this intent and brings up the activity it forwards to. */
  private static org.robolectric.android.controller.ActivityController<? extends Activity> forward(Intent intent) throws Exception {
    // setup runs the activity through create, start and resume. Any startActivity it makes is
    // recorded rather than launched, and that record is read on the next line.
    Activity selecting = Robolectric.buildActivity(ActivitySelectingActivity.class, intent).setup().get();
    Intent next = shadowOf(selecting).getNextStartedActivity();
    System.out.println("ActivitySelectingActivity forwarded to " + next.getComponent().getShortClassName());
    // Class.forName returns Class<?>, so the cast to an Activity class is unchecked.
    @SuppressWarnings("unchecked")
    Class<? extends Activity> target = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName(),
        true, Start.class.getClassLoader());
    // The target is built with the forwarded intent, so it sees the same action and extras.
    // visible attaches the window, giving the decor view a size for save.
    return Robolectric.buildActivity(target, next).setup().visible();
  }

  private static void save(Activity activity, String name) throws Exception {
    View decor = activity.getWindow().getDecorView();
    // The bitmap matches the decor view's laid-out size. A view that was never made visible can
    // measure zero here, and Bitmap.createBitmap rejects a zero width or height.
    Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    // The path is relative to the working directory, so under mvn the file lands in the project's
    // target folder.
    File file = new File("target", name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Saved " + file);
  }
}
