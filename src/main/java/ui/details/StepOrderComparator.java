/*
 * Orders SessionStep values by ascending getOrder; the raw Comparator casts both arguments, so any
 * other type throws ClassCastException.
 */
package ui.details;

import java.util.Comparator;

import app.session.ui.SessionStep;
import kotlin.comparisons.ComparisonsKt;

public final class StepOrderComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((SessionStep) a).getOrder(), ((SessionStep) b).getOrder());
    }
}
