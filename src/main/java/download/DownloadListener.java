package download;

/**
 * Told when a queued entry is dismissed.
 */
public interface DownloadListener {
    void onDismissed(int position);
}
