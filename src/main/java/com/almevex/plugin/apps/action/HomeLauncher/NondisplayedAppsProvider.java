/*
 * Content provider over one SQLite file that holds two tables with the same schema, one for each
 * list of non-displayed apps. Each URI is matched to a code that encodes both the table and
 * whether the URI names the whole table or one row. Query, insert, delete and update all decode
 * that code the same way. They report every write to the content resolver, so cursors opened by
 * query can refresh.
 */
package com.almevex.plugin.apps.action.HomeLauncher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Stores the non-displayed apps: the plug-in's table behind CONTENT_URI and the single-app
 * screen's table behind CONTENT_URI_SINGLEAPP, each with the columns _ID and PACKAGENAME.
 */
public class NondisplayedAppsProvider extends ContentProvider {

	private static final String DATABASE_NAME = "nondisplayedapps.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * The tables, indexed by NondisplayedAppsConstants.PLUGIN and SINGLEAPP.
	 */
	private static final String[] TABLES = { "apps", "appssingle" };

	/**
	 * A match code is the table's index times two, plus one for a single row.
	 */
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		String authority = NondisplayedAppsConstants.AUTHORITY;
		// Every operation reads the code back the same way: code / 2 indexes TABLES, and an odd
		// code means a row URI ending in an id.
		URI_MATCHER.addURI(authority, NondisplayedAppsConstants.PATH_MULTIPLE, NondisplayedAppsConstants.PLUGIN * 2);
		URI_MATCHER.addURI(authority, NondisplayedAppsConstants.PATH_SINGLE, NondisplayedAppsConstants.PLUGIN * 2 + 1);
		URI_MATCHER.addURI(authority, NondisplayedAppsConstants.PATH_MULTIPLE_SINGLEAPP,
				NondisplayedAppsConstants.SINGLEAPP * 2);
		URI_MATCHER.addURI(authority, NondisplayedAppsConstants.PATH_SINGLE_SINGLEAPP,
				NondisplayedAppsConstants.SINGLEAPP * 2 + 1);
	}

	private SQLiteOpenHelper mOpenHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Both tables are created together, each with an autoincrement _ID and a text
			// PACKAGENAME column.
			for (String table : TABLES) {
				db.execSQL("CREATE TABLE " + table + " (" + NondisplayedAppsConstants._ID
						+ " INTEGER PRIMARY KEY AUTOINCREMENT, " + NondisplayedAppsConstants.PACKAGENAME + " TEXT)");
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	private static int match(Uri uri) {
		int code = URI_MATCHER.match(uri);
		if (code == UriMatcher.NO_MATCH) {
			// An unmatched URI fails here, before any table index is worked out from it.
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		return code;
	}

	private static String whereOf(int code, String selection) {
		// For a row URI the caller's selection is ANDed with _ID=?. For example, PACKAGENAME=?
		// becomes (PACKAGENAME=?) AND (_ID=?), and an empty selection leaves just _ID=?.
		return code % 2 == 0 ? selection : DatabaseUtils.concatenateWhere(selection, NondisplayedAppsConstants._ID + "=?");
	}

	private static String[] argsOf(Uri uri, int code, String[] selectionArgs) {
		// The id comes from the URI's last path segment and goes after the caller's arguments,
		// which keeps the placeholder order whereOf builds. For example, args {"x"} with a URI
		// ending in /5 become {"x", "5"}.
		return code % 2 == 0 ? selectionArgs : DatabaseUtils.appendSelectionArgs(selectionArgs,
				new String[] { String.valueOf(ContentUris.parseId(uri)) });
	}

	@Override
	public String getType(Uri uri) {
		return match(uri) % 2 == 0 ? NondisplayedAppsConstants.MIME_TYPE_MULTIPLE
				: NondisplayedAppsConstants.MIME_TYPE_SINGLE;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		int code = match(uri);
		// An empty or null sort order falls back to the shared default.
		String orderBy = TextUtils.isEmpty(sortOrder) ? NondisplayedAppsConstants.DEFAULT_SORT_ORDER : sortOrder;
		Cursor c = mOpenHelper.getReadableDatabase().query(TABLES[code / 2], projection, whereOf(code, selection),
				argsOf(uri, code, selectionArgs), null, null, orderBy);
		// Registering the request URI lets this cursor see the notifyChange calls made by insert,
		// delete and update.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int code = match(uri);
		// Rows can be inserted only through a table URI, so an id URI is rejected.
		if (code % 2 != 0) {
			throw new IllegalArgumentException("Unknown URI " + uri);
		}
		long rowId = mOpenHelper.getWritableDatabase().insert(TABLES[code / 2], null, values);
		Uri rowUri = ContentUris.withAppendedId(uri, rowId);
		// The new row's own URI is announced, not the table URI.
		getContext().getContentResolver().notifyChange(rowUri, null);
		return rowUri;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int code = match(uri);
		int count = mOpenHelper.getWritableDatabase().delete(TABLES[code / 2], whereOf(code, selection),
				argsOf(uri, code, selectionArgs));
		// Observers are told of a change even when no row matched.
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		int code = match(uri);
		int count = mOpenHelper.getWritableDatabase().update(TABLES[code / 2], values, whereOf(code, selection),
				argsOf(uri, code, selectionArgs));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
