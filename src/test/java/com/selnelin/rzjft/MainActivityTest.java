/*
 * Checks what the launch in AppTestBase leaves behind: the application and landscape flag handed
 * to SelneLin, the fullscreen window and video surface, the project folder and main file, the
 * version file, and the channel init that enters the game. Further cases build extra activities to
 * check where native runnables run, which activity the channel acts on after a restart, what Back
 * does, and how a failure to make channel.Channel is reported.
 */
package com.selnelin.rzjft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.MobiMirage.sdk.MobiMirageGlobal;
import com.MobiMirages.sdk.baseactivity.MobiMirageBaseGameActivity;
import com.mobimirage.kinside.Kinside4cpp;
import com.selnelin.framework.SelneLin;
import com.selnelin.framework.callback.KLogoutCallback;
import com.selnelin.framework.callback.SelneLinInitListener;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import channel.ChannelApplication;

public class MainActivityTest extends AppTestBase {
	@Test
	public void startHandsTheAppToSelneLinAndOpensFullscreenOnTheVideoSurface() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof ChannelApplication);
		assertSame(RuntimeEnvironment.getApplication(), field(SelneLin.getInstance(), "application"));
		assertEquals(true, field(SelneLin.getInstance(), "isLandscape"));
		assertTrue((activity.getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertNotNull(surface());
	}

	@Test
	public void projectFolderFallsBackToTheConfigWhenNoAssetFolderHoldsTheMainFile() {
		assertEquals("rzjft", MobiMirageGlobal.ms_str_ProjectPath);
	}

	@Test
	public void aConfigWithoutMainFileNameKeepsTheDefaultMainFile() throws Exception {
		ActivityController<MainActivity> bare = Robolectric.buildActivity(MainActivity.class);
		// mProperties is declared on the base activity, so the field is looked up there.
		// buildActivity alone has not run onCreate, so the empty config is in place before launch.
		Field properties = MobiMirageBaseGameActivity.class.getDeclaredField("mProperties");
		properties.setAccessible(true);
		properties.set(bare.get(), new Properties());
		bare.setup();
		assertEquals("main.lua", MobiMirageGlobal.ms_str_MainFileName);
	}

	@Test
	public void versionFileHoldsTheVersionName() throws Exception {
		File file = new File(Environment.getExternalStorageDirectory(), "rzjft/.rzjft.xml");
		assertTrue(new String(Files.readAllBytes(file.toPath()), "UTF-8")
				.endsWith("<version>2.03.060</version>"));
	}

	@Test
	public void channelInitOnLaunchEntersTheGame() throws Exception {
		assertNotNull(channel());
		// The first SDK185 log is the channel's init, with the launched activity.
		assertEquals("init " + activity, ShadowLog.getLogsForTag("SDK185").get(0).msg);
		assertNotNull(Kinside4cpp.threadEnqueue);
		assertNotNull(activity.getGLView());
	}

	@Test
	public void nativeRunnablesRunOnTheUiThreadUntilTheGlViewExistsThenOnItsThread()
			throws Exception {
		// Only created: the GL view that enterGame posts has not been added yet.
		MainActivity entering = Robolectric.buildActivity(MainActivity.class).create().get();
		assertNull(entering.getGLView());
		final Thread[] ran = new Thread[1];
		final CountDownLatch done = new CountDownLatch(2);
		Runnable record = new Runnable() {
			@Override
			public void run() {
				ran[0] = Thread.currentThread();
				done.countDown();
			}
		};
		Kinside4cpp.threadEnqueue.enqueue(record);
		// With no GL view the runnable ran at once on the main thread, so there is nothing to wait
		// for here.
		assertSame(Looper.getMainLooper().getThread(), ran[0]);

		shadowOf(Looper.getMainLooper()).idle();
		assertNotNull(entering.getGLView());
		Kinside4cpp.threadEnqueue.enqueue(record);
		// Now the runnable is posted to the render thread, so the test waits on the latch, whose
		// count of two covers both runs.
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertEquals("GLThread", ran[0].getName());
	}

	@Test
	public void anActivityThatComesBackIsTheOneTheChannelHandsOn() throws Exception {
		controller.pause().stop();
		// A second activity launches while the first is stopped; after that the first one comes
		// back.
		Robolectric.buildActivity(MainActivity.class).setup();
		controller.restart().resume();
		channel().logout(new KLogoutCallback() {
			@Override
			public void onSuccess() {
			}
		});
		// The SDK is expected to see the first activity, the one that resumed last.
		assertEquals("loginout " + activity, lastSdkCall());
	}

	@Test
	public void backWithNoExitPageIsLeftToTheBaseActivity() {
		assertFalse(activity.isFinishing());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Finishing is what Activity's default Back handling does.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPlatformThatCannotBeMadeReachesOnFailedWithTheReason() throws Exception {
		final String[] failed = new String[1];
		// This thread has no Looper, so making the channel fails when it creates a Handler.
		// newInstance wraps that failure in an InvocationTargetException, and SelneLin unwraps it
		// for the message.
		Thread noLooper = new Thread(() -> SelneLin.getInstance().initPlatform(activity,
				new SelneLinInitListener() {
					@Override
					public void onSuccess() {
					}

					@Override
					public void onFailed(String error) {
						failed[0] = error;
					}
				}));
		noLooper.start();
		// join makes the callback's write visible before the assertion, which prints the message
		// if it fails.
		noLooper.join();
		assertTrue(failed[0], failed[0].startsWith(
				"cannot make channel.Channel: java.lang.RuntimeException: Can't create handler"));
	}
}
