/*
 * Drives MainActivity against a fresh WhiteListService through the AndroidHost helpers, clicking
 * real views and reading the rows shown. Besides the three apps installed here, the list holds the
 * app itself, App Lock. Expected rows show white-listed apps first, in list order, then the rest
 * by label. The h1000dp qualifier gives room for all four rows, since rows reads only laid-out
 * children.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import mufanc.tools.applock.R;
import mufanc.tools.applock.app.MyApplication;
import mufanc.tools.applock.app.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MainActivityTest {
	/**
	 * JUnit builds a new instance per test, so each test starts with an empty white list.
	 */
	WhiteListService service = new WhiteListService();

	@Before
	public void installApps() {
		AndroidHost.install("com.b.mail", "Mail");
		AndroidHost.install("com.a.zoo", "Zoo");
		AndroidHost.install("com.c.camera", "Camera");
		// The binder is static, so it is set again before each test to undo tests that replace or
		// clear it.
		MyApplication.binder = service;
	}

	MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void tap(MainActivity activity, String packageName) {
		AndroidHost.row(activity.findViewById(R.id.app_list), packageName).findViewById(R.id.checkbox).performClick();
	}

	static void save(MainActivity activity) {
		activity.findViewById(R.id.save_button).performClick();
		// Runs work the save posted to the main looper before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startListsWhiteListedAppsFirstThenByLabel() throws Exception {
		// The white list is set before start, so the query in onCreate already sees com.a.zoo.
		AndroidHost.call(service, "updateWhiteList", "com.a.zoo");
		assertEquals(List.of("[x] Zoo com.a.zoo", "[ ] App Lock mufanc.tools.applock", "[ ] Camera com.c.camera", "[ ] Mail com.b.mail"),
				AndroidHost.rows(start()));
	}

	@Test
	public void noServiceShowsDialogWhoseButtonClosesTheScreen() {
		MyApplication.binder = null;
		MainActivity activity = start();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.service_unavailable), shadowOf(dialog).getMessage());
		// onCreate returns before loadAppList, so the list never gets an adapter.
		assertNull(((RecyclerView) activity.findViewById(R.id.app_list)).getAdapter());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void saveSendsTickedAppsAndRebuildsTheListWithThemFirst() throws Exception {
		MainActivity activity = start();
		tap(activity, "com.b.mail");
		tap(activity, "com.a.zoo");
		tap(activity, "com.c.camera");
		// Camera is tapped twice, so it ends unticked; Mail and Zoo are sent in the order they
		// were ticked.
		tap(activity, "com.c.camera");
		save(activity);
		assertEquals("com.b.mail\ncom.a.zoo", AndroidHost.call(service, "queryWhiteList", ""));
		assertEquals(activity.getString(R.string.save_complete), ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
		assertEquals(List.of("[x] Mail com.b.mail", "[x] Zoo com.a.zoo", "[ ] App Lock mufanc.tools.applock", "[ ] Camera com.c.camera"),
				AndroidHost.rows(activity));
	}

	@Test
	public void replyOtherThanOkShowsNothingKeepsTheOrderAndFreesTheParcels() {
		Parcel[] sent = new Parcel[2];
		// This binder answers "FAILED" to every call; the start-up query then makes "FAILED" the
		// white list, which matches no app, so rows stay in label order.
		MyApplication.binder = new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
				sent[0] = data;
				sent[1] = reply;
				reply.writeString("FAILED");
				return true;
			}
		};
		MainActivity activity = start();
		tap(activity, "com.b.mail");
		save(activity);
		assertNull(activity.findViewById(R.id.snackbar_text));
		assertEquals(List.of("[ ] App Lock mufanc.tools.applock", "[ ] Camera com.c.camera", "[x] Mail com.b.mail", "[ ] Zoo com.a.zoo"),
				AndroidHost.rows(activity));
		// sent holds the parcels of the latest call; a size of zero shows they were recycled.
		assertEquals(0, sent[0].dataSize() + sent[1].dataSize());
	}

	@Test
	public void recycledRowDoesNotWriteIntoThePreviousAppsEntry() throws Exception {
		AndroidHost.call(service, "updateWhiteList", "com.a.zoo");
		RecyclerView list = start().findViewById(R.id.app_list);
		RecyclerView.Adapter adapter = list.getAdapter();
		// One holder bound to position 0 (Zoo) and then position 1 (App Lock) mimics a recycled
		// row; its click must tick App Lock and leave Zoo's entry unchanged.
		RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
		adapter.bindViewHolder(holder, 0);
		adapter.bindViewHolder(holder, 1);
		((CheckBox) holder.itemView.findViewById(R.id.checkbox)).performClick();
		save((MainActivity) list.getContext());
		assertEquals("com.a.zoo\nmufanc.tools.applock", AndroidHost.call(service, "queryWhiteList", ""));
	}

	@Test
	public void swipeReadsTheWhiteListAgainAndStopsTheIndicatorLater() throws Exception {
		MainActivity activity = start();
		// The service changes after start, so only the fresh read on swipe can put Camera first.
		AndroidHost.call(service, "updateWhiteList", "com.c.camera");
		SwipeRefreshLayout refresh = activity.findViewById(R.id.refresh_layout);
		AndroidHost.swipe(refresh);
		assertTrue(refresh.isRefreshing());
		// At least 600 real milliseconds must pass before the indicator stops.
		assertTrue(AndroidHost.awaitRefresh(refresh) >= 600);
		assertFalse(refresh.isRefreshing());
		assertEquals("[x] Camera com.c.camera", AndroidHost.rows(activity).get(0));
	}
}
