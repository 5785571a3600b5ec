/*
 * Sets up immersive system bars, rounds two cards and sends the back button through the shared
 * ShowSwitchClickListener to the activity's back handling. The static dispatcher exists so that
 * listener, a separate class, can reach the private handler.
 */
package com.app.atlas;

import android.os.Bundle;
import android.view.View;

import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;

import app.dialog.AppUtils;
import action.ShowSwitchClickListener;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

    private void initData() {}

    private void onBackClick(View view) {
        onBackPressed();
    }

    // Static entry point for the shared click listener class.
    public static void dispatchBackClick(AaaActivity activity, View view) {
        activity.onBackClick(view);
    }

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.navigationBarColor(android.R.color.white);
    immersionBar.fullScreen(true);
    immersionBar.statusBarDarkFont(false);
    // Navigation bar icons are dark unless the configuration's uiMode is exactly 33; any other
    // combination of uiMode flags counts as not matching.
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    binding.back.setOnClickListener(new ShowSwitchClickListener(1,this));
    // cardOne is rounded only where its first two radius arguments apply (18, 18, 0, 0), while
    // cardTwo gets 24 on all four.
    AppUtils.setCardCorners(context, binding.cardOne, 18, 18, 0, 0);
    AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);
          // initData has an empty body, so calling it last changes nothing.
          initData();
  }
}
