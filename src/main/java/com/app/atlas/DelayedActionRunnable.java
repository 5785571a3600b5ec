/*
 * Runnable whose action is picked by the kind and target given at construction; for any kind other
 * than 0, run does nothing.
 */
package com.app.atlas;

/**
 * Kind 0 saves the welfare image.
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
        }
    }
}
