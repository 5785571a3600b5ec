/*
 * Runs a screen where the user types or pastes a link, sends it with a chosen parse API prefix
 * through a shared WebRequest, and hands the response to VideoParseCallback, with a video view and
 * controller on the same screen. initActivity sets up the toolbar, the player components, the
 * input field and a list built from FirstActivity.movies. The options menu picks another entry of
 * FirstActivity.movies_api, kept in api and position for later requests. Two right-side drawers
 * change playback speed and screen scale, storing each choice in the speed and proportion fields
 * so a reopened drawer can highlight it. Static wrappers forward calls from listener classes
 * declared elsewhere to private handlers.
 */
package com.app.atlas;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.pjs.adapter.VideoParseAdapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivityVideoParsseBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.HashMap;

import com.lxj.xpopup.enums.PopupPosition;


import panel.ControlPanelView;

import parse.WebRequest;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

import app.dialog.AppUtils;

import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {

/**
 * Prefix put in front of the user's link in getVideoUrl; it starts as the first movies_api entry
 * and only onApiSelected changes it.
 */
private String api;
private StandardVideoController controller;
private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
/**
 * Index of the current api inside FirstActivity.movies_api, used to preselect its row when the
 * choice dialog opens again; 0 matches the initial api.
 */
private int position = 0;
/**
 * Current speed and scale labels, compared in each drawer's onCreate to choose which option to
 * highlight. They live in the activity so they outlast the drawers, which are destroyed on
 * dismiss.
 */
private String speed = stringDecrypt("", 121);
private String proportion = stringDecrypt("", 121);

/**
 * Sets up the screen in one pass: bars and toolbar, the player with its controller and control
 * panel, the default api, the input field, then the movie list. FirstActivity.movies_api must hold
 * at least one entry, because get(0) throws on an empty list.
 */
@Override
public void initActivity(Bundle savedInstanceState) {

ImmersionBar immersionBar = ImmersionBar.with(this);
immersionBar.transparentBar();
immersionBar.titleBar(binding.toolbar);
// One uiMode test drives both the status bar font and the navigation bar icons, so they switch
// together.
immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
immersionBar.init();

setSupportActionBar(binding.toolbar);
binding.ctl.setTitle(stringDecrypt("", 121));
binding.ctl.setSubtitle(stringDecrypt("", 121));
binding.toolbar.setNavigationOnClickListener(new BackClickListener(this, 3));

binding.videoview.setPlayerFactory(AndroidMediaPlayerFactory.create());

controller = new StandardVideoController(this);
controller.addControlComponent(new PrepareView(this));
controller.addControlComponent(new ErrorView(this));
controller.addControlComponent(new TitleView(this));
controller.addControlComponent(new CompleteView(this));
controller.addControlComponent(new VodControlView(this));
// The custom control panel is added after the stock components and before the controller is
// attached to the video view.
ControlPanelView mControlPanel = new ControlPanelView(this);
// Opens the playback speed drawer from the right
mControlPanel.findViewById(2131231302).setOnClickListener(v -> {
PopupInfo popupInfo = new PopupInfo();
popupInfo.popupPosition = PopupPosition.Right;
popupInfo.hasStatusBarShadow = true;
popupInfo.isDestroyOnDismiss = true;
// A new drawer is built on every click; isDestroyOnDismiss lets it be discarded when closed, so
// the speed field alone carries the highlight between openings.
BasePopupView speedDrawer = new CustomDrawerPopupView(context);
speedDrawer.popupInfo = popupInfo;
speedDrawer.show();
});
mControlPanel.findViewById(2131231209).setOnClickListener(new ActivityClickListener(3, this));
controller.addControlComponent(mControlPanel);
binding.videoview.setVideoController(controller);
// Default api is the first movies_api entry, which matches position 0.
api = String.valueOf(FirstActivity.movies_api.get((int) 0).get(stringDecrypt("", 121)));

binding.textInputEditText.addTextChangedListener(new TextWatcher() {
@Override
public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

@Override
public void onTextChanged(CharSequence s, int start, int before, int count) {
// Any edit turns off the empty-input error set by onSearchClick, so it disappears once the user
// types.
binding.textInputLayout1.setErrorEnabled(false);
}

@Override
public void afterTextChanged(Editable s) {}
});

binding.fab.setOnClickListener(new com.app.movie.activity.ActivityClickListener(4, this));

// The end icon replaces the field's text with the clipboard content.
binding.textInputLayout1.setEndIconOnClickListener(v -> binding.textInputEditText.setText(AppUtils.getClipboardText(context)));

// The delayed transition starts before the adapter is set, so the list filling in is animated.
TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());
BaseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
adapter.setOnItemClickListener(new com.app.movie.activity.VideoItemClickListener(2, this));
binding.moviesRv.setAdapter(adapter);
}



/**
 * Starts one parse request: shows a loading dialog, releases the current video so older playback
 * stops, then configures and runs the shared WebRequest.
 */
private void getVideoUrl(String API, String url) {
AppUtils.showLoadingDialog(context);
binding.videoview.release();
Toast.makeText(context, stringDecrypt("", 121), Toast.LENGTH_SHORT).show();
// WebRequest.instance is static and created lazily; later calls reuse it and overwrite its
// timeouts, callback and request, so only the newest call's settings apply.
if (WebRequest.instance == null) {
WebRequest.instance = new WebRequest((Activity) context);
}
WebRequest webRequest = WebRequest.instance;
webRequest.connectTimeout = 50000L;
webRequest.readTimeout = 15000L;
// userAgent is a static field, so this value applies to every WebRequest user, not just this
// instance.
WebRequest.userAgent = WebSettings.getDefaultUserAgent(context);
webRequest.callback = new VideoParseCallback(this);
// Plain concatenation with no separator or encoding: an api of "A" and a link of "B" send "AB".
webRequest.request = API + url;
webRequest.execute();
}

// Opens the screen scale drawer from the right
private void showScaleDrawer(View v) {
PopupInfo popupInfo = new PopupInfo();
popupInfo.popupPosition = PopupPosition.Right;
popupInfo.hasStatusBarShadow = true;
popupInfo.isDestroyOnDismiss = true;
// Same popup settings as the speed drawer, but this drawer reads and writes proportion instead of
// speed.
BasePopupView switchDrawer = new CustomDrawerPopupView1(context);
switchDrawer.popupInfo = popupInfo;
switchDrawer.show();
}

// Static entry points for the shared click listener classes.
public static void showScaleDrawer(VideoParseActivity activity, View view) {
// Each wrapper only forwards to the private method of the same name; the listener classes are
// declared in other top-level classes, which cannot reach private members.
activity.showScaleDrawer(view);
}

public static void onBackClick(VideoParseActivity activity, View view) {
activity.onBackPressed();
}

public static void onMovieItemClick(VideoParseActivity activity, View view, HashMap data, int index) {
activity.onMovieItemClick(view, data, index);
}

public static void onSearchClick(VideoParseActivity activity, View view) {
activity.onSearchClick(view);
}

public static void onApiSelected(VideoParseActivity activity, DialogInterface dialog, int which) {
activity.onApiSelected(dialog, which);
}

private void onMovieItemClick(View v, HashMap _data, int index) {
// Opens the browser screen for the clicked entry with one value from its map as a string extra;
// String.valueOf turns a missing key into the text "null" instead of failing.
Intent Web = new Intent(context, VideoParseBrowserActivity.class);
Web.putExtra(stringDecrypt("", 121), String.valueOf(_data.get(stringDecrypt("", 121))));
startActivity(Web);
}

private void onSearchClick(View v) {
// Empty text shows an error on the input layout instead of sending a request; the TextWatcher
// clears it on the next edit.
if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
} else {
binding.textInputLayout1.setErrorEnabled(true);
binding.textInputLayout1.setError(stringDecrypt("", 121));
}
}


@Override
public void onBackPressed() {
// Back first leaves fullscreen when it is active; only outside fullscreen does it close the
// screen.
if (!binding.videoview.isFullScreen()) {
super.onBackPressed();
supportFinishAfterTransition();
} else {
// scanForActivity resolves the hosting Activity from the context; orientation is reset to
// unspecified before stopFullScreen so the screen is no longer held in the fullscreen orientation.
Activity activity = PlayerUtils.scanForActivity(context);
if (activity != null && binding.videoview.isFullScreen()) {
activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
binding.videoview.stopFullScreen();
}
}
}

@Override
public boolean onCreateOptionsMenu(Menu menu) {
// Adds a single item with id 0, always shown as an action, which onOptionsItemSelected opens as
// the api picker.
MenuItem sub = menu.add(0, 0, 0, stringDecrypt("", 121));
sub.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
return super.onCreateOptionsMenu(menu);
}

@Override
public boolean onOptionsItemSelected(MenuItem item) {
final int _id = item.getItemId();
switch (_id) {
case 0:{
// One label per movies_api entry in list order, so a row index maps straight back to the same
// entry in onApiSelected.
String[] _api = new String[FirstActivity.movies_api.size()];
for (int _repeat20 = 0; _repeat20 < (int) (FirstActivity.movies_api.size()); _repeat20++) {
_api[_repeat20] = String.valueOf(FirstActivity.movies_api.get((int) _repeat20).get(stringDecrypt("", 121)));
}
// The single-choice list gets no listener, so picking a row only marks it; position preselects the
// last confirmed choice.
AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton(stringDecrypt("", 121), new DialogClickListener5(0, this)).setNegativeButton(stringDecrypt("", 121), null)
.setSingleChoiceItems(_api, position, null).create();
dialog.setTitle(stringDecrypt("", 121));
dialog.show();
break;
}
}
// Every item, including id 0, still reaches the superclass.
return super.onOptionsItemSelected(item);
}
private void onApiSelected(DialogInterface _dialog, int _which) {
// getCheckedItemPosition gives -1 when nothing is checked, and then api and position stay as they
// were. Example: confirming the third row stores 2, so api becomes the third movies_api entry and
// the dialog reopens on that row.
final int checkedPosition = ((AlertDialog)_dialog).getListView().getCheckedItemPosition();
if (checkedPosition != (-1)){
api = String.valueOf(FirstActivity.movies_api.get((int) checkedPosition).get(stringDecrypt("", 121)));
position = checkedPosition;
Toast.makeText(context, stringDecrypt("", 121), Toast.LENGTH_SHORT)
.show();
}
}

@Override
public void onPause() {
super.onPause();
// The player follows the activity lifecycle: paused here, resumed in onResume and released in
// onDestroy.
binding.videoview.pause();
}

@Override
public void onDestroy() {
super.onDestroy();
binding.videoview.release();
}

@Override
public void onResume() {
super.onResume();
binding.videoview.resume();
}
/**
 * Scale drawer, declared as an inner class so it can reach the enclosing activity's binding and
 * proportion. Each of its five options sets a scale type on the video view and records proportion.
 */
public class CustomDrawerPopupView1 extends DrawerPopupView {
public CustomDrawerPopupView1(Context context) {
super(context);
}

@Override
public int getImplLayoutId() {
return 2131427552;
}
@Override
public void onCreate() {
super.onCreate();
final TextView default1 = findViewById(2131231386);
final TextView x43 = findViewById(2131231387);
final TextView x169 = findViewById(2131231388);
final TextView origin = findViewById(2131231389);
final TextView crop = findViewById(2131231390);
// Each check compares proportion with a stored label and colors the matching option, so the drawer
// reopens showing the last choice.
if (proportion.equals(stringDecrypt("", 36))) {
default1.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
if (proportion.equals(stringDecrypt("", 36))) {
x43.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
if (proportion.equals(stringDecrypt("", 36))) {
x169.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
if (proportion.equals(stringDecrypt("", 36))) {
origin.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
if (proportion.equals(stringDecrypt("", 36))) {
crop.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
// The first button is handled inline; the other four go to listener classes, each given the
// clicked option's label first and the other four after it, matching the handlers' parameter
// order.
findViewById(2131230857).setOnClickListener(v -> onScaleOptionZero(default1, x43, x169, origin, crop, v));
findViewById(2131230858).setOnClickListener(new com.app.movie.activity.DrawerClickListener(this, x43, default1, x169, origin, crop, 1));
findViewById(2131230859).setOnClickListener(new com.app.movie.activity.PlayerDrawerAltClickListener(this, x169, x43, default1, origin, crop, 1));
findViewById(2131230860).setOnClickListener(new com.app.movie.activity.PlayerPopupClickListener(this, origin, x43, x169, default1, crop, 1));
findViewById(2131230861).setOnClickListener(new com.app.movie.activity.PopupVideoParseClickListener(this, crop, x43, x169, origin, default1, 1));
}
// Static entry points for the shared drawer click listener classes.
public static void onRatioOptionOne(CustomDrawerPopupView1 popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
// Forwarders for the listener classes; onRatioOptionOne reaches onScaleOptionOne.
popup.onScaleOptionOne(a, b, c, d, e, v);
}

public static void onScaleOptionTwo(CustomDrawerPopupView1 popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
popup.onScaleOptionTwo(a, b, c, d, e, v);
}

public static void onScaleOptionThree(CustomDrawerPopupView1 popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
popup.onScaleOptionThree(a, b, c, d, e, v);
}

public static void onScaleOptionFour(CustomDrawerPopupView1 popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
popup.onScaleOptionFour(a, b, c, d, e, v);
}

private void onScaleOptionOne(TextView _default1, TextView _x43, TextView _x169, TextView _origin, TextView _crop, View _v) {
// Each scale handler applies its type to the player, records proportion for the next drawer, then
// recolors the first label and the other four. Types used: 0 for option zero, 1 for one, 4 for
// two, 3 for three, 5 for four.
binding.videoview.setScreenScaleType(1);
proportion = stringDecrypt("", 36);
_default1.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x43.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x169.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_origin.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_crop.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
private void onScaleOptionZero(TextView _default1, TextView _x43, TextView _x169, TextView _origin, TextView _crop, View _v) {
binding.videoview.setScreenScaleType(0);
proportion = stringDecrypt("", 36);
_default1.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x43.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x169.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_origin.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_crop.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
private void onScaleOptionTwo(TextView _default1, TextView _x43, TextView _x169, TextView _origin, TextView _crop, View _v) {
binding.videoview.setScreenScaleType(4);
proportion = stringDecrypt("", 36);
_default1.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x43.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x169.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_origin.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_crop.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
private void onScaleOptionThree(TextView _default1, TextView _x43, TextView _x169, TextView _origin, TextView _crop, View _v) {
binding.videoview.setScreenScaleType(3);
proportion = stringDecrypt("", 36);
_default1.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x43.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x169.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_origin.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_crop.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}
private void onScaleOptionFour(TextView _default1, TextView _x43, TextView _x169, TextView _origin, TextView _crop, View _v) {
binding.videoview.setScreenScaleType(5);
proportion = stringDecrypt("", 36);
_default1.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x43.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_x169.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_origin.setTextColor(Color.parseColor(stringDecrypt("", 36)));
_crop.setTextColor(Color.parseColor(stringDecrypt("", 36)));
}

  // Decodes a hex string obfuscated with a chained XOR
  public static String stringDecrypt(String text, int key) {
    // Reads the text two characters per byte, taking each character's index in a lookup string as
    // one nibble; an odd trailing character is ignored because len rounds down.
    try {
      int len = text.length() / 2;
      char[] data = text.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int index = i * 2;
        int high = "".indexOf(data[index]) << 4;
        int low = "".indexOf(data[index + 1]);
        bytes[i] = (byte) (high | low);
      }
      // The first byte is XORed with a fixed mask; each later byte with the already-processed
      // previous byte and keyByte, so the loop has to run upward in order. If keyByte were 0x01,
      // raw bytes 0x10 and 0x20 would become 0x1e and then 0x20 ^ 0x1e ^ 0x01 = 0x3f.
      byte keyByte = (byte) (key ^ 0x7d);
      // Unqualified stringDecrypt calls inside this popup resolve to this copy with its own masks,
      // because Java uses the innermost class that declares the name.
      bytes[0] = (byte) (bytes[0] ^ 0xe);
      for (int i = 1; i < len; i++) {
        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}

/**
 * Speed drawer with options from 0.75x to 2.0x; as an inner class it reads and writes the
 * activity's speed field and controls its video view.
 */
public class CustomDrawerPopupView extends DrawerPopupView {
public CustomDrawerPopupView(Context context) {
super(context);
}

@Override
public int getImplLayoutId() {
return 2131427553;
}

@Override
public void onCreate() {
super.onCreate();
final TextView point75 = findViewById(2131231386);
final TextView onepointzero = findViewById(2131231387);
final TextView onepointtwofive = findViewById(2131231388);
final TextView onepointfive = findViewById(2131231389);
final TextView twopointzero = findViewById(2131231390);
// Highlights the option whose stored label equals the current speed.
if (speed.equals(stringDecrypt("", 23))) {
point75.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}
if (speed.equals(stringDecrypt("", 23))) {
onepointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}
if (speed.equals(stringDecrypt("", 23))) {
onepointtwofive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}
if (speed.equals(stringDecrypt("", 23))) {
onepointfive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}
if (speed.equals(stringDecrypt("", 23))) {
twopointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}
// The first three speeds are handled inline: each sets the rate, records speed, then recolors the
// clicked label before the other four.
findViewById(2131230857).setOnClickListener(v -> {
binding.videoview.setSpeed(0.75f);
speed = stringDecrypt("", 23);
point75.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointtwofive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointfive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
twopointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
});
findViewById(2131230858).setOnClickListener(v -> {
binding.videoview.setSpeed(1.0f);
speed = stringDecrypt("", 23);
onepointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
point75.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointtwofive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointfive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
twopointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
});
findViewById(2131230859).setOnClickListener(v -> {
binding.videoview.setSpeed(1.25f);
speed = stringDecrypt("", 23);
onepointtwofive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
point75.setTextColor(Color.parseColor(stringDecrypt("", 23)));
onepointfive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
twopointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
});
// The 1.5x and 2.0x buttons go to listener classes, each given the clicked label first; the
// wrappers below expose matching handlers for such classes.
findViewById(2131230860).setOnClickListener(new com.app.movie.activity.DrawerActionListener(this, onepointfive, onepointzero, onepointtwofive, point75, twopointzero, 1));
findViewById(2131230861).setOnClickListener(new com.app.movie.activity.PlayerDrawerClickListener(this, twopointzero, onepointzero, onepointtwofive, onepointfive, point75, 1));
}
// Static entry points for the shared drawer click listener classes.
public static void onSpeedOptionThree(CustomDrawerPopupView popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
popup.onSpeedOptionThree(a, b, c, d, e, v);
}

public static void onSpeedOptionFour(CustomDrawerPopupView popup, TextView a, TextView b, TextView c, TextView d, TextView e, View v) {
popup.onSpeedOptionFour(a, b, c, d, e, v);
}

private void onSpeedOptionThree(TextView _speed, TextView _speedone, TextView _speedpointfive, TextView _speedp5, TextView _speedpointzero, View _v) {
// Same steps as the inline handlers: set the rate, record speed, then recolor the passed labels,
// with the clicked one passed first.
binding.videoview.setSpeed(1.5f);
speed = stringDecrypt("", 23);
_speed.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedone.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedpointfive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedp5.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedpointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}
private void onSpeedOptionFour(TextView _speed, TextView _speedone, TextView _speedpointfive, TextView _speedp5, TextView _speedpointzero, View _v) {
binding.videoview.setSpeed(2.0f);
speed = stringDecrypt("", 23);
_speed.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedone.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedpointfive.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedp5.setTextColor(Color.parseColor(stringDecrypt("", 23)));
_speedpointzero.setTextColor(Color.parseColor(stringDecrypt("", 23)));
}

  // Decodes a hex string obfuscated with a chained XOR
  public static String stringDecrypt(String text, int key) {
    try {
      int len = text.length() / 2;
      char[] data = text.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int index = i * 2;
        int high = "".indexOf(data[index]) << 4;
        int low = "".indexOf(data[index + 1]);
        bytes[i] = (byte) (high | low);
      }
      // Same byte layout as the other copies, but the chain key is key ^ 0x2f and the first byte's
      // mask is 0x44.
      byte keyByte = (byte) (key ^ 0x2f);
      bytes[0] = (byte) (bytes[0] ^ 0x44);
      for (int i = 1; i < len; i++) {
        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }
}

  // Decodes a hex string obfuscated with a chained XOR
  public static String stringDecrypt(String text, int key) {
    // Copy used by the activity's own calls, including the field initializers; the chain key is
    // key ^ 0x60, so the key 121 passed throughout the activity gives keyByte 0x19, and the first
    // byte's mask is 0x45.
    try {
      int len = text.length() / 2;
      char[] data = text.toCharArray();
      byte[] bytes = new byte[len];
      for (int i = 0; i < len; i++) {
        int index = i * 2;
        int high = "".indexOf(data[index]) << 4;
        int low = "".indexOf(data[index + 1]);
        bytes[i] = (byte) (high | low);
      }
      byte keyByte = (byte) (key ^ 0x60);
      bytes[0] = (byte) (bytes[0] ^ 0x45);
      for (int i = 1; i < len; i++) {
        bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ keyByte);
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

}
