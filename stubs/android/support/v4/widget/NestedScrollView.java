package android.support.v4.widget;

/*
 * Part of the support-library names that the served refresh layout (io.github.scwang90:refresh-layout-kernel,
 * built against the old support library, not jetified) links to: each is the androidx class under its old name.
 */
public class NestedScrollView extends androidx.core.widget.NestedScrollView {
    /**
     * Unlike the support class, there is no (Context, AttributeSet) constructor, so XML cannot
     * inflate it.
     */
    public NestedScrollView(android.content.Context context) {
        super(context);
    }
}
