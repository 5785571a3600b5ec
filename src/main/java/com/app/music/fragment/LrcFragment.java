/*
 * Hosts a lyrics view: onInitView keeps the LrcView from the binding, and setLrcView passes lyric
 * text to it, so setLrcView must not run before onInitView.
 */
package com.app.music.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentLrcBinding;

import me.wcy.lrcview.LrcView;

public class LrcFragment extends BaseFragment<FragmentLrcBinding> {

	public LrcView lrcView;

	@Override
	public void onInitView(Bundle savedInstanceState, FragmentLrcBinding b, FragmentActivity a) {
		lrcView = b.lrcview;
	}

	@Override
	public void lazyLoad() {
	}

	public void setLrcView(String s){
		lrcView.loadLrc(s);
	}

}
