package com.app.pjs.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;


/**
 * Inflates the binding named by the subclass's type argument, shows it and hands over to
 * initActivity.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;
    public Context context;

    /** How the next screen comes in after startActivity. */
    public enum AppAnimation {
        IOS, WAVE
    }

    public abstract void initActivity(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // context is set before inflation and initActivity, so subclasses can use it there.
        context = this;
        // binding must be set before setContentView and initActivity, which both use it.
        binding = Bindings.inflate(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        initActivity(savedInstanceState);
    }

    public void setTransitionAnimation(AppAnimation animation) {
        if (animation == AppAnimation.IOS) {
            // Any value other than IOS, null included, gets the fade.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
