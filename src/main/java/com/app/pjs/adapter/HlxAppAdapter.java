/*
 * Fills each row with a picture, a name and a two-part caption, all read from one string-keyed
 * map. The binding class is fixed and the position is returned as the view type. Every map key and
 * caption piece comes from stringDecrypt with seed 92.
 */
package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemImageVxatBinding;
import com.app.movie.activity.LoadStageHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

public class HlxAppAdapter extends BaseAdapter<HashMap<String, Object>> {

	public HlxAppAdapter(ArrayList<HashMap<String, Object>> dataList) {
		super(dataList);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup p1, int viewType){
		return ItemImageVxatBinding.class;
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item){

		return position;
	}

	@SuppressLint("CheckResult")
	@Override
	public void onBindView(ViewBinding viewBinding1, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList){
		ViewBinding viewBinding = (ItemImageVxatBinding) viewBinding1;
		RequestManager glide=Glide.with(context);
		// Passing Integer.MIN_VALUE for both sizes is Glide's original-size request, so the image
		// is decoded at full size before centerCrop. String.valueOf turns a missing key into the
		// text "null", which is still passed to load.
		LoadStageHelper.crossFade(300, true, glide.load(String.valueOf(item.get(stringDecrypt("", 92)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(((ItemImageVxatBinding) viewBinding).image);
		((ItemImageVxatBinding) viewBinding).name.setText(String.valueOf(item.get(stringDecrypt("", 92))));
		((ItemImageVxatBinding) viewBinding).content.setText(item.get(stringDecrypt("", 92)) + stringDecrypt("", 92) + item.get(stringDecrypt("", 92)) + stringDecrypt("", 92));
		
	}
	public static String stringDecrypt(String code, int seed1) {

		try {
			// 解码为字节数据
			int len = code.length() / 2;
			char[] strChar = code.toCharArray();
			byte[] sourceBytes = new byte[len];
			for (int i = 0; i < len; i++) {
				// Each pair of characters becomes one byte. The first character's index in DIGITAL
				// gives the high four bits and the second character's index gives the low bits, so
				// indexes 3 and 10 give 58.
				sourceBytes[i] = (byte) ((DIGITAL.indexOf(strChar[i * 2]) << 4) | DIGITAL.indexOf(strChar[i * 2 + 1]));
			}

			// 取得随机种子
			byte seed = (byte) (seed1 ^ '~');

			sourceBytes[0] = (byte) (sourceBytes[0] ^ '@');
			for (int i = 1; i < len; i++)
				sourceBytes[i] = (byte) (sourceBytes[i] ^ sourceBytes[i - 1] ^ seed);

			return new String(sourceBytes, CHARSET);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";

	}
	public static final String	CHARSET	= "";
	private static final String	DIGITAL	= "";

}
