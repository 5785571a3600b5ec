package com.app.atlas;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * One listener class serving several toggle groups; kind selects the handler and target must match
 * its expected type.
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
                NewsActivity.invokeToggleChecked((NewsActivity) obj, group, checkedId, isChecked);
                return;
            // Any kind other than 0 treats target as the time picker presenter.
            default:
                com.google.android.material.timepicker.u641u645u636ufe9d_2 presenter = (com.google.android.material.timepicker.u641u645u636ufe9d_2) obj;
                // Unchecking is ignored so only the newly selected button sets the period.
                if (isChecked) {
                    int period = 0;
                    // Only this button id means period 1; every other id maps to period 0.
                    if (checkedId == 2131231085) {
                        period = 1;
                    }
                    com.google.android.material.timepicker.ufeb5ufeb1ufeedu639_2 model = presenter.ﺹﻅﻍز;
                    // Returning early on an unchanged period stops the hour from shifting twice.
                    if (period == model.ﺵبهﺩ) {
                        return;
                    }
                    model.ﺵبهﺩ = period;
                    // move the hour into the half of the day that matches the new period
                    int hour = model.فﻍﺥﻙ;
                    // Hour stays in 0..23: 9 becomes 21 for period 1, and 15 becomes 3 for period
                    // 0.
                    if (hour < 12 && period == 1) {
                        model.فﻍﺥﻙ = hour + 12;
                    } else if (hour >= 12 && period == 0) {
                        model.فﻍﺥﻙ = hour - 12;
                    }
                    return;
                }
                return;
        }
    }
}
