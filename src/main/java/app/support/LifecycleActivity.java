/*
 * Gives a plain platform Activity a Lifecycle and lets key events pass through the AndroidX
 * KeyEventDispatcher before the view hierarchy sees them. The registry is created in the
 * constructor, so it exists before any callback, and the ReportFragment attached in onCreate feeds
 * lifecycle events into it.
 */
package app.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.KeyEventDispatcher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ReportFragment;

public class LifecycleActivity extends Activity implements LifecycleOwner, KeyEventDispatcher.Component {

	public LifecycleRegistry lifecycleRegistry;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		View decor = getWindow().getDecorView();
		// When a dispatcher listener consumes the event, true is returned and the normal activity
		// dispatch is skipped.
		if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		View decor = getWindow().getDecorView();
		if (decor != null && KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
			return true;
		}
		return super.dispatchKeyShortcutEvent(event);
	}

	public LifecycleActivity() {
		this.lifecycleRegistry = new LifecycleRegistry(this);
	}

	@Override
	@SuppressLint({"RestrictedApi"})
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ReportFragment.injectIfNeededIn(this);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		LifecycleRegistry registry = this.lifecycleRegistry;
		Lifecycle.State state = Lifecycle.State.CREATED;
		// Marks the lifecycle CREATED when state is being saved, before the superclass stores the
		// bundle.
		registry.setCurrentState(state);
		super.onSaveInstanceState(bundle);
	}

	@Override
	public boolean superDispatchKeyEvent(KeyEvent event)
	{
		// Calls the superclass directly and skips the override above. KeyEventDispatcher uses this
		// to hand an event on to normal dispatch without going back through
		// dispatchBeforeHierarchy.
		return super.dispatchKeyEvent(event);
	}

	@Override
	public Lifecycle getLifecycle() {
		return this.lifecycleRegistry;
	}
}
