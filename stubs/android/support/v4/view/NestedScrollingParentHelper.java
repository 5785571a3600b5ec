package android.support.v4.view;

/*
 * Part of the support-library names that the served refresh layout (io.github.scwang90:refresh-layout-kernel,
 * built against the old support library, not jetified) links to: each is the androidx class under its old name.
 */
public class NestedScrollingParentHelper extends androidx.core.view.NestedScrollingParentHelper {
    public NestedScrollingParentHelper(android.view.ViewGroup viewGroup) {
        super(viewGroup);
    }
}
