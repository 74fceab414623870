/*
 * A plain holder of a banner's title, image and link texts.
 */
package model;

public class BannerItem {
    public String title;
    public String image;
    public String url;
}
