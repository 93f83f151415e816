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
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MyardasActivityTest {
    private static final int LENGTH = 250000;
    private static final int LIT = Color.parseColor("#FFBBFF");
    private static final int UNLIT = Color.parseColor("#00EEEE");

    private ActivityController<MyardasActivity> controller;
    private MyardasActivity activity;

    @Before
    public void launch() {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.alravik.kunjbihari/" + R.raw.maha),
                new ShadowMediaPlayer.MediaInfo(LENGTH, 0));
        controller = Robolectric.buildActivity(MyardasActivity.class).create().start()
                .postCreate(null).resume();
        activity = controller.get();
    }

    @After
    public void endPolling() throws Exception {
        Thread polling = field("playbackThread");
        if (polling != null) {
            polling.interrupt();
            polling.join(2000);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T field(String name) throws Exception {
        Field f = MyardasActivity.class.getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(activity);
    }

    /** Moves Robolectric's clock on in 10 ms steps, running a few due main-looper tasks a step. */
    private void advance(long ms) {
        ShadowLooper looper = shadowOf(getMainLooper());
        for (long t = 0; t < ms; t += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int i = 0; i < 4 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
        }
    }

    /** Moves the clock to the given playback position and lets the polling thread report it. */
    private void playTo(int position) throws InterruptedException {
        ShadowSystemClock.advanceBy(Duration.ofMillis(position - activity.mediaPlayer.getCurrentPosition()));
        long end = System.currentTimeMillis() + 5000;
        while (activity.playbackPosition != position && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(position, activity.playbackPosition);
        advance(10);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private int drawableOf(int id) {
        return shadowOf(view(id).getBackground()).getCreatedFromResId();
    }

    private void tap(int id) {
        view(id).performClick();
    }

    private void assertLit(int line, String text) {
        int[] ids = {R.id.mantra1, R.id.mantra2, R.id.mantra3, R.id.mantra4};
        for (int i = 0; i < 4; i++) {
            assertEquals("line " + (i + 1), i + 1 == line ? LIT : UNLIT,
                    this.<TextView>view(ids[i]).getCurrentTextColor());
        }
        assertEquals(text, this.<TextView>view(ids[0]).getText().toString());
    }

    private void assertIdle() {
        assertNull(activity.mediaPlayer);
        assertLit(0, "Aarti Kunj Bihari Ki");
        assertEquals("Shri Giradhar Krishna Murari Ki", this.<TextView>view(R.id.mantra4).getText().toString());
        assertEquals(11, activity.multiple);
        assertTrue(view(R.id.button1).isEnabled() && view(R.id.button3).isEnabled());
        assertEquals(Color.YELLOW, this.<Button>view(R.id.button1).getCurrentTextColor());
        assertEquals(View.GONE, view(R.id.textView6).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonforpause).getVisibility());
        assertEquals(R.drawable.play, drawableOf(R.id.toggleButtontoplay));
    }

    @Test
    public void launchShowsMainScreenAndCountsLaunches() {
        assertNotNull(view(R.id.adView));
        assertEquals(View.VISIBLE, view(R.id.layout_R1).getVisibility());
        assertEquals(View.GONE, view(R.id.layout_R2).getVisibility());
        assertEquals(View.GONE, view(R.id.buttonforpause).getVisibility());
        assertEquals(60, view(R.id.layout_main31).getLayoutParams().height);
        assertEquals(R.drawable.play, drawableOf(R.id.toggleButtontoplay));
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(activity, shadowOf(audio).getLastAudioFocusRequest().listener);
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        assertNotNull(shadowOf(phone).getListener());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(activity).getInt("counterkunj", 0));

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
        advance(1990);
        assertFalse(R.drawable.b0 == drawableOf(R.id.button12));
        advance(10);
        assertEquals(R.drawable.b0, drawableOf(R.id.button12));
        advance(3000);
        assertEquals(R.drawable.b1, drawableOf(R.id.button12));
        advance(19 * 3000);
        assertEquals(R.drawable.b20, drawableOf(R.id.button12));
        advance(3000);
        assertEquals(R.drawable.b0, drawableOf(R.id.button12));
    }
}
