/*
 * Handles the response to a music download request: on success it parses the JSON body, queues an
 * Aria download of the address read from the parsed map into a path built from the constructor's
 * map, and shows a Snackbar with an action. Both outcomes first dismiss AppUtils.dialog.
 * decryptString decodes the hex-encoded constants used for keys, path parts and messages.
 */
package com.app.pjs;

import android.content.Intent;
import android.view.View;

import com.app.atlas.DownActivity;
import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;

import java.util.HashMap;

import app.dialog.AppUtils;
import app.dialog.FileUtils;
import app.dialog.ResponseCallback;
import json.JsonCodec;

import com.app.atlas.HashMapResultType;
import com.app.atlas.MusicKgActivity;
import com.app.atlas.MusicKgSearchCallback;
import com.google.gson.JsonSyntaxException;

public final class MusicDownloadCallback extends ResponseCallback {
	public final MusicKgSearchCallback handler;
	public final HashMap map;

	public MusicDownloadCallback(MusicKgSearchCallback musicKgHandler, HashMap hashMap) {
		super(1);
		this.handler = musicKgHandler;
		this.map = hashMap;
	}

	/**
	 * Same scheme as AtlasItemInfoCallback.decodeXorHex with 12 for the first byte and 28 in the
	 * chain; "0c" decodes to 12 ^ 12 = 0, and errors print and return "".
	 */
	public static String decryptString(String str) {
		try {
			int length = str.length() / 2;
			char[] charArray = str.toCharArray();
			byte[] bArr = new byte[length];
			for (int i = 0; i < length; i++) {
				int i2 = i * 2;
				bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
			}
			byte b = bArr[0];
			byte b2 = (byte) 28;
			bArr[0] = (byte) ((byte) 12 ^ b);
			for (int i3 = 1; i3 < length; i3++) {
				byte b3 = bArr[i3 - 1];
				bArr[i3] = (byte) (bArr[i3] ^ b3 ^ b2);
			}
			return new String(bArr, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * Keeps a map value from adding path levels: "AC/DC" becomes "AC_DC", and null becomes "null".
	 */
	private static String fileNamePart(Object value) {
		return String.valueOf(value).replace('/', '_').replace('\\', '_');
	}

	// The snackbar's action: the downloads list.
	public static void showDownloads(MusicDownloadCallback callback, View view) {
		MusicKgActivity activity = callback.handler.outer;
		activity.startActivity(new Intent(activity.context, DownActivity.class));
	}

	@Override
	public final void onFailure(Exception exc) {
		AppUtils.dialog.dismiss();
	}

	@Override
	public final void onSuccess(int i, Object obj) {
		String str = (String) obj;
		HashMap hashMap = this.map;
		MusicKgSearchCallback musicKgHandler = this.handler;
		// Dismissed before parsing, so AppUtils.dialog closes even when the parsing below fails.
		AppUtils.dialog.dismiss();
		try {
			HashMap map2 = (HashMap) JsonCodec.getInstance().fromJson(str, new HashMapResultType().type);
			MusicKgActivity musicKgActivity = musicKgHandler.outer;
			// The path joins external storage, a string resource, two fields of this.map and the
			// quality label that getQualityIndex picks from getQualities; ignoreCheckPermissions
			// and ignoreFilePathOccupy skip Aria's permission and path-in-use checks.
			Aria.download(musicKgActivity.context).load(String.valueOf(map2.get(decryptString("61041a061620361b02")))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(decryptString("e56a3046572f")).setFilePath(FileUtils.getExternalStoragePath() + decryptString("23") + musicKgActivity.getString(2131755063) + decryptString("23da6a3046572fa2") + fileNamePart(hashMap.get(decryptString("7801010415"))) + decryptString("2c1111") + fileNamePart(hashMap.get(decryptString("7f061b151e0b"))) + decryptString("22") + MusicKgActivity.getQualities(musicKgActivity)[MusicKgActivity.getQualityIndex(musicKgActivity)]).create();
			Snackbar snackbar = Snackbar.make(musicKgActivity.binding.getRoot(), decryptString("e94e19484d1042733659712448402f7f491c447103635515"), Snackbar.LENGTH_LONG);
			snackbar.setAnchorView(musicKgActivity.binding.bottom);
			snackbar.setAction(decryptString("e97018744722"), new common.SwitchLayoutClickListener(3, this));
			snackbar.show();
		} catch (JsonSyntaxException | NullPointerException e) {
			e.printStackTrace();
		}
	}
}
