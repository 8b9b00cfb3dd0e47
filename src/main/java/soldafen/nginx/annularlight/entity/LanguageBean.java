/*
 * Both values are final and set only by the constructor, which accepts any strings, null included.
 */
package soldafen.nginx.annularlight.entity;

/**
 * A language the user can pick: the name shown in the list and the tag that is saved (e.g. "fr-FR").
 */
public class LanguageBean {
    private final String name;
    private final String tag;

    public LanguageBean(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }
}
