/*
 * Feeds a RecyclerView with one row per app, showing its icon, label and package name and a
 * checkbox tied to a shared set of checked package names. The constructor sorts the given list in
 * place with checked apps first, so the caller's list is reordered. The view holder looks up a
 * row's child views once when the row is inflated, and binding fills them from the app at that
 * position.
 */
package app.lock.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import apps.AppList.AppInfo;
import mufanc.tools.applock.R;
import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter {
	public final List<AppInfo> apps;
	/**
	 * Shared with every row's AppCheckedListener, which changes it as boxes toggle, and read by
	 * the comparator while sorting.
	 */
	public final Set<String> checkedPackages;

	public AppListAdapter(List<AppInfo> apps, Set<String> checkedPackages) {
		this.apps = apps;
		this.checkedPackages = checkedPackages;
		AppComparator comparator = new AppComparator(this);
		// A list of zero or one entry is already in order, so sorting is skipped.
		if (apps.size() > 1) {
			Collections.sort(apps, comparator);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false so that the RecyclerView adds the row itself, while parent still
		// supplies its layout params.
		View view = inflater.inflate(R.layout.applist_item, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		return new AppViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
		final AppInfo appInfo;
		AppViewHolder holder = (AppViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "holder");
		appInfo = this.apps.get(index);
		holder.icon.setImageDrawable(appInfo.icon);
		holder.name.setText(appInfo.label);
		holder.packageName.setText(appInfo.packageName);
		// The new listener is set before setChecked, so the change made while binding goes through
		// it and only re-adds a name that is present or re-removes one that is absent. It also
		// replaces the listener left from the view's previous app, which would otherwise edit that
		// app's entry.
		holder.checkBox.setOnCheckedChangeListener(new AppCheckedListener(this, appInfo));
		holder.checkBox.setChecked(this.checkedPackages.contains(appInfo.packageName));
	}

	@Override
	public int getItemCount() {
		return this.apps.size();
	}

	public static final class AppViewHolder extends RecyclerView.ViewHolder {
		public ImageView icon;
		public TextView name;
		public TextView packageName;
		public final CheckBox checkBox;

		/**
		 * Each required child is looked up in turn. id holds the ID being looked up, so the
		 * exception names the first one that is missing.
		 */
		public AppViewHolder(View itemView) {
			super(itemView);
			int id = R.id.app_icon;
			this.icon = (ImageView) ViewBindings.findChildViewById(itemView, R.id.app_icon);
			if (this.icon != null) {
				id = R.id.app_name;
				this.name = (TextView) ViewBindings.findChildViewById(itemView, R.id.app_name);
				if (this.name != null) {
					id = R.id.checkbox;
					this.checkBox = (CheckBox) ViewBindings.findChildViewById(itemView, R.id.checkbox);
					if (this.checkBox != null) {
						id = R.id.package_name;
						this.packageName = (TextView) ViewBindings.findChildViewById(itemView, R.id.package_name);
						if (this.packageName != null) {
							ConstraintLayout layout = (ConstraintLayout) itemView;
						} else {
							throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
						}
					} else {
						throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
					}
				} else {
					throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
				}
			} else {
				throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
			}
		}
	}
}
