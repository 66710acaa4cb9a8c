/*
 * Drives MainActivity through Robolectric and checks what it shows and plays: the full-screen
 * window, the 21-cell gallery and its cell styling, picking a gun, tapping the big picture to play
 * that gun's clip, interstitial ads and the back key. setUp builds a fresh activity before each
 * test, and the tests read its mPlayer, names and pics fields directly. Ad showing is seen only
 * through log lines under the InterstitialAd tag, so the main looper must be idled before a posted
 * ad load counts.
 */
package com.elbera.gun.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private Gallery gallery;
	private ImageView bigPicture;

	@Before
	public void setUp() {
		// The host decodes no audio: its media stand-in is told that every clip can be played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo());
		// setup() takes the activity through create, start, resume and visible, so the gallery and
		// player exist before any test reads them.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		gallery = activity.findViewById(R.id.Gallery01);
		bigPicture = activity.findViewById(R.id.ImageView01);
	}

	/**
	 * Gives the resource id that a view's drawable was built from, so pictures are compared by id
	 * rather than by pixels.
	 */
	private static int pictureOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	private void assertPlaying(int clip) {
		assertEquals(clip, shadowOf(activity.mPlayer).getSourceResId());
		assertEquals(State.STARTED, shadowOf(activity.mPlayer).getState());
	}

	@Test
	public void start() {
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(21, gallery.getAdapter().getCount());
		// Position 4 must hold drawable g3, inside a cell padded by 1 on a grey background.
		ViewGroup cell = (ViewGroup) gallery.getAdapter().getView(4, null, gallery);
		ImageView picture = (ImageView) cell.getChildAt(0);
		assertEquals(R.drawable.g3, pictureOf(picture));
		assertEquals(120, picture.getLayoutParams().width);
		assertEquals(100, picture.getLayoutParams().height);
		assertEquals(1, cell.getPaddingTop());
		assertEquals(0xff808080, ((ColorDrawable) cell.getBackground()).getColor());
		assertEquals(R.raw.shotgun, shadowOf(activity.mPlayer).getSourceResId());
		// Right after start, the player holds the shotgun clip but is paused, not playing.
		assertEquals(State.PAUSED, shadowOf(activity.mPlayer).getState());
	}

	@Test
	public void pickShowsNameAndPictureAndStopsThePlayer() {
		// Covers an inner position and 20, the last of the 21 entries.
		for (int p : new int[] {3, 20}) {
			gallery.performItemClick(null, p, p);
			assertEquals(activity.names[p], ((TextView) activity.findViewById(R.id.txtName)).getText().toString());
			assertEquals(activity.pics[p], pictureOf(bigPicture));
			// A pick must reset the player to idle, so no clip keeps sounding after a new gun is
			// chosen.
			assertEquals(State.IDLE, shadowOf(activity.mPlayer).getState());
		}
	}

	@Test
	public void tapPlaysTheClipOfThePickedGun() {
		MediaPlayer first = activity.mPlayer;
		bigPicture.performClick();
		// Each tap replaces the player: the old one must end up released (END) and the new one
		// started.
		assertNotSame(first, activity.mPlayer);
		assertEquals(State.END, shadowOf(first).getState());
		assertPlaying(R.raw.shotgun);
		gallery.performItemClick(null, 17, 17);
		bigPicture.performClick();
		assertPlaying(R.raw.barrett50);
		// Destroying the activity must release the player current at that moment.
		controller.destroy();
		assertEquals(State.END, shadowOf(activity.mPlayer).getState());
	}

	@Test
	public void interstitialShownAfterLoadOnFirstAndSixthTap() {
		// Entry i is the expected count of shown-ad log lines after tap i+1: one after the first
		// tap, then none more until the sixth.
		int[] shownAfterTap = {1, 1, 1, 1, 1, 2};
		for (int tap = 0; tap < 6; tap++) {
			bigPicture.performClick();
			// Runs the posted ad load, so a loaded ad can be shown on a later tap.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(shownAfterTap[tap], ShadowLog.getLogsForTag("InterstitialAd").size());
		}
		// The first shown ad must name the ad unit id that the activity set.
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("ca-app-pub-0000000000000000/0000000000"));
	}

	@Test
	public void backFinishesOnFirstPressOnlyWithNetwork() {
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// With the default network present, a first back press is consumed without finishing.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1)));
		assertFalse(activity.isFinishing());
		// With no active network, a further press is still consumed and doesn't finish.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.isFinishing());
		// Once the network is back, the next press finishes the activity.
		shadowOf(connectivity).setActiveNetworkInfo(network);
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(activity.isFinishing());
	}
}
