/*
 * Shows a web page in an AgentWeb view placed inside binding.scroll, with the title and URL read
 * from intent extras. When the page starts a download, a dialog offers three choices: queue the
 * file with Aria and open DownActivity, pass the link to CopyLinkClickListener, or copy the URL to
 * the clipboard. A switch panel built from SwitchListAdapter is shown and hidden by animating
 * between iconCard and switchCard. Static dispatch methods let separate listener classes call the
 * private handlers, and back steps through web history before finishing.
 */
package com.app.atlas;

import android.graphics.Bitmap;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.pjs.adapter.SwitchListAdapter;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivityBrowserBinding;
import com.arialyy.aria.core.Aria;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import app.dialog.FileUtils;
import common.IconCardClickListener;
import common.SwitchLayoutClickListener;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

  /**
   * Both overrides defer to AgentWeb's defaults; onPageStarted deliberately does nothing.
   */
  private WebViewClient mWebViewClient = new WebViewClient() {

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {}

    @Override
    public boolean shouldOverrideUrlLoading(
        WebView view, WebResourceRequest request) {
      return super.shouldOverrideUrlLoading(view, request);
    }
  };
  private WebChromeClient mWebChromeClient = new WebChromeClient() {

    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);
    }
  };

  private void initData() {}

  /**
   * Builds a name that cannot point outside the download folder. Example: if the guessed name is
   * "a%2Fb.zip", decoding gives "a/b.zip" and the strip keeps "b.zip".
   */
  private static String downloadFileName(String url, String contentDisposition, String mimetype) {
    String guessed = URLUtil.guessFileName(url, contentDisposition, mimetype);
    String name = URLDecoder.decode(guessed);
    // Takes the later of the last '/' and the last '\'. When neither is present, -1 + 1 = 0 keeps
    // the whole name.
    name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
    // A name of "." or ".." would resolve to the folder itself or its parent, so the undecoded
    // guess is used instead.
    if (name.isEmpty() || name.equals(".") || name.equals("..")) {
      return guessed;
    }
    return name;
  }

  private void onBackClick(View view) {
    onBackPressed();
  }

  private void openExternalLink(AlertDialog dialog, String str, View view) {
    // The dialog is dismissed before parsing, so it closes even if starting the activity throws.
    // Any exception, such as no activity able to handle the intent, is only printed.
    dialog.dismiss();
    try {
      Uri uri = Uri.parse(str);
      Intent intent = new Intent();
      intent.setAction(stringDecrypt("",76));
      intent.setData(uri);
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // Decodes a hex-encoded, XOR-chained string; returns "" on failure.
  public static String stringDecrypt(String code, int bp) {
    String s = "";
    try {
      int length = code.length();
      int temp = length / 2;
      char a[] = code.toCharArray();
      byte b[] = new byte[temp];
      // Each pair of input characters becomes one byte. The index of the first character in the
      // lookup string is the high nibble and the second is the low nibble, so an odd trailing
      // character is ignored.
      for (int i = 0; i < temp; i++) {
        b[i] = (byte) ((Integer.valueOf("".indexOf(a[i * 2]) << 4)
                | Integer.valueOf("".indexOf(a[i * 2 + 1]))));
      }
      // The first byte is XORed with a fixed seed. Each later byte is XORed with the running
      // result and with bp ^ 80, so every output byte depends on all the bytes before it.
      int one = 83;
      int two = bp ^ 80;
      byte one_ = (byte) one;
      one_ ^= b[0];
      b[0] = one_;
      for (int i = 1; i < temp; i++) {
        one_ ^= b[i];
        int two_ = two;
        one_ ^= two_;
        b[i] = (byte) one_;
      }
      // The charset name comes from a string argument. If that name is not recognised, the
      // exception is caught here.
      s = new String(b, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return s;
  }

  /**
   * Assigned in initActivity; onBackPressed dereferences it, so it must be set before back is
   * handled.
   */
  public AgentWeb mAgentWeb;

  /**
   * Closes the panel and animates back to the icon card, then compares the clicked item's stored
   * value with the first and second switchData entries to pick a branch.
   */
  private void onSwitchItemClick(String[] switchData, View itemView, java.util.HashMap item, int position) {
                        binding.switchLayout.setVisibility(View.INVISIBLE);
                        AppUtils.transitionToView(binding.getRoot(), binding.switchCard, binding.iconCard);
                        if (switchData[0].equals(item.get(stringDecrypt("",76)))) {
                        } else if (switchData[1].equals(item.get(stringDecrypt("",76)))) {
                        }
                      }

  private void hideSwitchLayout(View v) {
    binding.switchLayout.setVisibility(View.INVISIBLE);
    AppUtils.transitionToView(binding.getRoot(), binding.switchCard, binding.iconCard);
  }

  /**
   * Mirror of hideSwitchLayout: the same transition call with the two cards swapped, and the
   * opposite visibility.
   */
  private void showSwitchLayout(View v) {
    binding.switchLayout.setVisibility(View.VISIBLE);
    AppUtils.transitionToView(binding.getRoot(), binding.iconCard, binding.switchCard);
  }

  // Static entry points for the shared click listener classes.
  public static void dispatchBackClick(BrowserActivity activity, View view) {
    activity.onBackClick(view);
  }

  public static void dispatchShowSwitch(BrowserActivity activity, View view) {
    activity.showSwitchLayout(view);
  }

  public static void dispatchOpenExternalLink(BrowserActivity activity, AlertDialog dialog, String str, View view) {
    activity.openExternalLink(dialog, str, view);
  }

  /**
   * Unlike the other dispatchers, this keeps the handler's name and differs from it only by the
   * leading activity parameter.
   */
  public static void onSwitchItemClick(BrowserActivity activity, String[] switchData, View itemView, HashMap item, int position) {
    activity.onSwitchItemClick(switchData, itemView, item, position);
  }

  public static void dispatchHideSwitch(BrowserActivity activity, View view) {
    activity.hideSwitchLayout(view);
  }

  @Override
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.transparentStatusBar();
    immersionBar.navigationBarColor(com.px.R.color.bar);
    immersionBar.fullScreen(true);
    immersionBar.statusBarDarkFont(false);
    immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    immersionBar.init();
    binding.back.setOnClickListener(new ActivityClickListener(0,this));
    AppUtils.setCardCorners(context, binding.cardOne, 18, 18, 0, 0);
    AppUtils.setCardCorners(context, binding.cardTwo, 24, 24, 24, 24);
    binding.title.setText(getIntent().getStringExtra(stringDecrypt("",76)));
        // Fills binding.scroll with match-parent layout params (-1, -1), uses the two clients
        // declared above, opens other pages in place, intercepts unknown URL schemes and loads the
        // URL from the intent.
        mAgentWeb =
        AgentWeb.with(this)
            .setAgentWebParent(binding.scroll, new LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator(getResources().getColor(com.px.R.color.indicator))
            .setWebChromeClient(mWebChromeClient)
            .setWebViewClient(mWebViewClient)
            .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
            .interceptUnkownUrl()
            .createAgentWeb()
            .ready()
            .go(getIntent().getStringExtra(stringDecrypt("",76)));

        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // Each download request builds a fresh dialog that captures this request's url,
        // disposition and mimetype.
        mAgentWeb.getWebCreator().getWebView().setDownloadListener(
            (url, userAgent, contentDisposition, mimetype, contentLength) -> {
              AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                  .setPositiveButton(stringDecrypt("",76), null)
                  .setNegativeButton(stringDecrypt("",76), null)
                                       .setNeutralButton(stringDecrypt("",76), null).create();
                                       dialog.setTitle(stringDecrypt("",76));
                                       dialog.setMessage(stringDecrypt("",76));
              // The buttons are fetched on show because they only exist once the dialog is
              // displayed. Replacing their listeners also removes the automatic dismiss, so each
              // handler dismisses the dialog itself.
              dialog.setOnShowListener(dialogInterface -> {
                View clickButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                View longClickButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                View copyButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                clickButton.setOnClickListener(v -> {
                  dialog.dismiss();
                  // The path joins external storage, the atlas_path resource and the sanitized
                  // file name. Permission and occupied-path checks are skipped, and an intent
                  // extra is stored as the task's extend field.
                  Aria.download(context).load(url).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(getIntent().getStringExtra(stringDecrypt("",76))).setFilePath(FileUtils.getExternalStoragePath()+stringDecrypt("",76)+getString(com.px.R.string.atlas_path)+stringDecrypt("",76)+downloadFileName(url,contentDisposition,mimetype)).create();
                  startActivity(new Intent(context, DownActivity.class));
                });
                longClickButton.setOnClickListener(new CopyLinkClickListener(this, dialog, url, 0));
                copyButton.setOnClickListener(v -> {
                  dialog.dismiss();
                  ClipboardManager cm = (ClipboardManager) context.getSystemService(stringDecrypt("",76));
                  ClipData mClipData = ClipData.newPlainText(stringDecrypt("",76), url);
                  cm.setPrimaryClip(mClipData);
                  Toast.makeText(context, stringDecrypt("",76), Toast.LENGTH_SHORT).show();
                });
              });
              dialog.show();
              // Width is set after show to 90% of the screen, using integer division first: 1080 /
              // 10 * 9 = 972, and 1079 gives 107 * 9 = 963.
              WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
              params.width = getResources().getDisplayMetrics().widthPixels / 10 * 9;
              dialog.getWindow().setAttributes(params);
            });
            String[] switchData = { stringDecrypt("",76), stringDecrypt("",76), stringDecrypt("",76) };
            // Parallel to switchData and indexed by its length, so both arrays must keep the same
            // size.
            String[] switchExtras = { "", "", "" };
                  ArrayList<HashMap<String, Object>> data = new ArrayList<>();
                  for (int i = 0; i < switchData.length; i++) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put(stringDecrypt("",76), switchData[i]);
                    item.put(stringDecrypt("",76), switchExtras[i]);
                      data.add(item);
                  }
                  BaseAdapter adapter = new SwitchListAdapter(data);
                  // The adapter gets the same switchData array so the click callback can compare
                  // items against its entries.
                  adapter.setOnItemClickListener(new MultiCallbackAdapter(this, switchData));
                  binding.switchRv.setAdapter(adapter);
    binding.switchLayout.setOnClickListener(new SwitchLayoutClickListener(2,this));
    binding.iconCard.setOnClickListener(new IconCardClickListener(1,this));
          initData();
  }

  @Override
  public void onBackPressed() {
        // Back steps to the previous page in web history and finishes the activity only when there
        // is none.
        if (mAgentWeb.getWebCreator().getWebView().canGoBack()) {
            mAgentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
    }
  }
}
