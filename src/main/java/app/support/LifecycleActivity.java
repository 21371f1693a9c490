package app.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.f_2;
import androidx.lifecycle.k_2;
import androidx.lifecycle.l_2;
import androidx.lifecycle.t_2;

import g0.e_2;
import g0.u_2;
import g0.w_2;

import java.util.WeakHashMap;

public class LifecycleActivity extends Activity implements k_2, e_2 {

	public l_2 lifecycleRegistry;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (getWindow().getDecorView() != null) {
			WeakHashMap<View, w_2> viewMap = u_2.a;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean dispatchKeyShortcutEvent(KeyEvent event) {
		if (getWindow().getDecorView() != null) {
			WeakHashMap<View, w_2> viewMap = u_2.a;
		}
		return super.dispatchKeyShortcutEvent(event);
	}

	public LifecycleActivity() {
		// Created in the constructor so the registry exists before onCreate or any observer needs
		// it.
		this.lifecycleRegistry = new l_2(this);
	}

	@Override
	@SuppressLint({"RestrictedApi"})
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		t_2.c(this);
	}

	@Override
	public void onSaveInstanceState(Bundle bundle)
	{
		// Marks the lifecycle as CREATED before the platform saves state, so observers see the
		// state drop ahead of saving.
		l_2 registry = this.lifecycleRegistry;
		f_2.c_2 state = f_2.c_2.CREATED;
		registry.d("markState");
		registry.d("setCurrentState");
		registry.g(state);
		super.onSaveInstanceState(bundle);
	}

	@Override
	public boolean i(KeyEvent event)
	{
		// Goes straight to the platform dispatch and skips this class's own override.
		return super.dispatchKeyEvent(event);
	}
}
