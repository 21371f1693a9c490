/*
 * Stand-in for the Android device that runs the app: Robolectric plays the system. It installs a
 * few apps, starts the system-side service (WhiteListService) and hands its binder to
 * MyApplication.binder as the system would (not with -Dservice=off), then starts MyApplication
 * and MainActivity from the manifest and prints what the screen shows. Lines on standard input
 * act as the user:
 *   tap PKG          tap the checkbox of PKG's row
 *   save             press the save button
 *   swipe            swipe the list down to refresh
 *   service PKG...   set the service's white list from outside the app
 *   ok               press the dialog's button
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import mufanc.tools.applock.R;
import mufanc.tools.applock.app.MyApplication;
import mufanc.tools.applock.app.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public final class AndroidHost {
	static final String[] DEVICE_APPS = {"com.android.camera2", "Camera", "com.android.calendar", "Calendar",
			"com.android.deskclock", "Clock", "com.android.contacts", "Contacts", "com.android.messaging", "Messages",
			"org.mozilla.firefox", "Firefox"};

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(AndroidHost.class);
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** Installs an app in the device's package manager. */
	static void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Calls the service as any client would; the reply string comes back. */
	static String call(WhiteListService service, String operation, String args) throws android.os.RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeString(operation);
		data.writeString(args);
		service.transact(1801678668, data, reply, 0);
		return reply.readString();
	}

	/**
	 * A finger drags the list down, as a user pulls to refresh, and lifts; the UI thread runs
	 * between the events. Robolectric draws no frames, so the end of the spinner's animation, which
	 * a device's drawing reports to the spinner and which starts the refresh, is reported here.
	 */
	static void swipe(SwipeRefreshLayout layout) {
		long down = SystemClock.uptimeMillis();
		float x = layout.getWidth() / 2f;
		for (int step = 0; step <= 20; step++) {
			int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 20 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, Math.min(step, 15) * 40, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		if (layout.isRefreshing()) {
			ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(layout, "mCircleView"), "onAnimationEnd");
		}
	}

	/** Runs the UI thread until the refresh indicator stops; gives the real milliseconds taken. */
	static long awaitRefresh(SwipeRefreshLayout layout) throws InterruptedException {
		long start = System.nanoTime();
		while (layout.isRefreshing() && System.nanoTime() - start < 10_000_000_000L) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return (System.nanoTime() - start) / 1_000_000;
	}

	static View row(RecyclerView list, String packageName) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (packageName.equals(((TextView) list.getChildAt(i).findViewById(R.id.package_name)).getText().toString())) {
				return list.getChildAt(i);
			}
		}
		throw new IllegalArgumentException("no row for " + packageName);
	}

	/** The rows on screen, top to bottom, as "[x] label package" ("[ ]" when unchecked). */
	static List<String> rows(MainActivity activity) {
		RecyclerView list = activity.findViewById(R.id.app_list);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add((((CheckBox) row.findViewById(R.id.checkbox)).isChecked() ? "[x] " : "[ ] ")
					+ ((TextView) row.findViewById(R.id.app_name)).getText() + " " + ((TextView) row.findViewById(R.id.package_name)).getText());
		}
		return rows;
	}

	static void show(MainActivity activity) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
		}
		if (activity.isFinishing()) {
			System.out.println("MainActivity finished");
			return;
		}
		rows(activity).forEach(System.out::println);
		TextView snackbar = activity.findViewById(R.id.snackbar_text);
		if (snackbar != null) {
			System.out.println("snackbar: " + snackbar.getText());
		}
	}

	@Test
	public void run() throws Exception {
		for (int i = 0; i < DEVICE_APPS.length; i += 2) {
			install(DEVICE_APPS[i], DEVICE_APPS[i + 1]);
		}
		WhiteListService service = new WhiteListService();
		call(service, "updateWhiteList", System.getProperty("whitelist", "").replace(',', '\n'));
		if (!"off".equals(System.getProperty("service"))) {
			MyApplication.binder = service;
		}
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		show(activity);
		RecyclerView list = activity.findViewById(R.id.app_list);
		SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String[] words = line.trim().split("\\s+");
			System.out.println("> " + line.trim());
			switch (words[0]) {
				case "tap":
					row(list, words[1]).findViewById(R.id.checkbox).performClick();
					break;
				case "save":
					activity.findViewById(R.id.save_button).performClick();
					break;
				case "swipe":
					swipe(refresh);
					System.out.println("refreshing: " + refresh.isRefreshing());
					System.out.println("indicator stopped after " + awaitRefresh(refresh) + " ms");
					break;
				case "service":
					System.out.println("service: " + call(service, "updateWhiteList", String.join("\n", Arrays.copyOfRange(words, 1, words.length))));
					continue;
				case "ok":
					((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
					break;
				default:
					System.out.println("commands: tap PKG, save, swipe, service PKG..., ok");
					continue;
			}
			shadowOf(Looper.getMainLooper()).idle();
			show(activity);
		}
	}
}
