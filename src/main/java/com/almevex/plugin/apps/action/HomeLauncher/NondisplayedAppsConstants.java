package com.almevex.plugin.apps.action.HomeLauncher;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Provides access to a database of non-displayed items. Each item contains
 * package name.
 */
final class NondisplayedAppsConstants implements BaseColumns {
	
	/**
	 * The authority that is used to uniquely identify content providers.
	 */
    static final String AUTHORITY =
            "com.almevex.plugin.apps.action.HomeLauncher.NondisplayedAppsProvider";
    
    /**
     * Search path(Composition of multiple applications)
     */
    static final String PATH_MULTIPLE = "apps";
    /**
     * Same authority with a separate path; CONTENT_URI_SINGLEAPP is built from it.
     */
    static final String PATH_MULTIPLE_SINGLEAPP = "appssingle";
    
    /**
     * Search path(Single application)
     */
    static final String PATH_SINGLE = "apps/#";
    /**
     * # matches a numeric row id in UriMatcher patterns.
     */
    static final String PATH_SINGLE_SINGLEAPP = "appssingle/#";
    
    /**
     * The package name.
     * <P>Type: TEXT</P>
     */
    static final String PACKAGENAME = "packagename";
    
    static final String MIME_DIR_PREFIX = "vnd.android.cursor.dir";
    static final String MIME_ITEM_PREFIX = "vnd.android.cursor.item";
    /**
     * Subtype shared by both MIME types, giving vnd.android.cursor.dir/vnd.msi.app for lists and
     * vnd.android.cursor.item/vnd.msi.app for one row.
     */
    static final String MIME_ITEM = "vnd.msi.app";
    
    /**
     * MIME type for the entire applications.
     */
    static final String MIME_TYPE_MULTIPLE =MIME_DIR_PREFIX + "/" + MIME_ITEM;
    /**
     * MIME type for a single application.
     */
    static final String MIME_TYPE_SINGLE = MIME_ITEM_PREFIX + "/" + MIME_ITEM;

    /**
     * Content URI for the non-displayed applications.
     */
    static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE);
    static final Uri CONTENT_URI_SINGLEAPP = Uri.parse("content://" + AUTHORITY + "/" + PATH_MULTIPLE_SINGLEAPP);
    
    /**
     * Default sort order for {@link #CONTENT_URI}, by ID ascending.
     */
    static final String DEFAULT_SORT_ORDER = _ID + " ASC";
    
    static final int PLUGIN = 0;
    
    static final int SINGLEAPP = 1;
    
}
