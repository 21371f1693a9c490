package mufanc.tools.applock.app.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import app.lock.list.ActivityFinishListener;
import app.lock.list.AdapterUpdateTask;
import app.lock.list.AppListAdapter;
import app.lock.list.MainRefreshListener;
import app.lock.list.SaveClickListener;
import app.support.LifecycleActivity;
import apps.AppList;
import kotlin.jvm.internal.Ref;
import mufanc.tools.applock.R;
import mufanc.tools.applock.app.MyApplication;
import mufanc.tools.applock.databinding.ActivityMainBinding;

public final class MainActivity extends LifecycleActivity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		if (MyApplication.binder == null) {
			// The system-side service is not running: say so and close on the button.
			new AlertDialog.Builder(this)
					.setMessage(R.string.service_unavailable)
					.setCancelable(false)
					.setPositiveButton(android.R.string.ok, new ActivityFinishListener(this))
					.show();
			return;
		}
		Ref.ObjectRef<Set<String>> whiteList = new Ref.ObjectRef<>();
		whiteList.element = new LinkedHashSet<>();
		loadAppList(this, whiteList, binding, true);
		binding.saveButton.setOnClickListener(new SaveClickListener(whiteList, this, binding));
		binding.refreshLayout.setOnRefreshListener(new MainRefreshListener(this, whiteList, binding));
	}

	/**
	 * With sync, first reads the white list from the service. Then builds a new adapter over the
	 * installed apps and the white list, and hands it to the list on the UI thread.
	 */
	public static void loadAppList(MainActivity mainActivity, Ref.ObjectRef<Set<String>> whiteList, ActivityMainBinding binding, boolean sync) {
		if (sync) {
			String names;
			try {
				names = MyApplication.Companion.call("queryWhiteList", "");
			} catch (RemoteException e) {
				throw new IllegalStateException(e);
			}
			if (names != null) {
				Set<String> set = new LinkedHashSet<>(Arrays.asList(names.split("\n")));
				set.remove("");
				whiteList.element = set;
			}
		}
		AppListAdapter adapter = new AppListAdapter(AppList.getInstalledApps(mainActivity.getPackageManager()), whiteList.element);
		mainActivity.runOnUiThread(new AdapterUpdateTask(binding, adapter));
	}
}
