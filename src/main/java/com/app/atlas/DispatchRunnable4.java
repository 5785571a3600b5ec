/*
 * Runnable that carries out one of three UI steps chosen by kind, casting the two object slots
 * differently for each kind. Kind 0 shows a loaded bitmap in a welfare screen's image view. Kind 1
 * fills an app-list fragment's recycler view. Other kinds forward a stored result code and value
 * to a response callback.
 */
package com.app.atlas;

import android.graphics.Bitmap;

import com.app.pjs.adapter.AppListAdapter;
import com.app.pjs.base.BaseAdapter;
import com.app.pjs.databinding.ActivityBuyerWeifareBinding;
import com.app.pjs.databinding.FragmentAppListBinding;
import com.app.pjs.fragment.AppListFragment;
import com.app.pjs.fragment.AppListLoadCallback;

import app.dialog.ResponseCallback;

public final class DispatchRunnable4 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DispatchRunnable4(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                BuyerBitmapTarget callback = (BuyerBitmapTarget) target;
                Bitmap bitmap = (Bitmap) extra;
                ((ActivityBuyerWeifareBinding) callback.owner.activity.binding).img.setImageBitmap(bitmap);
                break;
            }
            case 1: {
                AppListLoadCallback callback = (AppListLoadCallback) target;
                FragmentAppListBinding binding = (FragmentAppListBinding) extra;
                BaseAdapter adapter = new AppListAdapter(AppListFragment.getListMap(callback.outer.this$0));
                // The item listener is attached before the adapter is set, so rows respond to
                // clicks as soon as the list is shown.
                adapter.setOnItemClickListener(new SniffTabConfigurator(2, callback));
                binding.rv.setAdapter(adapter);
                break;
            }
            default: {
                // Here the slots are swapped compared with the other kinds: target holds the
                // result and extra holds the callback.
                ResponseCallback.Result result = (ResponseCallback.Result) target;
                ResponseCallback callback = (ResponseCallback) extra;
                callback.deliver(result.code, result.value);
                break;
            }
        }
    }
}
