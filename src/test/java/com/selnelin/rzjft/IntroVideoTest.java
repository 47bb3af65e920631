/*
 * Drives the intro video by calling the surface callbacks and advancing the main looper by hand.
 * It then reads the activity's private player and Kinside4cpp.threadEnqueue, which becomes
 * non-null once the game is entered. The cases cover an external video taking precedence, the
 * project asset, no video, a tap to skip, and a surface lost during play.
 */
package com.selnelin.rzjft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.MobiMirage.sdk.MobiMirageGlobal;
import com.mobimirage.kinside.Kinside4cpp;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

/** The intro video: the assets hold the tests' rzjft/CG.mp4, a one-second video to the player. */
public class IntroVideoTest extends AppTestBase {
	private ShadowSurfaceView.FakeSurfaceHolder holder;

	@Before
	public void videosLastOneSecond() {
		// Every data source, even an empty file, reports 1000 ms of video and prepares with no
		// delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		holder = shadowOf(surface()).getFakeSurfaceHolder();
		// The launch in AppTestBase has already set it, so it is cleared again. A non-null value
		// later means the game was entered from here on.
		Kinside4cpp.threadEnqueue = null;
	}

	private void surfaceCreated() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceCreated(holder);
		}
		// Runs whatever the callbacks posted to the main thread before the test inspects the
		// player.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private MediaPlayer player() throws Exception {
		return field(activity, "mPlayer");
	}

	private void idleFor(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void externalVideoComesFirstAndItsCompletionEntersTheGame() throws Exception {
		File video = new File(Environment.getExternalStorageDirectory(), "rzjft/CG.mp4");
		// An empty file is enough, because the media info provider gives every source one second.
		assertTrue(video.createNewFile());
		surfaceCreated();
		assertEquals(DataSource.toDataSource(video.getAbsolutePath()),
				shadowOf(player()).getDataSource());
		assertTrue(player().isPlaying());
		assertNull(Kinside4cpp.threadEnqueue);

		// 1500 ms passes the 1000 ms end, so completion has run: the player is released and its
		// field is nulled.
		idleFor(1500);
		assertNull(player());
		assertNotNull(Kinside4cpp.threadEnqueue);
	}

	@Test
	public void withoutAnExternalVideoTheProjectAssetPlays() throws Exception {
		surfaceCreated();
		assertTrue(player().isPlaying());
		assertNull(Kinside4cpp.threadEnqueue);
	}

	@Test
	public void withNoVideoTheGameIsEnteredAtOnce() throws Exception {
		// Set after launch but before the surface exists, so the video lookup uses this folder.
		MobiMirageGlobal.ms_str_ProjectPath = "novideo";
		surfaceCreated();
		assertFalse(player().isPlaying());
		assertNotNull(Kinside4cpp.threadEnqueue);
	}

	@Test
	public void aTapSkipsTheVideo() throws Exception {
		surfaceCreated();
		surface().performClick();
		assertNull(player());
		assertNotNull(Kinside4cpp.threadEnqueue);
	}

	@Test
	public void aLostSurfaceKeepsThePositionForTheNextOne() throws Exception {
		surfaceCreated();
		idleFor(400);
		for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
			callback.surfaceDestroyed(holder);
		}
		assertFalse(player().isPlaying());

		surfaceCreated();
		assertTrue(player().isPlaying());
		// The fake player's position follows the looper clock, so it stays where 400 ms of play
		// left it.
		assertEquals(400, player().getCurrentPosition());
	}
}
