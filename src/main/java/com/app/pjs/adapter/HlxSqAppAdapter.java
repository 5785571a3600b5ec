/*
 * Shows each map as a title and a formatted time. One value is printed as it is; another is parsed
 * as a millisecond count and formatted with a pattern from stringDecrypt. The row position is
 * returned as the view type, and the binding class is the same for every row.
 */
package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicOneBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter<HashMap<String, Object>> {

	public HlxSqAppAdapter(ArrayList<HashMap<String, Object>> dataList) {
		super(dataList);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup p1, int viewType){
		return ItemMusicOneBinding.class;
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item){

		return position;
	}

	@SuppressLint("CheckResult")
	@Override
	public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList){
		

		((ItemMusicOneBinding) viewBinding).song.setText(String.valueOf(item.get(stringDecrypt("", 62))));
		// The value is parsed as a double and rounded to a long millisecond count, so
		// "1700000000000.4" becomes 1700000000000. A missing key becomes "null", and that or any
		// other non-number throws NumberFormatException, which nothing here catches.
		Date date = new Date(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 62))))));
		// A new SimpleDateFormat is built on every bind, using the default locale and time zone.
		SimpleDateFormat sd = new SimpleDateFormat(stringDecrypt("", 62));
		((ItemMusicOneBinding) viewBinding).singer.setText(sd.format(date));
		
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
			byte seed = (byte) (seed1 ^ '_');

			sourceBytes[0] = (byte) (sourceBytes[0] ^ '3');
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
