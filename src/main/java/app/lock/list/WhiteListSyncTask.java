/*
 * Zero-argument function that reloads the app list by calling MainActivity.loadAppList with the
 * activity, the shared white-list Ref, the list binding and true, and then returns Unit.
 * MainRefreshListener runs it on a worker thread just before DelayedRefreshTask.
 */
package app.lock.list;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import mufanc.tools.applock.databinding.ActivityMainBinding;
import mufanc.tools.applock.app.ui.MainActivity;

public final class WhiteListSyncTask extends Lambda implements Function0 {
	public final MainActivity mainActivity;
	public final Ref.ObjectRef<Set<String>> whiteList;
	public final ActivityMainBinding listContainer;

	public WhiteListSyncTask(MainActivity mainActivity, Ref.ObjectRef<Set<String>> whiteList, ActivityMainBinding listContainer) {
		super(0);
		this.mainActivity = mainActivity;
		this.whiteList = whiteList;
		this.listContainer = listContainer;
	}

	@Override
	public Object invoke() {
		MainActivity.loadAppList(this.mainActivity, this.whiteList, this.listContainer, true);
		return Unit.INSTANCE;
	}
}
