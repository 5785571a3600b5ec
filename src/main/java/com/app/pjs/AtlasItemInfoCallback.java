/*
 * Passes a successful String[] response, together with the url this callback was built with, to an
 * AtlasDataRunnable on the handler activity's UI thread; failures are ignored.
 */
package com.app.pjs;

import com.app.atlas.AtlasGetCallback;
import com.app.atlas.AtlasDataRunnable;

import app.dialog.ResponseCallback;

public final class AtlasItemInfoCallback extends ResponseCallback {
	public final AtlasGetCallback handler;
	public final String url;

	public AtlasItemInfoCallback(AtlasGetCallback atlasScriptHandler, String str) {
		super(0);
		handler = atlasScriptHandler;
		url = str;
	}

	/**
	 * Reads lowercase hex pairs as bytes, high nibble first, XORs the first byte with 9 and each
	 * later one with the already decoded byte before it and 68, then decodes UTF-8; "0a" gives 10
	 * ^ 9 = 3. Any exception, such as input under two characters, returns "".
	 */
	public static String decodeXorHex(String str) {
		try {
			int length = str.length() / 2;
			char[] charArray = str.toCharArray();
			byte[] bArr = new byte[length];
			for (int i = 0; i < length; i++) {
				int i2 = i * 2;
				bArr[i] = (byte) ("0123456789abcdef".indexOf(charArray[i2 + 1]) | ("0123456789abcdef".indexOf(charArray[i2]) << 4));
			}
			byte b = bArr[0];
			byte b2 = (byte) 68;
			bArr[0] = (byte) (b ^ 9);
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

	@Override
	public final void onFailure(Exception exc) {
	}

	@Override
	public final void onSuccess(int i, Object obj) {
		String[] strArr = (String[]) obj;
		this.handler.outer.runOnUiThread(new AtlasDataRunnable(this, this.url, strArr, 0));
	}
}
