/*
 * Inflates layout activity_main detached from any parent and looks up its list, refresh layout and
 * save button once in the constructor, so callers such as MainActivity reach them as fields and
 * pass getRoot to setContentView.
 */
package mufanc.tools.applock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mufanc.tools.applock.R;

/**
 * The views of layout activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
	public final CoordinatorLayout root;
	public final RecyclerView appList;
	public final SwipeRefreshLayout refreshLayout;
	public final Button saveButton;

	private ActivityMainBinding(CoordinatorLayout root) {
		this.root = root;
		// Each lookup searches the root's children by id and yields null if the layout lacks that
		// id.
		this.appList = ViewBindings.findChildViewById(root, R.id.app_list);
		this.refreshLayout = ViewBindings.findChildViewById(root, R.id.refresh_layout);
		this.saveButton = ViewBindings.findChildViewById(root, R.id.save_button);
	}

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		View root = inflater.inflate(R.layout.activity_main, null, false);
		// The cast requires the layout's top element to be a CoordinatorLayout.
		return new ActivityMainBinding((CoordinatorLayout) root);
	}

	@Override
	public CoordinatorLayout getRoot() {
		return this.root;
	}
}
