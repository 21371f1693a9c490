package app.lock.list;

import java.util.Set;

import mufanc.tools.applock.app.ui.MainActivity;

/**
 * Reloads the app list with the last argument true. The refresh thread invokes it before
 * DelayedRefreshTask, and it returns the same constant every time.
 */
public final class WhiteListSyncTask extends o2.e_2 implements n2.a_2 {
	public final MainActivity mainActivity;
	public final o2.j_2<Set<String>> whiteList;
	public final n.c_2 listContainer;

	public WhiteListSyncTask(MainActivity mainActivity, o2.j_2<Set<String>> whiteList, n.c_2 listContainer) {
		super(0);
		this.mainActivity = mainActivity;
		this.whiteList = whiteList;
		this.listContainer = listContainer;
	}

	@Override
	public Object invoke() {
		MainActivity.loadAppList(this.mainActivity, this.whiteList, this.listContainer, true);
		return e2.f_2.a;
	}
}
