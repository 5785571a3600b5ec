package com.app.atlas;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * One listener class serving several toggle groups; kind selects the handler and target must match
 * its expected type. Kind 0 is NewsActivity's toggle.
 */
public final class ToggleCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;
    public final Object target;

    public ToggleCheckListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                NewsActivity.onToggleChecked((NewsActivity) obj, group, checkedId, isChecked);
                return;
        }
    }
}
