package parse;

/** What the video-parse client found: the address of the media the parse page loaded. */
public class ParseResult {
    /**
     * The media address as the page requested it, query included.
     */
    private final String url;

    public ParseResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
