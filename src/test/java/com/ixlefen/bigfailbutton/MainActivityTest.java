/*
 * Drives MainActivity under Robolectric: each test launches a fresh activity, clicks its views and
 * reads back the title, shared preferences, the static media player and toasts. The helpers chain:
 * openList clicks the title button and takes the newest dialog, soundButtons finds the views in it
 * whose text holds a title, and choose clicks the first match. Sound lengths come from the
 * provider set in setUp, so idling the looper past half a second ends any sound.
 */
package com.ixlefen.bigfailbutton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Before
	public void setUp() {
		// Stands in for the device's media decoder: every sound lasts half a second.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	private static MainActivity launch() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work posted to the main looper during setup, so it has happened before a test
		// reads the views.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String title(MainActivity activity) {
		return ((Button) activity.findViewById(R.id.buttonWyburDzwienku)).getText().toString();
	}

	private static ArrayList<View> soundButtons(Dialog dialog, String title) {
		ArrayList<View> found = new ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches by case-insensitive containment, so a title inside another
		// sound's title would give more than one view, which the check for exactly one per sound
		// would catch.
		dialog.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	private static Dialog openList(MainActivity activity) {
		activity.findViewById(R.id.buttonWyburDzwienku).performClick();
		// ShadowDialog gives the most recently shown dialog, which assumes the click showed one
		// right away.
		return ShadowDialog.getLatestDialog();
	}

	private static void choose(MainActivity activity, String title) {
		soundButtons(openList(activity), title).get(0).performClick();
	}

	@Test
	public void launchShowsDefaultTitleAndOneBanner() {
		MainActivity activity = launch();
		assertEquals("sadtrombone", title(activity));
		FrameLayout ads = activity.findViewById(R.id.adconMenu);
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}

	@Test
	public void listShowsEverySoundAndChoiceSetsTitle() {
		MainActivity activity = launch();
		Dialog dialog = openList(activity);
		for (String sound : new String[] {"sadtrombone", " bą", " śmiech"}) {
			assertEquals(sound, 1, soundButtons(dialog, sound).size());
		}
		soundButtons(dialog, " bą").get(0).performClick();
		assertEquals(" bą", title(activity));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void choiceIsKeptForTheNextLaunch() {
		choose(launch(), " śmiech");
		assertEquals(" śmiech", title(launch()));
		// An ID saved by an earlier build may name no resource in this one.
		RuntimeEnvironment.getApplication().getSharedPreferences("PREFERENCJE_ULUBIONE_BIG_FAIL_BUTTON", Context.MODE_PRIVATE)
				.edit().clear().putInt("songID", 0x7f0fffff).commit();
		// The unknown ID must fall back to the default title rather than break the launch.
		assertEquals("sadtrombone", title(launch()));
	}

	@Test
	public void bigButtonPlaysChosenSoundAndRestartsIt() {
		MainActivity activity = launch();
		choose(activity, " bą");
		View big = activity.findViewById(R.id.buttonAlert);
		big.performClick();
		// mediaPlayer is static, so the player made by the click is read straight from the class.
		MediaPlayer first = MainActivity.mediaPlayer;
		assertEquals(R.raw.inne_baa, shadowOf(first).getSourceResId());
		assertTrue(first.isPlaying());
		big.performClick();
		// A click while a sound plays releases that player, leaving it in END, and starts a new
		// one instead of rewinding it.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		MediaPlayer second = MainActivity.mediaPlayer;
		assertNotSame(first, second);
		assertTrue(second.isPlaying());
		// One second passes the half-second length set in setUp, so the second sound ends by
		// itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(second.isPlaying());
		big.performClick();
		// Even after a sound has ended, the next click releases its player and makes a new one.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
		assertTrue(MainActivity.mediaPlayer.isPlaying());
	}

	@Test
	public void backMustBePressedTwiceToExit() {
		MainActivity activity = launch();
		// The first press only shows the toast and keeps the activity open; the second finishes
		// it.
		activity.onBackPressed();
		assertEquals("Wciśnij jeszcze raz, aby zamknąć!", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
