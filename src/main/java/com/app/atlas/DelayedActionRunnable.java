package com.app.atlas;

import controls.ControlHolder;
import controls.ControlView;

/**
 * Kind 0 saves the welfare image; any other kind expects a ControlHolder.Binding that is also a
 * ControlView.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                BuyerWelfareActivity.saveImage((BuyerWelfareActivity) target);
                break;
            default:
                ((ControlView) (ControlHolder.Binding) target).refresh();
                break;
        }
    }
}
