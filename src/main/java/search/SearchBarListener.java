/*
 * Contract for a search bar's hint, cursor selection and text content.
 */
package search;

public interface SearchBarListener {

    void setSearchHint(String hint);

    void setSelection(int index);

    String getHintString();

    void setSearchContent(String text);

    String getSearchContent();

}
