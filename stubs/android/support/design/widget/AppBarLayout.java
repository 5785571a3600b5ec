package android.support.design.widget;

/*
 * Part of the support-library names that the served refresh layout (io.github.scwang90:refresh-layout-kernel,
 * built against the old support library, not jetified) links to: each is the androidx class under its old name.
 */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public AppBarLayout(android.content.Context context) {
        super(context);
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    /**
     * Each call wraps the listener anew, and unlike the support library there is no matching
     * remove.
     */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        super.addOnOffsetChangedListener((com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener)
                (layout, offset) -> listener.onOffsetChanged(this, offset));
    }
}
