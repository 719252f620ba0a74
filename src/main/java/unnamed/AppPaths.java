/*
 * Builds the app's fixed storage locations once, when the class loads: a folder under the external
 * storage root with save and hidden defaults subfolders, a default .wbl file in the defaults
 * folder, and a content URI for the same file name.
 */
package unnamed;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

public final class AppPaths {

	// Paths
	public static final String appPath;
	public static final String savePath;
	public static final String defaultsPath;
	public static final File defaultFile;
	public static final Uri defaultUri;
	public static final File appDir;
	public static final File appDirFile;
	public static final String externalAppRoot;

	static {
		// externalAppRoot and appPath are built the same way, and appDir and appDirFile both point
		// at appPath, but each is a separate object.
		externalAppRoot = Environment.getExternalStorageDirectory()
				.toString() + "/AndWobble2";
		appPath = Environment.getExternalStorageDirectory().toString()
				+ "/AndWobble2";
		savePath = appPath + "/save";
		defaultsPath = appPath + "/.defaults";
		// RefreshEntry shows its home tile only while this file exists.
		defaultFile = new File(defaultsPath + "/default.wbl");
		defaultUri = Uri.parse("content://com.dravadex.wobble/default.wbl");
		appDir = new File(appPath);
		
		
		appDirFile = new File(appPath);
	}

}
