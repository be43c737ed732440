package app.filtering.ui;

/**
 * Common base for every row type shown in the filter list.
 */
public abstract class FilterItem extends ud.a_2 {
}
