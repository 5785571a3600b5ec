/*
 * Holds a single image view with no setup or lazy loading; callers push a bitmap in through
 * setImage, which needs the view binding to exist already.
 */
package com.app.music.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.app.pjs.base.BaseFragment;
import com.app.pjs.databinding.FragmentImageBinding;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {



	@Override
	public void onInitView(Bundle savedInstanceState, FragmentImageBinding b, FragmentActivity a) {

	}

	@Override
	public void lazyLoad() {

	}

	public void setImage(Bitmap s){
		binding.image.setImageBitmap(s);
	}

}
