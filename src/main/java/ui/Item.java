/*
 * An immutable record that ItemAdapter reads: the URL opened on tap, the caption shown in the row
 * and sent as the page title, and the icon's drawable id.
 */
package ui;

/** One link of the home list: the page's URL, its caption and its icon's drawable id. */
public class Item {
    private final String url;
    private final String caption;
    private final int icon;

    public Item(String url, String caption, int icon) {
        this.url = url;
        this.caption = caption;
        this.icon = icon;
    }

    public String getUrl() {
        return url;
    }

    public String getCaption() {
        return caption;
    }

    public int getIcon() {
        return icon;
    }
}
