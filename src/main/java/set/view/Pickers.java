/*
 * A serializable pair of display text and value. The constructor maps name to text and code to
 * value, and the no-argument constructor leaves both null.
 */
package set.view;

import java.io.Serializable;

public class Pickers implements Serializable {
    private static final long serialVersionUID = 1L;

    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public Pickers(String name, String code) {
        super();
        this.text = name;
        this.value = code;
    }

    public Pickers() {
        super();
    }
}
