package handler;

import com.app.pjs.databinding.FragmentWallBinding;
import com.app.pjs.fragment.HcWallFragment;

/**
 * Receives the HTML an HtmlWebView page ends with and hands it to HcWallFragment.
 */
public final class HtmlResultCallback {
    public final HcWallFragment fragment;
    public final FragmentWallBinding binding;
    public final int kind;

    public HtmlResultCallback(HcWallFragment fragment, FragmentWallBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    /**
     * Returns whatever handleWallResult gives back; kind is not used.
     */
    public boolean onHtml(String html) {
        return HcWallFragment.handleWallResult(fragment, binding, html);
    }
}
