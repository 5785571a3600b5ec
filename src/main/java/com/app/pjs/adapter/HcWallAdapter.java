/*
 * Shows one image per row of a list of string-keyed maps. Every row uses the ItemImageBinding
 * layout and returns its position as its view type. Binding reads one map value and hands a Glide
 * request for it to LoadStageHelper.crossFade before targeting the image view. The map key comes
 * from stringDecrypt, which unpacks character pairs into bytes and undoes a chained XOR.
 */
package com.app.pjs.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemImageBinding;
import com.app.movie.activity.LoadStageHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;

public class HcWallAdapter extends BaseAdapter<HashMap<String, Object>> {

	public HcWallAdapter(ArrayList<HashMap<String, Object>> dataList) {
		super(dataList);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup p1, int viewType){
		return ItemImageBinding.class;
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item){

		// Each position gets its own view type value, although onCreateView ignores it and returns
		// the same binding class.
		return position;
	}

	@Override
	public void onBindView(ViewBinding viewBinding1, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList){
		// The cast throws ClassCastException if any binding other than ItemImageBinding arrives.
		ViewBinding viewBinding = (ItemImageBinding) viewBinding1;
		RequestManager glide=Glide.with(context);
		// The value goes to Glide as a plain Object, so its runtime type, not its text form,
		// decides how it is loaded.
		Object model=item.get(stringDecrypt("", 108));
		LoadStageHelper.crossFade(300, true, glide.asDrawable().load(model).centerCrop().priority(Priority.IMMEDIATE)).into(((ItemImageBinding) viewBinding).image);
	}

	public static String stringDecrypt(String code, int seed1) {

		try {
			// 解码为字节数据
			int len = code.length() / 2;
			char[] strChar = code.toCharArray();
			byte[] sourceBytes = new byte[len];
			for (int i = 0; i < len; i++) {
				sourceBytes[i] = (byte) ((DIGITAL.indexOf(strChar[i * 2]) << 4) | DIGITAL.indexOf(strChar[i * 2 + 1]));
			}

			// 取得随机种子
			byte seed = (byte) (seed1 ^ 'A');

			sourceBytes[0] = (byte) (sourceBytes[0] ^ 'M');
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
