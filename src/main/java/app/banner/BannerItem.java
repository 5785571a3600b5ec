package app.banner;

/**
 * One page of the home banner: its picture, caption, kind of link and address.
 */
public class BannerItem {
    /**
     * All four fields are null until a caller assigns them.
     */
    public String imageUrl;
    public String title;
    public String type;
    public String url;
}
