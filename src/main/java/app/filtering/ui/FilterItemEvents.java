package app.filtering.ui;

/**
 * Adds nothing beyond the contracts it inherits.
 */
public interface FilterItemEvents extends ke.b_2 {

    public interface Listener extends ke.b_2.a_2 {
    }
}
