package com.almevex.plugin.apps.action.HomeLauncher;

public final class Manifest {
	
	/**
	 * Permission names. READ and WRITE use this package's prefix; the shortcut ones reuse the
	 * standard com.android.launcher names.
	 */
	public static final class permission {
        /**
		 * Allows an application to read the BloccoLauncher's settings.
		 */
		public static final String READ_SETTINGS="com.almevex.plugin.apps.action.HomeLauncher.permission.READ_SETTINGS";
		
		/**
		 * Allows an application to write the BloccoLauncher's settings.
		 */
		public static final String WRITE_SETTINGS="com.almevex.plugin.apps.action.HomeLauncher.permission.WRITE_SETTINGS";
		
		/**
		 * Allows an application to install a shortcut in BloccoLauncher.
		 */
		public static final String INSTALL_SHORTCUT="com.android.launcher.permission.INSTALL_SHORTCUT";
		
		/**
		 * Allows an application to uninstall a shortcut in BloccoLauncher.
		 */
		public static final String UNINSTALL_SHORTCUT="com.android.launcher.permission.UNINSTALL_SHORTCUT";
	}
}
