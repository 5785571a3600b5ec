/*
 * Sends one request per tap of the query button: the config's api value followed by the trimmed
 * input. It writes the response body into the result view. The copy button reads that view, so it
 * copies whatever the last successful query showed.
 */
package com.app.atlas;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.app.movie.activity.MovieClickListener;
import com.app.pjs.base.BaseActivity;
import com.app.pjs.databinding.ActivityQqBindingBinding;

import app.dialog.AppUtils;
import app.dialog.ResponseCallback;
import http.HttpRequest;

/**
 * Looks a QQ number up with the QQ binding api of the config and shows the answer, which the copy
 * button puts on the clipboard.
 */
public class QqBindingActivity extends BaseActivity<ActivityQqBindingBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.query.setOnClickListener(v -> query());
        binding.copy.setOnClickListener(new MovieClickListener(3, this));
    }

    private void query() {
        AppUtils.showLoadingDialog(context);
        HttpRequest request = new HttpRequest();
        // Trimmed so that spaces around the number do not reach the address.
        request.url = FirstActivity.config.get("qq_binding_api") + String.valueOf(binding.edit.getText()).trim();
        request.build().enqueue(new ResponseCallback<String>(1) {
            @Override
            public void onSuccess(int code, String response) {
                // The loading dialog is dismissed on success and on failure alike, so it does not
                // stay up once the request ends.
                AppUtils.dialog.dismiss();
                binding.result.setText(response);
            }

            @Override
            public void onFailure(Exception e) {
                // A failure leaves the earlier result text in place.
                AppUtils.dialog.dismiss();
            }
        });
    }

    public static void onCopyClick(QqBindingActivity activity, View view) {
        activity.copyResult();
    }

    private void copyResult() {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("result", binding.result.getText()));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }
}
