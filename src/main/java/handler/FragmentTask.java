package handler;

import com.app.pjs.databinding.FragmentMovieBinding;
import com.app.pjs.fragment.GameFragment;

import java.util.concurrent.ExecutorService;

/**
 * Background step of a GameFragment reload: requests the first list page on the given executor,
 * which then parses it.
 */
public final class FragmentTask implements Runnable {
    public final GameFragment fragment;
    public final FragmentMovieBinding binding;
    public final ExecutorService service;
    public final int kind;

    public FragmentTask(GameFragment fragment, FragmentMovieBinding binding, ExecutorService service, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs off the main thread. service is passed on so the parse step runs on the same
        // executor. kind is not read.
        GameFragment.loadFirstPage(fragment, binding, service);
    }
}
