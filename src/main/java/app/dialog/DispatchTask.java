/*
 * run() casts payload to the type its case expects, so pairing a kind with the wrong payload
 * throws ClassCastException when run. Case 0 shows a toast on the fragment's activity. Case 1
 * performs a one-time removal from a download queue with a listener callback. Every other kind
 * refreshes a string map cache.
 */
package app.dialog;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.app.pjs.fragment.FourFragment;
import com.app.pjs.fragment.CacheClearHolder;

import download.DownloadListener;
import download.DownloadQueue;
import store.StringMapCache;

/**
 * A Runnable whose run() body is selected by an integer tag chosen at
 * construction; the payload carries the object that body works on.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects which body run() executes: 0 and 1 have their own cases, and any other value
     * falls to the default.
     */
    public final int kind;
    /**
     * The payload must be a CacheClearHolder for kind 0, a DownloadQueue.DismissRunnable for kind
     * 1, or a StringMapCache for any other kind.
     */
    public final Object payload;

    public DispatchTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                CacheClearHolder owner = (CacheClearHolder) payload;
                // The progress dialog is dismissed before the toast is built; the toast uses the
                // context of the fragment that the holder references.
                AppUtils.dialog.dismiss();
                FourFragment owner2 = owner.this$0;
                FragmentActivity activity = owner2.context;
                String prefix;
                try {
                    // hex-decode the toast prefix and undo its chained xor
                    char[] c = "f55b0f6c6506594c2d".toCharArray();
                    // Eighteen hex characters make nine bytes, decoded the same way as decodeHex
                    // in the other classes, but with first-byte mask 0x10 and key 0x3b. Any
                    // exception leaves the prefix empty.
                    byte[] b = new byte[9];
                    for (int i = 0; i < 9; i++) {
                        int idx = ("0123456789abcdef".indexOf(c[i << 1]) << 4)
                                | ("0123456789abcdef".indexOf(c[(i << 1) + 1]));
                        b[i] = (byte) idx;
                    }
                    byte key = (byte) 0x3b;
                    byte t = (byte) (b[0] ^ 0x10);
                    b[0] = t;
                    for (int i2 = 1; i2 < 9; i2++) {
                        t = (byte) (t ^ b[i2] ^ key);
                        b[i2] = t;
                    }
                    prefix = new String(b, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                    prefix = "";
                }
                // The toast text is the decoded prefix followed by FourFragment.getStr for the
                // owning fragment.
                Toast.makeText(activity, prefix + FourFragment.getStr(owner2), Toast.LENGTH_SHORT).show();
                break;
            }
            case 1: {
                DownloadQueue.DismissRunnable r = (DownloadQueue.DismissRunnable) payload;
                // The done flag makes this case act at most once per DismissRunnable, even if it
                // is run again.
                if (!r.done) {
                    DownloadListener listener = r.listener;
                    // A null listener skips the callback, but the entry is still removed from the
                    // queue's pending collection and marked done.
                    if (listener != null) listener.onDismissed(r.position);
                    r.queue.pending.remove(r);
                    r.done = true;
                }
                break;
            }
            default: {
                StringMapCache owner = (StringMapCache) payload;
                owner.refresh();
                break;
            }
        }
    }
}
