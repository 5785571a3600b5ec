/*
 * Lists numbered entries from string-keyed maps, each with a name, a subtitle and its 1-based
 * number. A "more" button builds an HttpRequest for that row. The click handler reaches the
 * activity through the registered listener, then builds the URL from decrypted pieces, the
 * activity's chosen quality option, the row number and the search text. It queues the request with
 * a MusicDownloadCallback. A selected index is kept separately; setSelection changes it and
 * refreshes the old and new rows.
 */
package com.app.pjs.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.pjs.MusicDownloadCallback;
import com.app.atlas.MusicKgActivity;
import com.app.atlas.MusicKgSearchCallback;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ItemMusicBangListBinding;
import com.px.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.dialog.AppUtils;
import listener.BangItemClickListener;
import http.HttpRequest;
import com.google.android.material.color.MaterialColors;

public class MusicKgAdapter extends BaseAdapter<HashMap<String, Object>> {

	/**
	 * -1 means no row has been selected yet, and getSelection returns it until setSelection is
	 * first called.
	 */
	private int selected = -1;

	public MusicKgAdapter(ArrayList<HashMap<String, Object>> dataList) {
		super(dataList);
	}

	@Override
	public Class<? extends ViewBinding> onCreateView(ViewGroup p1, int viewType){
		return ItemMusicBangListBinding.class;
	}

	@Override
	public int getItemViewType(int position, HashMap<String, Object> item){

		return 0;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public void onBindView(ViewBinding viewBinding1, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> dataList){
		ViewBinding viewBinding = (ItemMusicBangListBinding) viewBinding1;
		((ItemMusicBangListBinding) viewBinding).name.setText(String.valueOf(item.get(stringDecrypt("", 2))));
		((ItemMusicBangListBinding) viewBinding).content.setText(String.valueOf(item.get(stringDecrypt("", 2))));
		((ItemMusicBangListBinding) viewBinding).text.setText(String.valueOf(position + 1));
		((ItemMusicBangListBinding) viewBinding).name.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, android.R.color.black));
		((ItemMusicBangListBinding) viewBinding).content.setTextColor(MaterialColors.getColor(context, R.attr.colorOnSurface, android.R.color.black));
		// The handler is attached only when a listener is set at bind time. Rows bound earlier
		// keep whatever click listener they had until they are rebound.
		if (onMoreClickListener != null) {
			((ItemMusicBangListBinding) viewBinding).more.setOnClickListener(View -> {
				// the listener is the activity's handler; build and send the request for this row
				MusicKgSearchCallback callback = (MusicKgSearchCallback) ((BangItemClickListener) onMoreClickListener).target;
				MusicKgActivity activity = callback.outer;
				AppUtils.showLoadingDialog(activity.context);
				HttpRequest request = new HttpRequest();
				// The quality segment is the options array indexed by the activity's quality
				// index. position + 1 is captured when the row was bound, so it is stale if rows
				// shift without rebinding.
				request.url = MusicKgSearchCallback.decryptString("")
						+ MusicKgActivity.getOptions(activity)[MusicKgActivity.getQualityIndex(activity)]
						+ MusicKgSearchCallback.decryptString("") + (position + 1)
						+ MusicKgSearchCallback.decryptString("")
						+ Uri.encode(String.valueOf(activity.binding.textInputEditText1.getText()));
				request.build().enqueue(new MusicDownloadCallback(callback, item));
			});
		}
	}

	@SuppressLint("NotifyDataSetChanged")
	public void setSelection(int position) {
		// Selecting the row that is already selected does nothing. Otherwise the old row and the
		// new row are each told to redraw.
		if (selected != position) {
			notifyItemChanged(selected);
			this.selected = position;
			notifyItemChanged(position);
		}
	}

	public int getSelection() {
		return selected;
	}

	private OnMoreClickListener onMoreClickListener;
	
	public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
		this.onMoreClickListener = onMoreClickListener;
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
			byte seed = (byte) (seed1 ^ 'g');

			sourceBytes[0] = (byte) (sourceBytes[0] ^ 'K');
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

	/**
	 * Declares no methods. The adapter only checks it for null and casts it to
	 * BangItemClickListener to reach the handler.
	 */
	public interface OnMoreClickListener{
	}
}
