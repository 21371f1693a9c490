package app.lock.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.IBinder;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.snackbar.i_2;

import mufanc.tools.applock.R;
import mufanc.tools.applock.app.MyApplication;
import mufanc.tools.applock.app.ui.MainActivity;
import s.e_2;

/**
 * Sends the current white list over the app-wide binder. On an "OK" reply it shows a confirmation
 * and reloads the list.
 */
public final class SaveClickListener implements View.OnClickListener {
	public final o2.j_2 whiteList;
	public final MainActivity mainActivity;
	public final n.c_2 listContainer;

	@Override
	public final void onClick(View view) {
		o2.j_2 niceWhiteList = this.whiteList;
		n.c_2 listContainer = this.listContainer;
		MainActivity mainActivity = this.mainActivity;
		try {
			e_2.e(niceWhiteList, "$whiteList");
			e_2.e(mainActivity, "this$0");
			e_2.e(listContainer, "$this_with");
			String joined = f2.e_2.h((Iterable) niceWhiteList.b, "\n", null, null, 0, null, null, 62);
			e_2.e("updateWhiteList", "operation");
			e_2.e(joined, "args");
			Parcel data = Parcel.obtain();
			e_2.d(data, "obtain()");
			// The operation name is written first and the joined list second.
			data.writeString("updateWhiteList");
			data.writeString(joined);
			Parcel reply = Parcel.obtain();
			e_2.d(reply, "obtain()");
			MyApplication.Companion companion = MyApplication.Companion;
			IBinder binder = MyApplication.binder;
			// The service answers "OK" once the white list is stored.
			Boolean transacted;
			// Without a binder the result stays null and nothing happens. The transact return
			// value is not checked, so only the reply string decides success.
			if (binder == null) {
				transacted = null;
			} else {
				transacted = binder.transact(1801678668, data, reply, 0);
			}
			String result;
			if (transacted == null) {
				result = null;
			} else {
				transacted.booleanValue();
				result = reply.readString();
			}
			if (e_2.a(result, "OK")) {
				CharSequence string;
				View parent;
				ViewGroup parentGroup;
				Context context;
				int resourceId;
				SnackbarContentLayout inflate;
				Snackbar snackbar;
				i_2 manager;
				i_2.b_2 callback;
				int[] styleAttrs = Snackbar.r;
				string = view.getResources().getText(R.string.save_complete);
				parent = view;
				parentGroup = null;
				/*
				此处应扫描 View-Tree ，最少寻找到 ContentView ，没有则抛错
				 */
				while (true) {
					// Walks up from the clicked view. A CoordinatorLayout or the FrameLayout with
					// the fixed ID stops the walk at once. Otherwise the FrameLayout nearest the
					// root is kept.
					if (parent instanceof CoordinatorLayout) {
						parentGroup = (ViewGroup) parent;
						break;
					}
					if (parent instanceof FrameLayout) {
						if (parent.getId() == 16908290) {
							parentGroup = (ViewGroup) parent;
							break;
						}
						parentGroup = (ViewGroup) parent;
					}
					ViewParent viewParent = parent.getParent();
					parent = viewParent instanceof View ? (View) viewParent : null;
					if (parent == null) {
						break;
					}
				}
				// Only a view with no CoordinatorLayout and no FrameLayout above it reaches this.
				if (parentGroup == null) {
				   throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
				}
				// Show a short snackbar telling the user that the list was saved.
				context = parentGroup.getContext();
				LayoutInflater inflater = LayoutInflater.from(context);
				TypedArray array = context.obtainStyledAttributes(Snackbar.r);
				// If either styled attribute is missing from the theme, the design snackbar layout
				// is used instead of the material one.
				resourceId = array.getResourceId(0, -1);
				int resourceId1 = array.getResourceId(1, -1);
				array.recycle();
				inflate = (SnackbarContentLayout) inflater.inflate(resourceId == -1 || resourceId1 == -1
						? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, parentGroup, false);
				snackbar = new Snackbar(context, parentGroup, inflate, inflate);
				((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getMessageView().setText(string);
				snackbar.e = -1;
				manager = i_2.b();
				int duration = snackbar.i();
				callback = snackbar.m;
				// Under the manager's lock, a snackbar that is already current only gets its
				// duration reset and its timeout rescheduled. Otherwise it becomes the next entry,
				// and is shown at once when nothing is current or the call on the current entry
				// returns false.
				synchronized (manager.a) {
					if (manager.c(callback)) {
						i_2.c_2 current = manager.c;
						current.b = duration;
						manager.b.removeCallbacksAndMessages(current);
						manager.g(manager.c);
					} else {
						if (manager.d(callback)) {
							manager.d.b = duration;
						} else {
							manager.d = new i_2.c_2(duration, callback);
						}
						i_2.c_2 current = manager.c;
						if (current == null || !manager.a(current, 4)) {
							manager.c = null;
							manager.h();
						}
					}
				}
				// Runs only after an "OK" reply.
				MainActivity.loadAppList(mainActivity, niceWhiteList, listContainer, false);

			}
		} catch (Throwable throwable) {
			// Rethrows whatever was caught unchanged, checked exceptions included, without
			// wrapping them.
			throw rethrow(throwable);
		}
	}

	public SaveClickListener(o2.j_2 whiteList, MainActivity mainActivity, n.c_2 listContainer) {
		this.whiteList = whiteList;
		this.mainActivity = mainActivity;
		this.listContainer = listContainer;
	}

	/**
	 * The unchecked cast to T lets a checked Throwable leave a method that declares none. The
	 * return type exists only so callers can write throw.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
