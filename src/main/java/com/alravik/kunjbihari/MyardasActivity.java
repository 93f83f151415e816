/*
 * Plays one bundled audio track on a single screen and highlights the current line among four text
 * views as playback moves forward, alongside an image slideshow, banner and interstitial ads, and
 * share and rate buttons. onCreate wires everything up: the play toggle builds a fresh MediaPlayer
 * and starts a background thread that reads the position about every 307 ms and posts UI updates,
 * and each update picks the lyric block from a table of millisecond timestamps. Two main-looper
 * runnables run alongside it: one swaps slideshow frames at the interval chosen with buttons five
 * to eight, and one reposts itself without pause to refresh the clock text and copy settings
 * between fields. Audio focus changes and phone call state pause playback and resume it only while
 * the play toggle is on and the pause button has not paused it. Settings come back through
 * onActivityResult, which picks style resources and decides whether the exit ad may show.
 */
package com.alravik.kunjbihari;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The activity itself is the audio focus listener: the same instance is passed to every
 * requestAudioFocus call and to abandonAudioFocus, so onAudioFocusChange below receives every
 * change for this screen.
 */
public class MyardasActivity extends Activity implements Runnable,
        AudioManager.OnAudioFocusChangeListener {
    /**
     * A new thread is assigned here on each play. The previous thread is not joined; it ends by
     * itself once its loop finds the player null or a call on the released player throws.
     */
    private Thread playbackThread;
    /**
     * Loaded once in onCreate and shown only through show_exit_iad, which the back key triggers.
     * Its show is skipped when another interstitial has already appeared or the settings screen
     * reported one.
     */
    private InterstitialAd Exit_interstitial;

    private AdView adView1;
    /**
     * True between onResume and onPause. Both ad methods check it, so an interstitial is never
     * shown while the activity is not in the foreground.
     */
    private boolean app_is_in_foreground_mode;
    private InterstitialAd interstitial;
    /**
     * Set to true by showiad and never cleared in this class. Once true, show_exit_iad skips the
     * exit ad for the rest of the process.
     */
    public boolean interstitial_shown_to_user = false;
    ToggleButton playToggleButton;
    ToggleButton toggleButtonPrimary;
    ToggleButton toggleButtonSecondary;
    /**
     * The player in use. onCreate creates the first one, and each play releases it and creates
     * another. The stop branch sets this to null, which also ends the polling loop. After
     * completion it still points at the player that onCompletion released.
     */
    MediaPlayer mediaPlayer = null;
    int spareCounter1 = 0;
    Button pauseButton;
    ViewFlipper flipper1;
    ViewFlipper flipper2;
    ViewFlipper flipper3;
    ViewFlipper flipper4;
    LinearLayout layout2;
    LinearLayout layout21;
    LinearLayout layout3;
    LinearLayout layout310;
    /**
     * Its parity encodes the pause state: even means the pause button has not paused playback, odd
     * means it has. The stop branch resets it to 0, and the call listener and the focus callback
     * both read the parity before they resume.
     */
    int pauseToggleCount = 0;
    /**
     * Position in milliseconds, recorded just after the pause button pauses the player.
     */
    int pausedPosition;
    /**
     * Playback position in milliseconds. The polling thread is the only writer. The lyric
     * highlight, the clock text and both resume checks read it on the UI thread. Its initial 0
     * keeps the resume paths from starting anything before the first play.
     */
    int playbackPosition;
    /**
     * Track length in milliseconds, set by the polling thread. Until the first poll it is 0, so
     * the total part of the clock reads 00:00.
     */
    int playbackDuration;
    int spareCounter2 = 0;
    /**
     * Assigned in onCreate before any focus request, so onDestroy and the play and continue
     * handlers can use it.
     */
    private AudioManager mAudioManager;
    /**
     * Style index returned under key1. layoutrelative copies it into pi1, and pi1 is sent back to
     * the settings screen under key101.
     */
    int selectedStyle;
    int selectedColor;
    /**
     * Starts at 1, but a returned result without key3 sets it to 0, the default passed to getInt.
     */
    int selectedTheme = 1;
    /**
     * Main-thread handler. onCreate replaces it once, and both runnables read this field each time
     * they repost, so both end up posting through the second instance.
     */
    Handler handler;
    Handler handler2;
    String spareText1;
    String spareText2;
    String spareText3;
    int spareInt1;
    /**
     * Set from key10 when settings return. While true, show_exit_iad never shows the exit ad.
     */
    boolean interstitial_housead_shown_to_user_in_preferences = false;
    String userName = "alex";
    int spareInt2 = 3;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Slideshow frames. The slideshow runnable wraps its index at the length of this array.
     */
    int[] image = {R.drawable.b0, R.drawable.b1,
            R.drawable.b2, R.drawable.b3,
            R.drawable.b4, R.drawable.b5,
            R.drawable.b6, R.drawable.b7,
            R.drawable.b8, R.drawable.b9,
            R.drawable.b10, R.drawable.b11,
            R.drawable.b12, R.drawable.b13,
            R.drawable.b14, R.drawable.b15,
            R.drawable.b16, R.drawable.b17,
            R.drawable.b18, R.drawable.b19, R.drawable.b20};
    /**
     * Index of the next frame to show in image, kept in the range 0 to 20 by the slideshow
     * runnable.
     */
    int imageIndex = 0;

    /**
     * Millisecond boundaries in the track, compared against playbackPosition. Each pair of
     * neighbours forms an open interval; in every run of four intervals, lines one to four are
     * highlighted in turn, and the first interval of each run also sets the four texts. At 41000
     * ms the position lies between mantraTimestamp1 (39549) and mantraTimestamp2 (43340), so line
     * two is highlighted. A position exactly on a boundary matches no interval, so the colours
     * stay as they are until the next poll about 307 ms later.
     */
    int mantraTimestamp0=10;
    int mantraTimestamp1=39549;
    int mantraTimestamp2=43340;
    int mantraTimestamp3=46994;
    int mantraTimestamp4=50860;
    int mantraTimestamp5=54335;
    int mantraTimestamp6=58150;
    int mantraTimestamp7=61700;
    int mantraTimestamp8=65590;
    int mantraTimestamp9=69090;
    int mantraTimestamp10=72730;
    int mantraTimestamp11=76430;
    int mantraTimestamp12=79935;
    int mantraTimestamp13=83540;
    int mantraTimestamp14=87400;
    int mantraTimestamp15=90930;
    int mantraTimestamp16=92810;
    int mantraTimestamp17=94824;
    int mantraTimestamp18=96440;
    int mantraTimestamp19=99740;
    int mantraTimestamp20=103470;
    int mantraTimestamp21=106970;
    int mantraTimestamp22=110470;
    int mantraTimestamp23=114130;
    int mantraTimestamp24=117530;
    int mantraTimestamp25=121160;
    int mantraTimestamp26=124944;
    int mantraTimestamp27=128520;
    int mantraTimestamp28=130299;
    int mantraTimestamp29=132020;
    int mantraTimestamp30=134130;
    int mantraTimestamp31=137064;
    int mantraTimestamp32=140880;
    int mantraTimestamp33=144220;
    int mantraTimestamp34=147750;
    int mantraTimestamp35=151220;
    int mantraTimestamp36=154830;
    int mantraTimestamp37=158300;
    int mantraTimestamp38=161990;
    int mantraTimestamp39=165380;
    int mantraTimestamp40=167340;
    int mantraTimestamp41=168990;
    int mantraTimestamp42=170870;
    int mantraTimestamp43=174054;
    int mantraTimestamp44=177690;
    int mantraTimestamp45=181160;
    int mantraTimestamp46=184660;
    int mantraTimestamp47=188130;
    int mantraTimestamp48=191600;
    int mantraTimestamp49=195210;
    int mantraTimestamp50=198770;
    int mantraTimestamp51=202270;
    int mantraTimestamp52=203860;
    int mantraTimestamp53=206080;
    int mantraTimestamp54=207620;
    int mantraTimestamp55=210860;
    int mantraTimestamp56=214620;
    int mantraTimestamp57=217940;
    int mantraTimestamp58=221570;
    int mantraTimestamp59=224890;
    int mantraTimestamp60=228545;
    int mantraTimestamp61=231680;
    int mantraTimestamp62=235080;
    int mantraTimestamp63=238520;
    int mantraTimestamp64=242000;
    int mantraTimestamp65=245200;








    /**
     * layoutrelative overwrites this from multiple2 on every run, so a new choice takes effect the
     * next time the slideshow reposts itself.
     */
    public int Stime2 = 3000; // image slideshow interval, in milliseconds
    /**
     * One of the four resources that onActivityResult picks per style index. The other three are
     * LL12, LL13 and LL31.
     */
    public int LL1 = R.layout.shape19;
    public int LL12 = R.layout.shape9;
    public int LL13 = R.layout.shape119;
    /**
     * Applied as the background of both lyric panels on every run of layoutrelative.
     */
    public int LLR1 = R.layout.shape4relative;
    public int LL31 = R.drawable.blue1;
    public int rev = 0;
    /**
     * Count picked with buttons one to four: 11, 21, 51 or 108. Stop and completion reset it to
     * 11, matching the yellow highlight they give button one.
     */
    public int multiple = 11;
    /**
     * Slideshow interval in milliseconds, picked with buttons five to eight: 1000, 3000, 5000 or
     * 10000. The default 3000 matches button six, which starts highlighted.
     */
    public int multiple2 = 3000;
    public int repeat = 1;
    public int x = 1;
    /**
     * layoutrelative disables count buttons once this passes 11, 21 or 51. Stop and completion
     * reset it to 1.
     */
    public int repeat2 = 1;
    public int repeat3 = 0;
    public int mpcount = 1;
    /**
     * Its parity decides which panel buttonleft shows next. Every click increments it, so clicks
     * alternate between the two panels.
     */
    public int menuint = 0;
    /**
     * Launch count kept in the default shared preferences under the same key. onCreate adds one on
     * each creation.
     */
    public int counterkunj = 0;
    /**
     * onCreate declares local views with the same names as these two fields, and its listeners use
     * those locals rather than these fields.
     */
    public TextView pstext;
    public TextView pctext;
    /**
     * Clock parts recomputed from playbackPosition and playbackDuration on each run of
     * layoutrelative.
     */
    public int minutes;
    public int seconds;
    public String secondsstring = null;
    public String minutesstring = null;
    public String secondsstringt = null;
    public String minutesstringt = null;
    public int minutest;
    public int secondst;
    String repeatstring = null;
    /**
     * Mirrors of selectedStyle, selectedColor and selectedTheme that layoutrelative refreshes.
     * buttonright sends them under key101 to key103.
     */
    public int pi1;
    public int pi2;
    public int pi3;
    Button one, two, three, four, five, six, seven, eight;
    Button Bshare, Brate;
    public TextView Extratext;
    public Button buttonleft;
    Button morebutton;
    public Button buttonright;
    LinearLayout layoutmain;
    LinearLayout layoutTop;
    LinearLayout layoutBottom;

    /**
     * Order of teardown: destroy the banner, let the superclass finish, give up audio focus, then
     * kill this process. The kill ends the polling thread, both handler loops and the player along
     * with it.
     */
    @Override
    public void onDestroy() {
        // Destroy the AdView.
        adView1.destroy();
        super.onDestroy();
        mAudioManager.abandonAudioFocus(this);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Called after stop, after completion and after a pause. The non-short-circuit & evaluates
     * isLoaded even when the activity is in the background, which has no side effect here. The
     * flag it sets later blocks the exit ad.
     */
    void showiad() {
        if (interstitial.isLoaded() & app_is_in_foreground_mode) {
            interstitial.show();
            interstitial_shown_to_user = true;
        }
    }

    /**
     * The exit ad needs all four conditions: loaded, foreground, no interstitial shown yet, and no
     * house ad reported by the settings screen. If any fails, onBackPressed still shows its
     * dialog.
     */
    void show_exit_iad() {
        if (Exit_interstitial.isLoaded() & app_is_in_foreground_mode & !interstitial_shown_to_user & !interstitial_housead_shown_to_user_in_preferences) {
            Exit_interstitial.show();
        }
    }

    /**
     * The foreground flag is set after the superclass and the banner resume, so ad shows are
     * allowed from here on.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Resume the AdView.
        adView1.resume();
        app_is_in_foreground_mode = true;
    }

    /**
     * The flag is cleared here, so a completion or call event while the activity is hidden cannot
     * show an interstitial.
     */
    @Override
    protected void onPause() {
        // Pause the AdView.
        adView1.pause();
        super.onPause();
        app_is_in_foreground_mode = false;
    }

    /**
     * Builds the whole screen in one pass: layout, ads, analytics, launch counter, button
     * listeners, the player, the play and pause logic, then the two looper runnables, and finally
     * the call state listener.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; the platform rejects window feature requests once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);

        // Initializes the mobile ads library with the app id before any ad view or interstitial
        // below loads a request.
        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        // Sizes the container from the screen height in dp. A 1920 px tall screen at density 3
        // gives 640 dp, which is at most 720, so the height is 60 dp and becomes 180 px after
        // multiplying by density. Taller screens get 100 dp.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        int dpHeight = Math.round(dm.heightPixels / dm.density);
        Resources r = getResources();
        int height = 60;
        if (dpHeight <= 720) {
            height = 60;
        } else {
            height = 100;
        }
        // Changing the height through getLayoutParams takes effect here without requestLayout
        // because the first layout pass has not run yet.
        RelativeLayout ll = findViewById(R.id.layout_main31);
        int pxs = (int) (height * r.getDisplayMetrics().density);
        ll.getLayoutParams().height = pxs;

        // Fetched before the focus request below and before any listener that uses it can fire.
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested at launch and again on each play or continue, so focus changes can
        // arrive before any player has started. The null and position checks in
        // onAudioFocusChange cover that case.
        mAudioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);


        // The banner loads right away. onResume, onPause and onDestroy then forward the lifecycle
        // to it.
        adView1 = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // Each interstitial loads a single request here. Whether it is still loaded when showiad
        // or show_exit_iad checks it depends on the ads library.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitial.loadAd(interstitialAdRequest);

        Exit_interstitial = new InterstitialAd(this);
        Exit_interstitial.setAdUnitId("YOUR_EXIT_INTERSTITIAL_AD_UNIT_ID");
        AdRequest Exit_interstitialAdRequest = new AdRequest.Builder().build();
        Exit_interstitial.loadAd(Exit_interstitialAdRequest);


        // The analytics instance is only obtained here; no events are logged in this class.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        // Read, increment and write back: a first launch reads the default 0 and stores 1, the
        // next launch stores 2, and so on.
        SharedPreferences kunjprefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        counterkunj = kunjprefs.getInt("counterkunj", 0);
        SharedPreferences.Editor editor = kunjprefs.edit();
        editor.putInt("counterkunj", ++counterkunj);
        // commit writes synchronously on the UI thread and returns a success flag that is ignored
        // here.
        editor.commit();


        // Shares a fixed subject and text through any app that accepts plain text via ACTION_SEND.
        Bshare = findViewById(R.id.buttonshare);
        Bshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Aarti Kunj Bihari Ki - Android App");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Hi, I tried Aarti Kunj Bihari ki android app, It's nice devotional app. I recommend to try it once, Follow the link to install it from Google Play Market : "
                        + "https://play.google.com/store/apps/details?id=com.example.kunjbihari");
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
            }
        });

        Brate = findViewById(R.id.buttonrate);
        Brate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page through a market URI. If no app handles that scheme,
                // startActivity throws.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.kunjbihari"));
                startActivity(intent);
            }
        });


        // Declared final so the anonymous listeners and runnables below can capture them.
        final RelativeLayout layout_R1 = findViewById(R.id.layout_R1);
        final RelativeLayout layout_R2 = findViewById(R.id.layout_R2);
        final TextView pstext = findViewById(R.id.playstoptext);
        final TextView pctext = findViewById(R.id.pausecontinuetext);
        final TextView clockText = findViewById(R.id.textView6);
        final TextView aartiClockText = findViewById(R.id.textView6a);
        final TextView counttext = findViewById(R.id.textView5);
        final TextView mantra1 = findViewById(R.id.mantra1);
        final TextView mantra2 = findViewById(R.id.mantra2);
        final TextView mantra3 = findViewById(R.id.mantra3);
        final TextView mantra4 = findViewById(R.id.mantra4);
        buttonleft = findViewById(R.id.buttonleft);
        buttonright = findViewById(R.id.buttonright);

        // Even menuint hides layout_R1, shows layout_R2 and labels the button to hide; odd does
        // the reverse. The layouts are looked up again on each click rather than taken from the
        // captured finals, which gives the same views.
        buttonleft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RelativeLayout layout = findViewById(R.id.layout_R1);
                RelativeLayout layout1 = findViewById(R.id.layout_R2);
                if (menuint % 2 == 0) {
                    buttonleft.setText("Hide    Aarti");
                    menuint++;
                    layout.setVisibility(View.GONE);
                    layout1.setVisibility(View.VISIBLE);

                } else {

                    buttonleft.setText("Show  Aarti");
                    menuint++;

                    layout1.setVisibility(View.GONE);
                    layout.setVisibility(View.VISIBLE);

                }

            }
        });
        buttonright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current style, colour and theme mirrors under key101 to key103.
                // Request code 0 is the one that onActivityResult matches.
                Intent myIntent = new Intent(MyardasActivity.this, preferences.class);
                Bundle bundle = new Bundle();
                bundle.putInt("key101", pi1);
                bundle.putInt("key102", pi2);
                bundle.putInt("key103", pi3);
                myIntent.putExtras(bundle);
                startActivityForResult(myIntent, 0);

            }
        });

        // The count and both clocks stay hidden until a play starts; completion and stop hide them
        // again.
        counttext.setVisibility(View.GONE);
        clockText.setVisibility(View.GONE);
        aartiClockText.setVisibility(View.GONE);

        // MediaPlayer.create returns a player that is already prepared, or null if creation fails;
        // the play branch checks for null before it releases this one.
        mediaPlayer = MediaPlayer.create(this, R.raw.maha);
        pauseButton = findViewById(R.id.buttonforpause);
        // The pause control starts disabled and hidden, and only the play branch enables it and
        // makes it visible.
        pauseButton.setEnabled(false);
        pauseButton.setBackgroundResource(R.drawable.pause);
        pctext.setText("PAUSE");
        pctext.setEnabled(false);
        pauseButton.setVisibility(View.GONE);
        pctext.setVisibility(View.GONE);

        pstext.setVisibility(View.GONE);

        one = findViewById(R.id.button1);
        two = findViewById(R.id.button2);
        three = findViewById(R.id.button3);
        four = findViewById(R.id.button4);
        five = findViewById(R.id.button5);
        six = findViewById(R.id.button6);
        seven = findViewById(R.id.button7);
        eight = findViewById(R.id.button8);
        // Yellow marks the current choice in each group: button one for the count 11 and button
        // six for the 3000 ms interval, matching the defaults of multiple and multiple2.
        one.setBackgroundColor(Color.TRANSPARENT);
        two.setBackgroundColor(Color.TRANSPARENT);
        three.setBackgroundColor(Color.TRANSPARENT);
        four.setBackgroundColor(Color.TRANSPARENT);
        five.setBackgroundColor(Color.TRANSPARENT);
        six.setBackgroundColor(Color.TRANSPARENT);
        seven.setBackgroundColor(Color.TRANSPARENT);
        eight.setBackgroundColor(Color.TRANSPARENT);
        one.setTextColor(Color.YELLOW);
        two.setTextColor(Color.CYAN);
        three.setTextColor(Color.CYAN);
        four.setTextColor(Color.CYAN);
        five.setTextColor(Color.CYAN);
        six.setTextColor(Color.YELLOW);
        seven.setTextColor(Color.CYAN);
        eight.setTextColor(Color.CYAN);


        // Buttons one to four form one choice group; each click stores its count and repaints only
        // those four buttons.
        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple = 11;
                one.setTextColor(Color.YELLOW);
                two.setTextColor(Color.CYAN);
                three.setTextColor(Color.CYAN);
                four.setTextColor(Color.CYAN);

            }
        });
        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple = 21;
                one.setTextColor(Color.CYAN);
                two.setTextColor(Color.YELLOW);
                three.setTextColor(Color.CYAN);
                four.setTextColor(Color.CYAN);

            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple = 51;
                one.setTextColor(Color.CYAN);
                two.setTextColor(Color.CYAN);
                three.setTextColor(Color.YELLOW);
                four.setTextColor(Color.CYAN);

            }
        });
        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple = 108;
                one.setTextColor(Color.CYAN);
                two.setTextColor(Color.CYAN);
                three.setTextColor(Color.CYAN);
                four.setTextColor(Color.YELLOW);

            }
        });

        // Buttons five to eight form the interval group; each click stores an interval in
        // milliseconds and repaints only those four buttons.
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple2 = 1000;
                five.setTextColor(Color.YELLOW);
                six.setTextColor(Color.CYAN);
                seven.setTextColor(Color.CYAN);
                eight.setTextColor(Color.CYAN);

            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple2 = 3000;
                five.setTextColor(Color.CYAN);
                six.setTextColor(Color.YELLOW);
                seven.setTextColor(Color.CYAN);
                eight.setTextColor(Color.CYAN);

            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple2 = 5000;
                five.setTextColor(Color.CYAN);
                six.setTextColor(Color.CYAN);
                seven.setTextColor(Color.YELLOW);
                eight.setTextColor(Color.CYAN);

            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                multiple2 = 10000;
                five.setTextColor(Color.CYAN);
                six.setTextColor(Color.CYAN);
                seven.setTextColor(Color.CYAN);
                eight.setTextColor(Color.YELLOW);

            }
        });

        // Slideshow target: the slideshow runnable sets each frame as this button's background.
        final Button B12 = findViewById(R.id.button12);

//new button
        playToggleButton = findViewById(R.id.toggleButtontoplay);
        playToggleButton.setBackgroundResource(R.drawable.play);
        playToggleButton.setTextColor(Color.TRANSPARENT);
        pstext.setText("PLAY");

        // A ToggleButton flips its checked state before the click listener runs, so isChecked here
        // is the new state: checked means start, unchecked means stop.
        playToggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (playToggleButton.isChecked()) {

                    pauseButton.setVisibility(View.VISIBLE);
                    playToggleButton
                            .setBackgroundResource(R.drawable.stop);
                    pstext.setText("STOP");
                    pctext.setVisibility(View.GONE);
                    pstext.setVisibility(View.GONE);
                    // A fresh player is created for every play. The one made at launch is released
                    // here; later ones were released either in the stop branch or in onCompletion.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // Focus is requested before each start so that a loss later reaches
                    // onAudioFocusChange and pauses this player.
                    mAudioManager.requestAudioFocus(MyardasActivity.this,
                            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    mediaPlayer = MediaPlayer.create(MyardasActivity.this,
                            R.raw.maha);
                    // Completion resets the screen the same way the stop branch does, but releases
                    // the player without clearing the field. Unchecking the toggle makes the next
                    // tap take the play branch.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mp.release();
                            // Shown only when an interstitial has loaded and the activity is in
                            // the foreground.
                            showiad();
                            mantra1.setTextColor(Color.parseColor("#00EEEE"));
                            mantra2.setTextColor(Color.parseColor("#00EEEE"));
                            mantra3.setTextColor(Color.parseColor("#00EEEE"));
                            mantra4.setTextColor(Color.parseColor("#00EEEE"));
                            mantra1.setText("Aarti Kunj Bihari Ki");
                            mantra2.setText("Shri Giradhar Krishna Murari Ki");
                            mantra3.setText("Aarti Kunj Bihari Ki");
                            mantra4.setText("Shri Giradhar Krishna Murari Ki");
                            mpcount = 1;
                            repeat3 = 0;
                            one.setEnabled(true);
                            two.setEnabled(true);
                            three.setEnabled(true);
                            one.setTextColor(Color.YELLOW);
                            two.setTextColor(Color.CYAN);
                            three.setTextColor(Color.CYAN);
                            four.setTextColor(Color.CYAN);

                            // multiple goes back to 11 to match button one being repainted yellow
                            // just above.
                            multiple = 11;
                            counttext.setVisibility(View.GONE);
                            clockText.setVisibility(View.GONE);
                            aartiClockText.setVisibility(View.GONE);
                            repeat = 1;
                            repeat2 = 1;
                            x = 1;
                            playToggleButton
                                    .setBackgroundResource(R.drawable.play);
                            pstext.setText("PLAY");
                            // setChecked does not run this click listener, so this resets the
                            // toggle state without starting playback again.
                            playToggleButton.setChecked(false);
                            pauseButton.setVisibility(View.GONE);
                            pctext.setVisibility(View.GONE);
                        }
                    });
                    // Playback starts before the polling thread exists, so the first position read
                    // happens about 307 ms into the track.
                    mediaPlayer.start();
                    counttext.setVisibility(View.GONE);
                    clockText.setVisibility(View.VISIBLE);
                    aartiClockText.setVisibility(View.VISIBLE);
                    // The pause button becomes usable only now, once a player is actually running.
                    pauseButton.setEnabled(true);
                    pctext.setEnabled(true);

                    // thread that polls the playback position every 307 ms and highlights the current line
                    playbackThread = new Thread (new Runnable() {
                        @Override
                        public void run() {
                            try {
                            // The loop ends when the stop branch nulls the player or the position
                            // passes the duration. After completion, getDuration on the released
                            // player throws, and the outer catch ends the thread.
                            while (mediaPlayer != null && playbackPosition <= mediaPlayer.getDuration()) {
                                try {
                                    // This delay sets the highlight granularity: the highlight can
                                    // switch up to about 307 ms after a boundary passes.
                                    Thread.sleep(307);
                                    // A failure while sleeping or reading ends the thread right
                                    // away, with no UI change.
                                    playbackPosition= mediaPlayer.getCurrentPosition();

                                } catch (Exception e) {
                                    return;
                                }
                                // Duration and position are read again here so that the clock
                                // runnable also gets the total length.
                                if (playbackPosition >=0){
                                    playbackDuration = mediaPlayer.getDuration();
                                    playbackPosition= mediaPlayer.getCurrentPosition();

                                    // The posted block reads the field when it runs, not a copy,
                                    // so it may see a position newer than the one just read.
                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                            // Positions from 11 ms up to 39548 ms set the opening
                                            // texts and highlight line one; positions of 10 ms or
                                            // less match no block.
                                            if(playbackPosition>mantraTimestamp0 && playbackPosition<mantraTimestamp1) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp1 && playbackPosition<mantraTimestamp2) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp2 && playbackPosition<mantraTimestamp3) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp3 && playbackPosition<mantraTimestamp4) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            // Each block boundary rewrites all four texts, so
                                            // whatever was shown before, the texts match the block
                                            // once its first interval is reached.
                                            if(playbackPosition>mantraTimestamp4 && playbackPosition<mantraTimestamp5) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp5 && playbackPosition<mantraTimestamp6) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp6 && playbackPosition<mantraTimestamp7) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp7 && playbackPosition<mantraTimestamp8) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            // At 66000 ms the position lies between
                                            // mantraTimestamp8 (65590) and mantraTimestamp9
                                            // (69090), so this block sets the new four lines and
                                            // highlights the first.
                                            if(playbackPosition>mantraTimestamp8 && playbackPosition<mantraTimestamp9) {
                                                mantra1.setText("Gale Mein Baijanti Mala");
                                                mantra2.setText("Bajaave Murali Madhur Bala");
                                                mantra3.setText("Shravan Mein Kundal Jhalakala");
                                                mantra4.setText("Nand Ke Anand Nandlala");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp9 && playbackPosition<mantraTimestamp10) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp10 && playbackPosition<mantraTimestamp11) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp11 && playbackPosition<mantraTimestamp12) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp12 && playbackPosition<mantraTimestamp13) {
                                                mantra1.setText("Gagan Sam Ang Kanti Kaali");
                                                mantra2.setText("Radhika Chamak Rahi Aali");
                                                mantra3.setText("Ratan Mein Thadhe Banamali");
                                                mantra4.setText("Bhramar Si Alak");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp13 && playbackPosition<mantraTimestamp14) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp14 && playbackPosition<mantraTimestamp15) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp15 && playbackPosition<mantraTimestamp16) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }
                                            // This block's first interval is short, 92810 to 94824
                                            // ms, so with polls about 307 ms apart it is seen only
                                            // a few times before line two takes over.
                                            if(playbackPosition>mantraTimestamp16 && playbackPosition<mantraTimestamp17) {
                                                mantra1.setText("Kasturi Tilak");
                                                mantra2.setText("Chandra Si Jhalak");
                                                mantra3.setText("Lalit Chavi Shyama Pyari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp17 && playbackPosition<mantraTimestamp18) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp18 && playbackPosition<mantraTimestamp19) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp19 && playbackPosition<mantraTimestamp20) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp20 && playbackPosition<mantraTimestamp21) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Girdhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Girdhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp21 && playbackPosition<mantraTimestamp22) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp22 && playbackPosition<mantraTimestamp23) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp23 && playbackPosition<mantraTimestamp24) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp24 && playbackPosition<mantraTimestamp25) {
                                                mantra1.setText("Kanakmaya Mor Mukut Bilasei");
                                                mantra2.setText("Devata Darsan Ko Tarasei");
                                                mantra3.setText("Gagan So Suman Raasi Barase");
                                                mantra4.setText("Baje Murchang");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp25 && playbackPosition<mantraTimestamp26) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp26 && playbackPosition<mantraTimestamp27) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp27 && playbackPosition<mantraTimestamp28) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp28 && playbackPosition<mantraTimestamp29) {
                                                mantra1.setText("Madhur Mridang");
                                                mantra2.setText("Gwaalin Sang");
                                                mantra3.setText("Atul Rati Gop Kumaari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp29 && playbackPosition<mantraTimestamp30) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp30 && playbackPosition<mantraTimestamp31) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp31 && playbackPosition<mantraTimestamp32) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp32 && playbackPosition<mantraTimestamp33) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp33 && playbackPosition<mantraTimestamp34) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp34 && playbackPosition<mantraTimestamp35) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp35 && playbackPosition<mantraTimestamp36) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp36 && playbackPosition<mantraTimestamp37) {
                                                mantra1.setText("Jahaan Se Pragat Bhayi Ganga");
                                                mantra2.setText("Kalush Kali Haarini Shri Ganga");
                                                mantra3.setText("Smaran Se Hot Moh Bhanga");
                                                mantra4.setText("Basi Shiv Shish");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp37 && playbackPosition<mantraTimestamp38) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp38 && playbackPosition<mantraTimestamp39) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp39 && playbackPosition<mantraTimestamp40) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp40 && playbackPosition<mantraTimestamp41) {
                                                mantra1.setText("Jataa Ke Beech");
                                                mantra2.setText("Harei Agh Keech");
                                                mantra3.setText("Charan Chhavi Shri Banvaari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp41 && playbackPosition<mantraTimestamp42) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp42 && playbackPosition<mantraTimestamp43) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp43 && playbackPosition<mantraTimestamp44) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp44 && playbackPosition<mantraTimestamp45) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp45 && playbackPosition<mantraTimestamp46) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp46 && playbackPosition<mantraTimestamp47) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp47 && playbackPosition<mantraTimestamp48) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp48 && playbackPosition<mantraTimestamp49) {
                                                mantra1.setText("Chamakati Ujjawal Tat Renu");
                                                mantra2.setText("Baj Rahi Vrindavan Benu");
                                                mantra3.setText("Chahu Disi Gopi Gwaal Dhenu");
                                                mantra4.setText("Hansat Mridu Mand");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp49 && playbackPosition<mantraTimestamp50) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp50 && playbackPosition<mantraTimestamp51) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp51 && playbackPosition<mantraTimestamp52) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp52 && playbackPosition<mantraTimestamp53) {
                                                mantra1.setText("Chaandani Chand");
                                                mantra2.setText("Katat Bhav Phand");
                                                mantra3.setText("Ter Sun Deen Bhikharee Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp53 && playbackPosition<mantraTimestamp54) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp54 && playbackPosition<mantraTimestamp55) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp55 && playbackPosition<mantraTimestamp56) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp56 && playbackPosition<mantraTimestamp57) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp57 && playbackPosition<mantraTimestamp58) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp58 && playbackPosition<mantraTimestamp59) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp59 && playbackPosition<mantraTimestamp60) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            if(playbackPosition>mantraTimestamp60 && playbackPosition<mantraTimestamp61) {
                                                mantra1.setText("Aarti Kunj Bihari Ki");
                                                mantra2.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra3.setText("Aarti Kunj Bihari Ki");
                                                mantra4.setText("Shri Giradhar Krishna Murari Ki");
                                                mantra1.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp61 && playbackPosition<mantraTimestamp62) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp62 && playbackPosition<mantraTimestamp63) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }
                                            if(playbackPosition>mantraTimestamp63 && playbackPosition<mantraTimestamp64) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                            // The interval from mantraTimestamp64 to
                                            // mantraTimestamp65 highlights line three and sets no
                                            // texts, so the last block's texts stay.
                                            if(playbackPosition>mantraTimestamp64 && playbackPosition<mantraTimestamp65) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#FFBBFF"));
                                                mantra4.setTextColor(Color.parseColor("#00EEEE"));
                                            }

                                            // With no upper bound, every position after 245200 ms
                                            // highlights line four until playback ends.
                                            if(playbackPosition>mantraTimestamp65) {
                                                mantra1.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra2.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra3.setTextColor(Color.parseColor("#00EEEE"));
                                                mantra4.setTextColor(Color.parseColor("#FFBBFF"));
                                            }

                                        }
                                    });

                                }
                            }
                            } catch (Exception e) {
                                // A stop or a completion can release or clear the player while the
                                // loop reads it outside its inner try; the polling then ends as there.
                            }
                        }
                    });


                    // The thread starts only after the player is already running.
                    playbackThread.start();

                } else {


                    // The stop branch runs when a tap unchecks the toggle while a player is
                    // active. It releases the player, shows an interstitial if it can, and resets
                    // lyrics, choices and controls.
                    pauseButton.setVisibility(View.GONE);
                    pctext.setVisibility(View.GONE);
                    mediaPlayer.release();
                    showiad();
                    mantra1.setTextColor(Color.parseColor("#00EEEE"));
                    mantra2.setTextColor(Color.parseColor("#00EEEE"));
                    mantra3.setTextColor(Color.parseColor("#00EEEE"));
                    mantra4.setTextColor(Color.parseColor("#00EEEE"));
                    mantra1.setText("Aarti Kunj Bihari Ki");
                    mantra2.setText("Shri Giradhar Krishna Murari Ki");
                    mantra3.setText("Aarti Kunj Bihari Ki");
                    mantra4.setText("Shri Giradhar Krishna Murari Ki");
                    mpcount = 1;
                    repeat3 = 0;
                    one.setEnabled(true);
                    two.setEnabled(true);
                    three.setEnabled(true);
                    one.setTextColor(Color.YELLOW);
                    two.setTextColor(Color.CYAN);
                    three.setTextColor(Color.CYAN);
                    four.setTextColor(Color.CYAN);
                    multiple = 11;
                    counttext.setVisibility(View.GONE);
                    clockText.setVisibility(View.GONE);
                    aartiClockText.setVisibility(View.GONE);
                    // Clearing the field makes the polling loop exit at its next condition check,
                    // and the call and focus handlers skip the player.
                    mediaPlayer = null;
                    repeat = 1;
                    repeat2 = 1;
                    x = 1;
                    pauseButton.setEnabled(false);
                    pauseButton.setBackgroundResource(R.drawable.pause);
                    pctext.setText("PAUSE");
                    playToggleButton.setBackgroundResource(R.drawable.play);
                    pstext.setText("PLAY");
                    // Back to even, so a later play is not treated as paused by the call and focus
                    // resume checks.
                    pauseToggleCount = 0;

                }
            }

        });

        // Runs before layoutrelative has filled the strings, so Java concatenation yields
        // null:null/null:null; both views are hidden at this point and get real text on the first
        // refresh.
        clockText.setText(minutesstring + ":" + secondsstring + "/" + minutesstringt + ":" + secondsstringt);
        aartiClockText.setText(minutesstring + ":" + secondsstring + "/" + minutesstringt + ":" + secondsstringt);


        // Alternates pause and continue based on the parity of pauseToggleCount. It is enabled
        // only while a play is active.
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pauseToggleCount % 2 == 0) {
                    mediaPlayer.pause();
                    // An interstitial may appear on each pause, subject to the checks in showiad.
                    showiad();
                    pausedPosition = mediaPlayer.getCurrentPosition();
                    pauseButton.setBackgroundResource(R.drawable.play);
                    pctext.setText("CONTINUE");
                    pauseToggleCount++;


                } else {
                    // Focus is requested again before continuing, in case it was lost while
                    // paused.
                    mAudioManager.requestAudioFocus(MyardasActivity.this,
                            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    mediaPlayer.start();
                    pauseButton.setBackgroundResource(R.drawable.pause);
                    pctext.setText("PAUSE");
                    pauseToggleCount++;
                }
            }
        });


        handler = new Handler();
        // Shows frame imageIndex on B12, then advances the index. It runs on the main looper.
        Runnable slideshow = new Runnable() {

            @Override
            public void run() {
                // Reposts before changing the frame, so the delay used is the Stime2 value at this
                // moment; a new interval takes effect from the next frame on.
                handler.postDelayed(this, Stime2);

                B12.setBackgroundResource(image[imageIndex]);
                // image holds 21 entries, b0 to b20, so the index runs from 0 to 20. After 20 is
                // shown the index becomes 21, the length of image, and is reset to 0 below.
                if (imageIndex < image.length) imageIndex++;
                if (imageIndex == image.length) {
                    imageIndex = 0;
                }


            }
        };
        // The first frame appears 2000 ms after onCreate, whatever interval is chosen.
        handler.postDelayed(slideshow, 2000);

        // Replacing the field does not move slideshow to another thread. Both Handlers were
        // created on the UI thread and post to the same main looper, and slideshow reposts through
        // whichever Handler the field holds at that moment.
        handler = new Handler();

        // Refreshes panel backgrounds, count button states, setting mirrors and the clock text.
        // Reposting with delay 0 queues it again at once, so it runs on every pass through the
        // main message queue.
        Runnable layoutrelative = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 0);
                layout_R1.setBackgroundResource(LLR1);
                layout_R2.setBackgroundResource(LLR1);
                // The checks add up: with repeat2 at 30, the checks for 21 and 11 both hold, so
                // buttons one and two are disabled and button three stays enabled.
                if (repeat2 > 51) {
                    one.setEnabled(false);
                    two.setEnabled(false);
                    three.setEnabled(false);
                }
                if (repeat2 > 21) {
                    one.setEnabled(false);
                    two.setEnabled(false);
                }
                if (repeat2 > 11) {
                    one.setEnabled(false);
                }

                // Copies the interval choice for the slideshow and the settings for buttonright,
                // so both always see values at most one pass old.
                Stime2 = multiple2;
                pi1 = selectedStyle;
                pi2 = selectedColor;
                pi3 = selectedTheme;

                // Integer division drops milliseconds: 75000 ms gives 75 seconds, so seconds is 15
                // and minutes is 1, shown as 01:15. Single digits get a leading zero.
                seconds = (playbackPosition / 1000) % 60;
                minutes = (playbackPosition / 1000) / 60;
                if (seconds < 10) {
                    secondsstring = "0" + seconds;
                } else secondsstring = "" + seconds;

                if (minutes < 10) {
                    minutesstring = "0" + minutes;
                } else minutesstring = "" + minutes;

                // The total uses the same formula: 245200 ms gives 245 seconds, so secondst is 5
                // and minutest is 4, shown as 04:05.
                secondst = (playbackDuration / 1000) % 60;
                minutest = (playbackDuration / 1000) / 60;
                if (secondst < 10) {
                    secondsstringt = "0" + secondst;
                } else secondsstringt = "" + secondst;

                if (minutest < 10) {
                    minutesstringt = "0" + minutest;
                } else minutesstringt = "" + minutest;

                clockText.setText(minutesstring + ":" + secondsstring + "/" + minutesstringt + ":" + secondsstringt);
                aartiClockText.setText(minutesstring + ":" + secondsstring + "/" + minutesstringt + ":" + secondsstringt);

            }
        };

        // Starts the refresh loop; from here on it runs for the life of the process.
        handler.postDelayed(layoutrelative, 0);
        // Registers the call listener last, after the player, toggle and pause button it reads
        // exist.
        listenToCallState();

    }

    /**
     * Registers the listener field for call state changes only.
     */
    public void listenToCallState() {

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

    }

    /**
     * Created when the activity object is constructed, so it exists before onCreate registers it.
     */
    private PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            // Call state switches playback: ringing and offhook pause, idle may resume. Exceptions
            // from a released player are printed and ignored.
            switch (state) {
// Resume music onto original Audio focus, when call completed
                case TelephonyManager.CALL_STATE_IDLE:
                    try {
                        // Resumes only if some playback has happened, the play toggle is still on
                        // and the pause button has not paused it. Before the first play,
                        // playbackPosition is 0 and nothing starts.
                        if (playbackPosition > 0) {
                            if (playToggleButton.isChecked() && pauseToggleCount % 2 == 0) {
                                if (mediaPlayer != null) {
                                    // start after pause continues from the paused position, so
                                    // playback picks up where the call interrupted it.
                                    mediaPlayer.start();

                                }
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }

                    break;
                // Ringing and an active call are handled alike and both pause. The pause button
                // count is not changed, so idle can resume later.
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:

                    try {
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    };

    /**
     * The exit ad is tried first, and the dialog is shown whether or not the ad appears.
     */
    @Override
    public void onBackPressed() {
        show_exit_iad();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to exit?");

        // Not cancelable: back or a tap outside does not close it, so one of the three buttons
        // must be chosen.
        builder
                .setCancelable(false)
                .setTitle(" Exit Application ?")
                .setInverseBackgroundForced(true)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // finish and then kill this process, so onDestroy may not run on
                                // this path.
                                finish();
                                android.os.Process
                                        .killProcess(android.os.Process.myPid());


                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Action for 'NO' Button
                                dialog.cancel();

                            }
                        });
        // Opens the home screen as a new task. The activity stays alive and is only sent to the
        // background, so onPause runs but not onDestroy.
        builder.setNeutralButton("Minimise App", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
                dialog.cancel();
            }
        });

        // The builder is turned into a dialog only after all three buttons are set.
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    // call when prefernces return data

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        // Handles the settings screen's result, which sets the style, colour, theme and the house
        // ad flag.
        super.onActivityResult(requestCode, resultCode, intent);
        // 0 is the request code used by buttonright. A result other than RESULT_OK leaves every
        // setting unchanged.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = intent.getExtras();
                // Missing keys fall back to 0 for the three indexes and false for the house ad
                // flag.
                selectedStyle = bundle.getInt("key1", 0);
                selectedColor = bundle.getInt("key2", 0);
                selectedTheme = bundle.getInt("key3", 0);
                interstitial_housead_shown_to_user_in_preferences = bundle.getBoolean("key10", false);

                // Style indexes 0 to 3 each pick a set of four resources. Any other value leaves
                // the previous set in place.
                if (selectedStyle == 0) {
                    LL1 = R.layout.shape19;
                    LL12 = R.layout.shape9;
                    LL13 = R.layout.shape119;
                    LL31 = R.drawable.blue1;
                }
                if (selectedStyle == 1) {
                    LL1 = R.layout.shape719;
                    LL12 = R.layout.shape709;
                    LL13 = R.layout.shape7119;
                    LL31 = R.drawable.pink1;
                }

                if (selectedStyle == 2) {
                    LL1 = R.layout.shape819;
                    LL12 = R.layout.shape809;
                    LL13 = R.layout.shape8119;
                    LL31 = R.drawable.gray1;
                }
                if (selectedStyle == 3) {
                    LL1 = R.layout.shape919;
                    LL12 = R.layout.shape909;
                    LL13 = R.layout.shape9119;
                    LL31 = R.drawable.purple1;
                }

            }
        }

    }

    /**
     * Toasts the position once, then loops once per second until playbackPosition reaches the
     * duration.
     */
    @Override
    public void run() {
        Toast.makeText(this, "Value oj j:      " + playbackPosition
                + "   ", Toast.LENGTH_SHORT).show();
        // mediaPlayer must be non-null here or getDuration throws before the loop starts.
        while (playbackPosition < mediaPlayer.getDuration()) {
            try {
                Thread.sleep(1000);
                // The returned position is discarded; playbackPosition changes only when the
                // polling thread updates it.
                mediaPlayer.getCurrentPosition();
            Toast.makeText(this, "Value oj j:      " + playbackPosition
                    + "   ", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any exception, including an interrupt while sleeping, ends the loop quietly.
                return;
            }


        }
    }

    /**
     * Loss values are negative in the platform constants and gains positive, so the sign alone
     * decides between pause and resume.
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Transient and duckable losses also pause here, the same as a full loss.
        if (focusChange <= 0) {
            //LOSS -> PAUSE
            try {
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        // Pausing does not touch pauseToggleCount, so a later gain can resume
                        // without the pause button being pressed.
                        mediaPlayer.pause();
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            //GAIN -> PLAY
            try {
                // Same resume conditions as the idle case of the phone listener: playback has
                // started, the toggle is still checked and the pause button has not paused it.
                if (playbackPosition > 0) {
                    if (playToggleButton.isChecked() && pauseToggleCount % 2 == 0) {
                        if (mediaPlayer != null) {
                            // start on a paused player continues from where it stopped, restoring
                            // playback that a focus loss interrupted.
                            mediaPlayer.start();

                        }
                    }
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

        }

    }

}
