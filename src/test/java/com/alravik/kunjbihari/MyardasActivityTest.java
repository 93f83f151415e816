/*
 * Drives MyardasActivity under Robolectric, checking its playback with the lyric highlighting and
 * clock, the slideshow timer, the count and interval buttons, ads, the settings round trip, and
 * call and audio-focus callbacks. Each test starts from a freshly launched, resumed activity whose
 * raw track ShadowMediaPlayer knows as LENGTH ms long. Time only moves when a test moves it:
 * advance and runTasks step Robolectric's clock and main looper, and playTo also waits for the
 * activity's polling thread. That thread runs off the main thread, so endPolling stops it after
 * every test.
 */
package com.alravik.kunjbihari;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyardasActivityTest {
    /**
     * Track length in ms. 250000 ms is 250 s, or 4 min 10 s, which is the 04:10 the clock is
     * expected to show.
     */
    private static final int LENGTH = 250000;
    /**
     * Text colour expected on the lyric line being sung; UNLIT is expected on every other line.
     */
    private static final int LIT = Color.parseColor("#FFBBFF");
    private static final int UNLIT = Color.parseColor("#00EEEE");

    private ActivityController<MyardasActivity> controller;
    private MyardasActivity activity;

    @Before
    public void launch() {
        // Registered before the activity is built, because the launch already prepares a player on
        // this URI (the focus and call tests expect PREPARED before any play). The 0 is the
        // preparation delay, so preparing completes at once.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.alravik.kunjbihari/" + R.raw.maha),
                new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        // postCreate and resume complete the launch, so the foreground flag and audio-focus and
        // phone listeners are in place before any test body runs.
        controller = Robolectric.buildActivity(MyardasActivity.class).create().start()
                .postCreate(null).resume();
        activity = controller.get();
    }

    @After
    public void endPolling() throws Exception {
        // Interrupting and joining for up to 2 s keeps a polling thread from one test from still
        // running, and touching a player, when the next test starts.
        Thread polling = field("playbackThread");
        if (polling != null) {
            polling.interrupt();
            polling.join(2000);
        }
    }

    /**
     * The cast is unchecked, so asking for the wrong T fails with ClassCastException at the
     * caller's assignment, not here. An unknown name throws NoSuchFieldException.
     */
    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field f = MyardasActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(activity);
    }

    /** Runs a bounded number of main-looper tasks that are due now. */
    private void runTasks(int most) {
        // Stops early once no task is due. The cap means work that keeps posting more due work
        // cannot hold the test in this loop.
        ShadowLooper looper = shadowOf(getMainLooper());
        for (int i = 0; i < most && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    /** Moves Robolectric's clock on in 10 ms steps, running a few due main-looper tasks a step. */
    private void advance(long ms) {
        // ms is covered in 10 ms steps, rounded up: advance(1990) makes 199 steps. Running due
        // tasks at every step lets timed callbacks fire close to their due time rather than all at
        // once at the end.
        for (long t = 0; t < ms; t += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            runTasks(4);
        }
    }

    /** Moves the clock to the given playback position and lets the polling thread report it. */
    private void playTo(int position) throws InterruptedException {
        // The shadow player's position follows the system clock while started, so moving the clock
        // by the gap plays the track forward. Example: at 10000, playTo(40000) advances 30000 ms.
        ShadowSystemClock.advanceBy(Duration.ofMillis(position - activity.mediaPlayer.getCurrentPosition()));
        // The activity's playbackPosition is written by its polling thread, not the main thread,
        // so this waits up to 5 s of real time for that thread to see the new position.
        long end = System.currentTimeMillis() + 5000;
        while (activity.playbackPosition != position && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(position, activity.playbackPosition);
        // Runs up to 50 main-looper tasks so UI updates the polling thread posted are applied
        // before the caller checks the screen.
        runTasks(50);
    }

    private ShadowMediaPlayer.State state() {
        return shadowOf(activity.mediaPlayer).getState();
    }

    private String text(int id) {
        return this.<TextView>view(id).getText().toString();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Robolectric records which resource each drawable was created from, so tests compare resource
     * ids instead of images.
     */
    private int drawableOf(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private void tap(int id) {
        view(id).performClick();
    }

    /**
     * line is 1 to 4, or 0 for no line lit, since i + 1 never equals 0. Only mantra1's text is
     * checked, to tell which verse is on screen.
     */
    private void assertLit(int line, String text) {
        int[] ids = {R.id.mantra1, R.id.mantra2, R.id.mantra3, R.id.mantra4};
        for (int i = 0; i < 4; i++) {
            assertEquals("line " + (i + 1), i + 1 == line ? LIT : UNLIT,
                    this.<TextView>view(ids[i]).getCurrentTextColor());
        }
        assertEquals(text, text(ids[0]));
    }

    private void returnFromSettings(Intent result) {
        tap(R.id.buttonright);
        // Feeds the result back through the intent that was actually started, so it reaches the
        // activity as the answer to that request. The code is always RESULT_OK.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, result);
    }

    /**
     * The screen expected after a stop or a natural end: no line lit, the first verse, count 11
     * with button1 highlighted, the clock and pause button hidden, and the toggle showing play.
     */
    private void assertIdle() {
        assertLit(0, "Aarti Kunj Bihari Ki");
        assertEquals("Shri Giradhar Krishna Murari Ki", text(R.id.mantra4));
        assertEquals(11, activity.multiple);
        assertTrue(view(R.id.button1).isEnabled() && view(R.id.button3).isEnabled());
        assertEquals(Color.YELLOW, this.<Button>view(R.id.button1).getCurrentTextColor());
        assertEquals(Color.CYAN, this.<Button>view(R.id.button2).getCurrentTextColor());
        assertEquals(View.GONE, view(R.id.textView6).getVisibility());
        assertEquals(View.GONE, view(R.id.textView6a).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonforpause).getVisibility());
        assertEquals(R.drawable.play, drawableOf(R.id.toggleButtontoplay));
    }

    @Test
    public void launchShowsMainScreenAndCountsLaunches() {
        assertNotNull(view(R.id.adView));
        assertEquals(View.VISIBLE, view(R.id.layout_R1).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_R2).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonforpause).getVisibility());
        // Banner height on the default test screen. On a w400dp-h800dp screen it is expected to be
        // 100.
        assertEquals(60, view(R.id.layout_main31).getLayoutParams().height);
        assertEquals(R.drawable.play, drawableOf(R.id.toggleButtontoplay));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(activity, shadowOf(audio).getLastAudioFocusRequest().listener);
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        assertNotNull(shadowOf(phone).getListener());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counterkunj", 0));

        // A second launch raises the stored counter to 2, because both activities read and write
        // the same default shared preferences.
        Robolectric.buildActivity(MyardasActivity.class).create();
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counterkunj", 0));
    }

    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void tallScreenGetsTallerBanner() {
        assertEquals(100, view(R.id.layout_main31).getLayoutParams().height);
    }

    @Test
    public void slideshowStepsEveryIntervalAndWraps() {
        // The first step is expected at 2000 ms: at 1990 ms button12 does not yet show b0, and 10
        // ms later it does. Later steps come 3000 ms apart.
        advance(1990);
        assertFalse(R.drawable.b0 == drawableOf(R.id.button12));
        advance(10);
        assertEquals(R.drawable.b0, drawableOf(R.id.button12));
        advance(3000);
        assertEquals(R.drawable.b1, drawableOf(R.id.button12));
        // b1 plus 19 more steps reaches b20. With b0 to b20 that makes 21 images, and the next
        // step wraps back to b0.
        advance(19 * 3000);
        assertEquals(R.drawable.b20, drawableOf(R.id.button12));
        advance(3000);
        assertEquals(R.drawable.b0, drawableOf(R.id.button12));
    }

    @Test
    public void playStartsNewPlayerAndShowsClock() throws Exception {
        MediaPlayer launchPlayer = activity.mediaPlayer;
        tap(R.id.toggleButtontoplay);
        // Play is expected to create a new player rather than start the one prepared at launch.
        assertTrue(activity.mediaPlayer != launchPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
        assertEquals(R.drawable.stop, drawableOf(R.id.toggleButtontoplay));
        assertEquals(View.VISIBLE, view(R.id.buttonforpause).getVisibility());
        assertTrue(view(R.id.buttonforpause).isEnabled());
        assertEquals(View.VISIBLE, view(R.id.textView6).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.textView6a).getVisibility());

        playTo(40000);
        // 40000 ms is shown as 00:40, against the 04:10 total.
        assertEquals("00:40/04:10", text(R.id.textView6));
        assertEquals("00:40/04:10", text(R.id.textView6a));
    }

    @Test
    public void lyricsLightTheLineBeingSungAndTurnTheVerse() throws Exception {
        tap(R.id.toggleButtontoplay);
        playTo(40000);
        assertLit(2, "Aarti Kunj Bihari Ki");
        playTo(61800);
        assertLit(4, "Aarti Kunj Bihari Ki");
        playTo(activity.mantraTimestamp8);
        assertLit(4, "Aarti Kunj Bihari Ki");
        playTo(66000);
        assertLit(1, "Gale Mein Baijanti Mala");
        assertEquals("Nand Ke Anand Nandlala", text(R.id.mantra4));
    }

    @Test
    public void pauseButtonPausesAndContinues() throws Exception {
        tap(R.id.toggleButtontoplay);
        playTo(10000);
        tap(R.id.buttonforpause);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
        assertEquals("CONTINUE", text(R.id.pausecontinuetext));
        assertEquals(R.drawable.play, drawableOf(R.id.buttonforpause));
        // A second of clock time passes while paused. The position must stay at 10000, showing the
        // player is truly paused and not only relabelled.
        advance(1000);
        assertEquals(10000, activity.mediaPlayer.getCurrentPosition());

        tap(R.id.buttonforpause);
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
        assertEquals("PAUSE", text(R.id.pausecontinuetext));
        assertEquals(R.drawable.pause, drawableOf(R.id.buttonforpause));
    }

    @Test
    public void stopReleasesPlayerAndResetsScreen() throws Exception {
        tap(R.id.toggleButtontoplay);
        MediaPlayer player = activity.mediaPlayer;
        Thread polling = field("playbackThread");
        // Choosing count 51 and pausing before the stop lets assertIdle show that the stop resets
        // the count, the highlight and the pause state.
        tap(R.id.button3);
        playTo(40000);
        tap(R.id.buttonforpause);

        tap(R.id.toggleButtontoplay);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(activity.mediaPlayer);
        assertIdle();
        // Stopping must also end the polling thread within 5 s.
        polling.join(5000);
        assertFalse(polling.isAlive());

        // A fresh play and pause after the stop must work on a new player, since the old one has
        // reached END.
        tap(R.id.toggleButtontoplay);
        tap(R.id.buttonforpause);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
    }

    /** Holds the polling thread inside its position read until the test lets it go on. */
    @Implements(MediaPlayer.class)
    public static class ShadowHeldMediaPlayer extends ShadowMediaPlayer {
        /**
         * Each latch opens once. After the first held read is released, later reads pass straight
         * through. Main-thread reads are never held, so the UI keeps working.
         */
        static final CountDownLatch reading = new CountDownLatch(1);
        static final CountDownLatch goOn = new CountDownLatch(1);

        @Implementation
        @Override
        protected int getCurrentPosition() {
            int position = super.getCurrentPosition();
            // Only reads made off the main looper, that is by the polling thread, are held.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                reading.countDown();
                try {
                    goOn.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            return position;
        }
    }

    @Test
    @Config(shadows = ShadowHeldMediaPlayer.class)
    public void stopWhilePollingReadsThePlayerEndsThePollingWithoutACrash() throws Exception {
        tap(R.id.toggleButtontoplay);
        Thread polling = field("playbackThread");
        // An array, because the lambda can only write through an effectively final reference.
        Throwable[] uncaught = new Throwable[1];
        polling.setUncaughtExceptionHandler((thread, e) -> uncaught[0] = e);
        // Waits until the polling thread is inside a position read before stopping, so the stop
        // releases the player while that read is in progress.
        assertTrue(ShadowHeldMediaPlayer.reading.await(5, TimeUnit.SECONDS));

        tap(R.id.toggleButtontoplay);
        // Releases the held read only after the stop, so the polling thread resumes with the
        // player already released. It must then end without throwing.
        ShadowHeldMediaPlayer.goOn.countDown();
        polling.join(5000);
        assertFalse(polling.isAlive());
        assertNull(uncaught[0]);
    }

    @Test
    public void completionResetsScreenSoTheNextTapPlays() throws Exception {
        ToggleButton toggle = view(R.id.toggleButtontoplay);
        toggle.performClick();
        MediaPlayer player = activity.mediaPlayer;
        tap(R.id.button2);
        // Moving the clock by the full LENGTH plays the track to its end, so the shadow player
        // reports completion.
        ShadowSystemClock.advanceBy(Duration.ofMillis(LENGTH));
        runTasks(50);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertIdle();
        // The toggle must read unchecked again, or the next tap would act as a stop instead of a
        // play.
        assertFalse(toggle.isChecked());

        toggle.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
        toggle.performClick();
    }

    @Test
    public void interstitialShowsOnlyInForegroundAndThenBlocksExitAd() throws Exception {
        InterstitialAd ad = field("interstitial");
        InterstitialAd exitAd = field("Exit_interstitial");
        tap(R.id.toggleButtontoplay);
        // With the activity in the background, pausing playback must not show the interstitial: it
        // stays loaded and the shown flag stays false.
        controller.pause();
        tap(R.id.buttonforpause);
        assertTrue(ad.isLoaded());
        assertFalse(activity.interstitial_shown_to_user);

        controller.resume();
        // Back in the foreground, two more taps on the pause button use the interstitial up
        // (show() clears the loaded flag).
        tap(R.id.buttonforpause);
        tap(R.id.buttonforpause);
        assertFalse(ad.isLoaded());
        assertTrue(activity.interstitial_shown_to_user);

        activity.onBackPressed();
        // Once the interstitial has been shown, back leaves the exit ad loaded, so it is not shown
        // as well.
        assertTrue(exitAd.isLoaded());
    }

    @Test
    public void backTriesExitAdAndOffersYesNoMinimise() throws Exception {
        InterstitialAd exitAd = field("Exit_interstitial");
        // After a settings result carrying key10 true, back is expected to leave the exit ad
        // unshown.
        returnFromSettings(new Intent().putExtra("key10", true));
        activity.onBackPressed();
        assertTrue(exitAd.isLoaded());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button only closes the dialog. The activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        runTasks(10);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // After a result without key10, the next back uses the exit ad up.
        returnFromSettings(new Intent().putExtra("key1", 0));
        activity.onBackPressed();
        assertFalse(exitAd.isLoaded());
        // The neutral button sends the app to the home screen with a MAIN/HOME intent instead of
        // finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        runTasks(10);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The positive button finishes the activity and kills the process.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        runTasks(10);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void callsPauseAndIdleResumesOnlyAfterPlay() throws Exception {
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // An idle call state before any play must not start the player prepared at launch.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(ShadowMediaPlayer.State.PREPARED, state());

        tap(R.id.toggleButtontoplay);
        playTo(1000);
        // Both ringing and off-hook pause playback, and a return to idle resumes it.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
    }

    @Test
    public void focusLossPausesAndGainResumesOnlyAfterPlay() throws Exception {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        AudioManager.OnAudioFocusChangeListener listener = shadowOf(audio).getLastAudioFocusRequest().listener;
        // Gaining focus before any play must not start the player.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(ShadowMediaPlayer.State.PREPARED, state());

        tap(R.id.toggleButtontoplay);
        playTo(1000);
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertEquals(ShadowMediaPlayer.State.PAUSED, state());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(ShadowMediaPlayer.State.STARTED, state());
    }

    @Test
    public void intervalButtonsSetSlideTimeAndHighlight() {
        int[] ids = {R.id.button5, R.id.button6, R.id.button7, R.id.button8};
        int[] times = {1000, 3000, 5000, 10000};
        for (int i = 0; i < 4; i++) {
            tap(ids[i]);
            // Lets queued main-looper work run before Stime2 is read.
            advance(10);
            assertEquals(times[i], activity.Stime2);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j ? Color.YELLOW : Color.CYAN, this.<Button>view(ids[j]).getCurrentTextColor());
            }
        }
    }

    @Test
    public void countButtonsSetMultipleAndHighlight() {
        int[] ids = {R.id.button1, R.id.button2, R.id.button3, R.id.button4};
        int[] counts = {11, 21, 51, 108};
        // Going from 108 down to 11 means every tap changes multiple from the value before it, so
        // a tap that did nothing would fail the check. The loop ends on the launch default of 11.
        for (int i = 3; i >= 0; i--) {
            tap(ids[i]);
            assertEquals(counts[i], activity.multiple);
            for (int j = 0; j < 4; j++) {
                assertEquals(i == j ? Color.YELLOW : Color.CYAN, this.<Button>view(ids[j]).getCurrentTextColor());
            }
        }
    }

    @Test
    public void leftButtonSwapsAartiPanel() {
        tap(R.id.buttonleft);
        assertEquals(View.GONE, view(R.id.layout_R1).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.layout_R2).getVisibility());
        // The button label toggles between these two exact strings, spacing included.
        assertEquals("Hide    Aarti", text(R.id.buttonleft));
        tap(R.id.buttonleft);
        assertEquals(View.VISIBLE, view(R.id.layout_R1).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_R2).getVisibility());
        assertEquals("Show  Aarti", text(R.id.buttonleft));
    }

    @Test
    public void settingsChoiceComesBackAsStyleAndCancelKeepsIt() {
        // Lets queued main-looper work run before the settings screen is opened.
        advance(10);
        tap(R.id.buttonright);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(preferences.class.getName(), open.getComponent().getClassName());
        // key101 carries the current style (0 at launch), and key103 is handed back to the
        // activity unchanged as key3.
        assertEquals(0, open.getIntExtra("key101", -1));
        assertEquals(1, open.getIntExtra("key103", -1));

        preferences settings = Robolectric.buildActivity(preferences.class, open).create().get();
        RadioGroup styles = settings.findViewById(R.id.styles);
        assertTrue(((RadioButton) styles.getChildAt(0)).isChecked());
        // Tapping a style returns at once with RESULT_OK, the chosen index as key1, and key103
        // echoed as key3.
        styles.getChildAt(1).performClick();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        Intent result = shadowOf(settings).getResultIntent();
        assertEquals(1, result.getIntExtra("key1", -1));
        assertEquals(1, result.getIntExtra("key3", -1));

        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, result);
        // A cancelled result with no data must leave the style chosen just before in place.
        shadowOf(activity).receiveResult(open, Activity.RESULT_CANCELED, null);
        assertEquals(R.layout.shape719, activity.LL1);
        assertEquals(R.layout.shape709, activity.LL12);
        assertEquals(R.layout.shape7119, activity.LL13);
        assertEquals(R.drawable.pink1, activity.LL31);
        advance(10);
        // After 10 ms of queued work, pi1 follows the chosen style, and reopening settings marks
        // style 1 through key101.
        assertEquals(1, activity.pi1);
        tap(R.id.buttonright);
        assertEquals(1, shadowOf(activity).getNextStartedActivity().getIntExtra("key101", -1));

        preferences backedOut = Robolectric.buildActivity(preferences.class, open).create().get();
        // Back out of settings without a choice returns RESULT_CANCELED.
        backedOut.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(backedOut).getResultCode());
    }

    @Test
    public void shareSendsTextAndRateOpensStore() {
        tap(R.id.buttonshare);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Aarti Kunj Bihari Ki - Android App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The shared text must hold a store link to the app's details page.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id="));

        tap(R.id.buttonrate);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market", rate.getData().getScheme());
    }

    @Test
    public void lifecycleFollowsForegroundAndDestroyReleases() throws Exception {
        controller.pause();
        assertFalse(this.<Boolean>field("app_is_in_foreground_mode"));
        controller.resume();
        assertTrue(this.<Boolean>field("app_is_in_foreground_mode"));
        // After launch the banner has a background, because loadAd set one. The destroy below must
        // clear it.
        assertNotNull(view(R.id.adView).getBackground());

        controller.pause().stop().destroy();
        assertNull(view(R.id.adView).getBackground());
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(activity, shadowOf(audio).getLastAbandonedAudioFocusListener());
        // Destroying must give up audio focus with the activity as the listener and kill the
        // process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
