// Stand-in for thoughtbot expandablerecyclerview's ExpandableGroup: a titled group of child items.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * This takes any item type and is not Parcelable, unlike the library's ExpandableGroup, which
 * implements Parcelable and requires Parcelable items.
 */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getItems() {
        return items;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ExpandableGroup)) return false;
        ExpandableGroup<?> that = (ExpandableGroup<?>) o;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        return 31 * result + (items != null ? items.hashCode() : 0);
    }

}
