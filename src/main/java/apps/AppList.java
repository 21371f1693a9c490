/*
 * Builds one AppInfo per application the package manager reports, holding package name, label and
 * icon; nothing is cached, so each call queries the package manager again.
 */
package apps;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device.
 */
public final class AppList {
	private AppList() {
	}

	public static List<AppInfo> getInstalledApps(PackageManager packageManager) {
		List<AppInfo> apps = new ArrayList<>();
		// Flags 0 asks for no extra application data.
		for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
			// loadLabel returns a CharSequence, which is kept as a String.
			apps.add(new AppInfo(info.packageName, info.loadLabel(packageManager).toString(), info.loadIcon(packageManager)));
		}
		return apps;
	}

	public static final class AppInfo {
		public final String packageName;
		public final String label;
		public final Drawable icon;

		public AppInfo(String packageName, String label, Drawable icon) {
			this.packageName = packageName;
			this.label = label;
			this.icon = icon;
		}
	}
}
