/*
 * Handles a swipe-to-refresh gesture by starting a new thread that first reloads the app list
 * through WhiteListSyncTask and then runs DelayedRefreshTask on that same thread. The white list
 * is passed as a Ref holder, so a set assigned to its element is seen by every object holding the
 * same Ref.
 */
package app.lock.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Set;

import kotlin.jvm.internal.Ref;
import mufanc.tools.applock.databinding.ActivityMainBinding;
import mufanc.tools.applock.app.ui.MainActivity;

public final class MainRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final MainActivity mainActivity;
	public final Ref.ObjectRef<Set<String>> whiteList;
	public final ActivityMainBinding listContainer;

	public MainRefreshListener(MainActivity mainActivity, Ref.ObjectRef<Set<String>> whiteList, ActivityMainBinding listContainer) {
		this.mainActivity = mainActivity;
		this.whiteList = whiteList;
		this.listContainer = listContainer;
	}

	@Override
	public final void onRefresh() {
		// Reload the list off the UI thread, then stop the refresh indicator.
		Thread thread = new Thread(() -> {
			new WhiteListSyncTask(this.mainActivity, this.whiteList, this.listContainer).invoke();
			new DelayedRefreshTask(this.mainActivity, this.listContainer).invoke();
		});
		thread.start();
	}
}
