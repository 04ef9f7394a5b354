/* Stand-in for UITableView's BasicItem (not served by any registry): a row with a title. */
package br.com.dina.ui.model;

public class BasicItem {
    private final String title;

    public BasicItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
