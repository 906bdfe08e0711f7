package com.lanvalor.photosketcheffect;

/**
 * One entry of the more-apps grid: its icon, its title and its store page address.
 */
public class AppItem {
    private int iconResId;
    private String name;
    private String url;

    public AppItem(int iconResId, String name, String url) {
        this.iconResId = iconResId;
        this.name = name;
        this.url = url;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
