/*
 * Hosts an AgentWeb browser that loads the URL given to the constructor and keeps separate lists
 * of image, video and audio entries for the current page. A SniffWebViewClient is attached so that
 * page starts and loaded resources can be tracked. The static getters give other classes direct
 * access to the lists themselves, not copies.
 */
package com.app.pjs.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentSniffWebBinding;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.android.material.color.MaterialColors;

public class SniffWebFragment extends BaseFragment<FragmentSniffWebBinding> {
    /**
     * Public so other classes can reach the underlying WebView once onInitView has run.
     */
    public AgentWeb mAgentWeb;
    private String url;
    private final ArrayList<HashMap<String, Object>> imageList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> videoList = new ArrayList<>();
    private final ArrayList<HashMap<String, Object>> audioList = new ArrayList<>();
    private final WebChromeClient mWebChromeClient = new SniffWebChromeClient();
    private final WebViewClient mWebViewClient = new SniffWebViewClient(this);

    /**
     * The URL is only stored here; loading starts in onInitView.
     */
    public SniffWebFragment(String url) {
        this.url = url;
    }

    @Override
    public void lazyLoad() {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentSniffWebBinding binding, FragmentActivity requireActivity) {
        // Fills the root layout (-1 is MATCH_PARENT), colors the progress indicator with the
        // theme's primary color or the indicator color as a fallback, and disallows handing links
        // to other apps.
        mAgentWeb = AgentWeb.with(context)
                .setAgentWebParent(binding.getRoot(), new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 。
                .useDefaultIndicator(MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary,
                        com.px.R.color.indicator))
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setWebViewClient(mWebViewClient) //WebViewClient
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl() //拦截找不到相关页面的Scheme
                .createAgentWeb()
                .ready()
                .go(url);
        // Removes the overscroll effect at the page edges.
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(WebView.OVER_SCROLL_NEVER);
    }

    /**
     * Returns the live list, so clearing the result empties the fragment's own data.
     */
    public static ArrayList getVideoList(SniffWebFragment sniffWebFragment) {
        return sniffWebFragment.videoList;
    }

    public static ArrayList getImageList(SniffWebFragment sniffWebFragment) {
        return sniffWebFragment.imageList;
    }

    public static ArrayList getAudioList(SniffWebFragment sniffWebFragment) {
        return sniffWebFragment.audioList;
    }
}
