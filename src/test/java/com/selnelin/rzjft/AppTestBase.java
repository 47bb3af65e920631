package com.selnelin.rzjft;

import android.view.SurfaceView;

import com.MobiMirage.sdk.MobiMirageGlobal;
import com.mobimirage.kinside.Kinside4cpp;
import com.selnelin.framework.SelneLin;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Launches MainActivity as Robolectric starts the app, with the engine's globals cleared first. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void launch() {
		MobiMirageGlobal.ms_str_ProjectPath = null;
		Kinside4cpp.threadEnqueue = null;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	protected SurfaceView surface() {
		return activity.findViewById(R.id.surface);
	}

	/** A private field's value: the channel that SelneLin made, the activity's player. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** What the SDK stand-in logged of the last call that the channel made. */
	static String lastSdkCall() {
		List<ShadowLog.LogItem> calls = ShadowLog.getLogsForTag("SDK185");
		return calls.get(calls.size() - 1).msg;
	}

	static channel.Channel channel() throws Exception {
		return field(SelneLin.getInstance(), "platform");
	}
}
