package com.app.movie.activity;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.app.atlas.RandomBeautiesActivity;
import com.app.pjs.fragment.AppList1Fragment;
import widgets.PasswordFieldHolder;

/**
 * Click handler chosen by kind. Kinds 0 to 2 forward to screen handlers, and the rest toggle
 * password masking.
 */
public final class SwitchClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                PlayerActivity.onSwitchClick((PlayerActivity) target, v);
                break;
            }
            case 1: {
                RandomBeautiesActivity.onNavigateBack((RandomBeautiesActivity) target, v);
                break;
            }
            case 2: {
                AppList1Fragment.onCategoryClick((AppList1Fragment) target, v);
                break;
            }
            default: {
                PasswordFieldHolder holder = (PasswordFieldHolder) target;

                // A holder whose view is gone is ignored.
                if (holder.passwordView != null) {
                    // The cursor is captured before the swap because changing the transformation
                    // method can reset the selection.
                    final int end = holder.passwordView.getSelectionEnd();
                    // True when the text is currently masked. The swap below then unmasks it, and
                    // vice versa.
                    boolean visible = holder.passwordView.getTransformationMethod() instanceof PasswordTransformationMethod;

                    // Toggle between masked and plain text, keeping the cursor position.
                    holder.passwordView.setTransformationMethod(
                            visible ? null : PasswordTransformationMethod.getInstance());
                    // getSelectionEnd() is -1 when there is no selection. setSelection(-1) would
                    // throw.
                    if (end >= 0)
                        holder.passwordView.setSelection(end);
                    // Lets the holder update anything that depends on the new masking state.
                    holder.refresh();
                }
                break;
            }
        }
    }
}
