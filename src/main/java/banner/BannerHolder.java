package banner;

import model.BannerItem;

// The banner page a click came from
public final class BannerHolder {
    public final BannerItem item;

    public BannerHolder(BannerItem item) {
        this.item = item;
    }
}
