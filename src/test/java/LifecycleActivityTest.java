/*
 * Runs MainActivity under Robolectric with a WhiteListService binder, so onCreate builds the list
 * instead of showing the service dialog, and checks what its lifecycle reports to observers and
 * where key events go.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import mufanc.tools.applock.R;
import mufanc.tools.applock.app.MyApplication;
import mufanc.tools.applock.app.ui.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class LifecycleActivityTest {
	@Test
	public void observersSeeTheStatesAndCreatedBeforeStateIsSaved() {
		MyApplication.binder = new WhiteListService();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		List<Lifecycle.Event> events = new ArrayList<>();
		// The observer is added before setup so that it also sees ON_CREATE.
		controller.get().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> events.add(event));
		controller.setup().pause();
		assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE), events);
		// Saving state after pause must deliver ON_STOP as the fifth event and leave the lifecycle
		// in CREATED.
		controller.saveInstanceState(new Bundle());
		assertEquals(Lifecycle.Event.ON_STOP, events.get(4));
		assertEquals(Lifecycle.State.CREATED, controller.get().getLifecycle().getCurrentState());
	}

	@Test
	public void keyEventsReachTheFocusedView() {
		MyApplication.binder = new WhiteListService();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View button = activity.findViewById(R.id.save_button);
		List<Integer> keys = new ArrayList<>();
		// The listener returns add's result, always true for an ArrayList, so each key counts as
		// handled and both dispatches return true.
		button.setOnKeyListener((view, keyCode, event) -> keys.add(keyCode));
		// Without focusability in touch mode, requestFocus would fail and the keys would miss the
		// button.
		button.setFocusableInTouchMode(true);
		button.requestFocus();
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(activity.superDispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)));
		assertEquals(List.of(KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_B), keys);
	}
}
