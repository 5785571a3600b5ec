/*
 * Plays the intent's URL at once in a video view backed by the platform MediaPlayer, with buttons
 * for back, a speed drawer and an aspect drawer. Each drawer is an inner class that reads and
 * writes the activity's speed or scale field, so a reopened drawer highlights the last choice.
 * Drawers are built anew on each click and destroyed when dismissed. Playback pauses, resumes and
 * is released with the activity.
 */
package com.app.movie.activity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.atlas.R;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityPlayerBinding;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * Full-screen player for the address in the "url" extra, titled by "title"; "isLive" hides the
 * seek bar. The speed and the aspect are picked from two drawers that slide in from the right.
 */
public class PlayerActivity extends BaseActivity<ActivityPlayerBinding> {

    /**
     * Highlight colour for the option in use; NORMAL resets the other options.
     */
    private static final int SELECTED = Color.parseColor("#2196F3");
    private static final int NORMAL = Color.WHITE;

    // The chosen speed and scale type; a drawer marks the matching option when it opens.
    private float speed = 1.0f;
    /**
     * Both fields change only through the drawers, and their starting values make the first drawer
     * mark 1.0x and the default option.
     */
    private int scale = 0;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.videoview.setPlayerFactory(AndroidMediaPlayerFactory.create());
        StandardVideoController controller = new StandardVideoController(this);
        // A true isLive hides the seek controls, which suits a stream with no fixed length.
        controller.addDefaultControlComponent(getIntent().getStringExtra("title"), getIntent().getBooleanExtra("isLive", false));
        binding.videoview.setVideoController(controller);
        // The URL must be set before start, or there would be nothing to play.
        binding.videoview.setUrl(getIntent().getStringExtra("url"));
        binding.videoview.start();
        binding.back.setOnClickListener(new NavClickListener(0, this));
        binding.speed.setOnClickListener(new ViewClickListener(0, this));
        binding.scale.setOnClickListener(new SwitchClickListener(0, this));
    }

    public static void onViewClick(PlayerActivity activity, View v) {
        activity.onBackPressed();
    }

    public static void onPlayerViewClick(PlayerActivity activity, View v) {
        // The drawers are inner classes, so they are created with activity.new to reach this
        // activity's binding and fields.
        activity.showDrawer(activity.new CustomDrawerPopupView(activity.context));
    }

    public static void onSwitchClick(PlayerActivity activity, View v) {
        activity.showDrawer(activity.new CustomDrawerPopupView1(activity.context));
    }

    /**
     * Right side, status bar shadow, and destroy on dismiss, so each open builds a fresh view that
     * reads the current choice again.
     */
    private void showDrawer(BasePopupView drawer) {
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.popupPosition = PopupPosition.Right;
        popupInfo.hasStatusBarShadow = true;
        popupInfo.isDestroyOnDismiss = true;
        drawer.popupInfo = popupInfo;
        drawer.show();
    }

    // Colours the chosen option and resets the other four.
    private static void mark(TextView chosen, TextView b, TextView c, TextView d, TextView e) {
        // The chosen view must come first; the order of the other four does not matter.
        chosen.setTextColor(SELECTED);
        b.setTextColor(NORMAL);
        c.setTextColor(NORMAL);
        d.setTextColor(NORMAL);
        e.setTextColor(NORMAL);
    }

    @Override
    public void onBackPressed() {
        // In full screen, back only leaves full screen and hands the orientation back to the
        // system.
        if (binding.videoview.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            binding.videoview.stopFullScreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.videoview.release();
    }

    /** The speed drawer: 0.75x, 1.0x, 1.25x, 1.5x and 2.0x. */
    public class CustomDrawerPopupView extends DrawerPopupView {
        public CustomDrawerPopupView(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.popup_player_speed;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // option0 to option4 in the layout stand in order for 0.75x, 1.0x, 1.25x, 1.5x and
            // 2.0x.
            final TextView point75 = findViewById(R.id.option0);
            final TextView one = findViewById(R.id.option1);
            final TextView onePoint25 = findViewById(R.id.option2);
            final TextView onePoint5 = findViewById(R.id.option3);
            final TextView two = findViewById(R.id.option4);
            TextView[] options = {point75, one, onePoint25, onePoint5, two};
            float[] speeds = {0.75f, 1.0f, 1.25f, 1.5f, 2.0f};
            // Exact float comparison works because speed only ever takes these same literals, or
            // its 1.0f start.
            for (int i = 0; i < speeds.length; i++) {
                if (speeds[i] == speed) {
                    options[i].setTextColor(SELECTED);
                }
            }
            // Each listener passes the clicked option first and the other four after it, the order
            // mark expects; 1.5x uses a lambda, and the other four pass the same views to listener
            // objects.
            point75.setOnClickListener(new DrawerClickListener(this, point75, one, onePoint25, onePoint5, two, 0));
            one.setOnClickListener(new PlayerDrawerClickListener(this, one, point75, onePoint25, onePoint5, two, 0));
            onePoint25.setOnClickListener(new DrawerActionListener(this, onePoint25, one, point75, onePoint5, two, 0));
            onePoint5.setOnClickListener(v -> setSpeed(1.5f, onePoint5, one, onePoint25, point75, two));
            two.setOnClickListener(new PlayerDrawerAltClickListener(this, two, one, onePoint25, onePoint5, point75, 0));
        }

        private void setSpeed(float value, TextView chosen, TextView b, TextView c, TextView d, TextView e) {
            // The player is changed before the field, and both before the colours, so a reopened
            // drawer marks the speed that is actually playing.
            binding.videoview.setSpeed(value);
            speed = value;
            mark(chosen, b, c, d, e);
        }

        /**
         * Static entry points that take the drawer explicitly; each one sets a single speed, here
         * 0.75x.
         */
        public static void onPlayerOptionOne(CustomDrawerPopupView popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
            popup.setSpeed(0.75f, a, b, c, d, e);
        }

        public static void onPlayerSpeedOne(CustomDrawerPopupView popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
            popup.setSpeed(1.0f, a, b, c, d, e);
        }

        public static void onPlayerOptionTwo(CustomDrawerPopupView popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
            popup.setSpeed(1.25f, a, b, c, d, e);
        }

        /**
         * There is no entry point for 1.5x, because that option uses the lambda in onCreate.
         */
        public static void onPlayerSpeedFour(CustomDrawerPopupView popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
            popup.setSpeed(2.0f, a, b, c, d, e);
        }
    }

    /** The aspect drawer: default, 16:9, original size, fill and centre crop (DKPlayer's scale types 0, 1, 4, 3, 5). */
    public class CustomDrawerPopupView1 extends DrawerPopupView {
        public CustomDrawerPopupView1(Context context) {
            super(context);
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.popup_player_scale;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Here option0 to option4 map to the scale types 0, 1, 4, 3 and 5, not in numeric
            // order, hence the types array.
            final TextView default1 = findViewById(R.id.option0);
            final TextView x169 = findViewById(R.id.option1);
            final TextView origin = findViewById(R.id.option2);
            final TextView fill = findViewById(R.id.option3);
            final TextView crop = findViewById(R.id.option4);
            TextView[] options = {default1, x169, origin, fill, crop};
            int[] types = {0, 1, 4, 3, 5};
            // Example: after fill is chosen, scale is 3, which sits at index 3 of types, so
            // option3 is marked when the drawer opens again.
            for (int i = 0; i < types.length; i++) {
                if (types[i] == scale) {
                    options[i].setTextColor(SELECTED);
                }
            }
            default1.setOnClickListener(v -> setScale(0, default1, x169, origin, fill, crop));
            x169.setOnClickListener(new PopupVideoParseClickListener(this, x169, default1, origin, fill, crop, 0));
            origin.setOnClickListener(v -> setScale(4, origin, x169, default1, fill, crop));
            fill.setOnClickListener(new PlayerPopupClickListener(this, fill, x169, origin, default1, crop, 0));
            crop.setOnClickListener(v -> setScale(5, crop, x169, origin, fill, default1));
        }

        private void setScale(int type, TextView chosen, TextView b, TextView c, TextView d, TextView e) {
            // The view's scale type is set first, then the field that the next drawer reads.
            binding.videoview.setScreenScaleType(type);
            scale = type;
            mark(chosen, b, c, d, e);
        }

        /**
         * Static entry points for 16:9 (type 1) and fill (type 3); the other three options use
         * lambdas in onCreate.
         */
        public static void onPlayerScaleOne(CustomDrawerPopupView1 popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
            popup.setScale(1, a, b, c, d, e);
        }

        public static void onPlayerScaleThree(CustomDrawerPopupView1 popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
            popup.setScale(3, a, b, c, d, e);
        }
    }
}
