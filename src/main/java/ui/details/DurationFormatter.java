/*
 * Builds a minute-range label from optional lower and upper bounds, using a localized format
 * string that takes both bounds as its two arguments. When one bound is missing, dashes and extra
 * spaces are stripped from the result. For example min null and max 5 formats with an empty first
 * argument and 5, then loses any dash.
 */
package ui.details;

import android.content.Context;

import com.mibeno.footballforschools.R;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class DurationFormatter {
    public static final String formatDuration(Integer min, Integer max, Context context, boolean withParentheses) {
        // Both bounds missing gives an empty string, even when withParentheses is set.
        if (min == null && max == null) {
            return "";
        }

        String pattern;
        // Without a context the pattern is empty, so the text is empty and becomes "()" when
        // parentheses are requested.
        if (context == null || (pattern = context.getString(R.string.time_unit_minutes)) == null) {
            pattern = "";
        }

        // A missing bound is passed as an empty string so its placeholder stays blank rather than
        // printing null.
        String formatted = String.format(pattern, Arrays.copyOf(new Object[]{min == null ? "" : min, max != null ? max : ""}, 2));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        // With only one bound, drop the range dashes and collapse the leftover whitespace
        if (min == null || max == null) {
            String withoutDashes = StringsKt.replace(StringsKt.replace(formatted, "-", "", false), "\u2013", "", false);
            formatted = StringsKt.trim(new Regex("\\s+").replace(withoutDashes, " ")).toString();
        }

        if (withParentheses) {
            return "(" + formatted + ")";
        }

        return formatted;
    }

    /**
     * Default-argument entry point: when bit 8 of mask is set, withParentheses is taken as true
     * whatever was passed, so mask 8 with false still yields a label in parentheses.
     */
    public static String formatDuration$default(Integer min, Integer max, Context context, boolean withParentheses, int mask, Object marker) {
        return formatDuration(min, max, context, (mask & 8) != 0 ? true : withParentheses);
    }
}
