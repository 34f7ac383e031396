/*
 * Tests the content provider that holds hidden app names, reaching it through a ContentResolver
 * with no launcher running. It also tests the NondisplayedAppsAccess wrapper, and checks that
 * BloccoLauncherUtils and the service change nothing while no launcher is set. The rows helper is
 * shared with HomeScreenTest.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import static com.almevex.plugin.apps.action.HomeLauncher.NondisplayedAppsConstants.*;
import static org.junit.Assert.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 5, the rules under the home screen: the store of hidden apps and the launcher's absence. */
@RunWith(RobolectricTestRunner.class)
public class NondisplayedAppsTest {

  private ContentResolver resolver;

  @Before
  public void setUp() {
    SampleApps.noLauncher();
    resolver = RuntimeEnvironment.getApplication().getContentResolver();
  }

  /** The names in a table, in its order. */
  static List<String> rows(Uri uri) {
    List<String> names = new ArrayList<String>();
    // Null projection and selection read every row. The cursor is closed by try-with-resources.
    try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
      while (c.moveToNext()) {
        names.add(c.getString(c.getColumnIndex(PACKAGENAME)));
      }
    }
    return names;
  }

  /**
   * Inserts one PACKAGENAME row and returns the new row's URI, which the test then uses as a
   * single-row URI.
   */
  private Uri insert(Uri uri, String name) {
    ContentValues values = new ContentValues();
    values.put(PACKAGENAME, name);
    return resolver.insert(uri, values);
  }

  @Test
  public void providerKeepsTheTwoTablesApart() {
    // CONTENT_URI and CONTENT_URI_SINGLEAPP are separate tables, so a row inserted into one must
    // not show up in the other.
    Uri a = insert(CONTENT_URI, "a");
    insert(CONTENT_URI, "b");
    insert(CONTENT_URI_SINGLEAPP, "s");
    assertEquals(Arrays.asList("a", "b"), rows(CONTENT_URI));
    assertEquals(Arrays.asList("s"), rows(CONTENT_URI_SINGLEAPP));
    // A table URI reports the multiple-row MIME type, while a row URI returned by insert reports
    // the single-row type.
    assertEquals(MIME_TYPE_MULTIPLE, resolver.getType(CONTENT_URI_SINGLEAPP));
    assertEquals(MIME_TYPE_SINGLE, resolver.getType(a));

    // Deleting by row URI removes just that row. Deleting on the whole single-app table removes
    // its one row and leaves CONTENT_URI as it was.
    assertEquals(1, resolver.delete(a, null, null));
    assertEquals(Arrays.asList("b"), rows(CONTENT_URI));
    assertEquals(1, resolver.delete(CONTENT_URI_SINGLEAPP, null, null));
    assertEquals(Arrays.asList("b"), rows(CONTENT_URI));
    assertTrue(rows(CONTENT_URI_SINGLEAPP).isEmpty());
  }

  @Test
  public void insertAppStoresANameOnceAndGetPackageNamesIsNullForNoRows() {
    Launcher launcher = Robolectric.buildActivity(Launcher.class).create().get();
    NondisplayedAppsAccess access = new NondisplayedAppsAccess(launcher);
    // With no rows, getPackageNames gives null rather than an empty list. Inserting "a" twice
    // leaves one row, and the insertion order is kept.
    assertNull(access.getPackageNames());
    access.insertApp(launcher, "a");
    access.insertApp(launcher, "b");
    access.insertApp(launcher, "a");
    assertEquals(Arrays.asList("a", "b"), access.getPackageNames());
  }

  @Test
  public void nothingChangesWhileTheLauncherIsAbsent() {
    // With noLauncher having cleared the shared instances, neither the util calls nor the PUBLIC
    // service command may touch the table: the pre-inserted "b" stays and "a" is never added.
    BloccoLauncherUtils.changeIconsDisable(Arrays.asList("a"));
    assertTrue(rows(CONTENT_URI).isEmpty());
    insert(CONTENT_URI, "b");
    BloccoLauncherUtils.changeIconsEnable();
    // The service is started with plain MODE and APPNAME extras, the form that
    // runNotifiesAndStartsService in PluginTest sees the receiver send.
    Robolectric.buildService(BloccoLauncherService.class,
        new Intent().putExtra("MODE", "PUBLIC").putExtra("APPNAME", "a")).create().startCommand(0, 1);
    SampleApps.runTasks();
    assertEquals(Arrays.asList("b"), rows(CONTENT_URI));
  }
}
