/*
 * A language-list row whose locale is fixed at construction while its selection can change.
 * setSelected flips the flag, and the next bindView draws the name, the color and the text weight
 * from both. createBinding inflates the row without attaching it. The raw-typed bindView override
 * casts its binding and forwards to the typed overload.
 */
package app.settings2;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mibeno.footballforschools.R;

import app.ui.item.BaseItem;
import app.ui.binding.ItemLanguageBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Locale;

/**
 * One selectable row in the language list, showing the locale's name and whether it is the current
 * choice.
 */
public final class LanguageItem extends BaseItem {
    private final Locale locale;
    private boolean selected;
    /**
     * getLayoutId returns this id resource; the row's views themselves come from
     * ItemLanguageBinding in createBinding.
     */
    private final int layoutId;

    public LanguageItem(Locale locale, boolean selected) {
        // A null locale fails here, with an exception naming the parameter, rather than later in
        // bindView.
        Intrinsics.checkNotNullParameter(locale, "locale");
        this.locale = locale;
        this.selected = selected;
        this.layoutId = R.id.item_language;
    }

    public final Locale getLocale() {
        return this.locale;
    }

    /**
     * Only changes state; the row shows it at its next bind.
     */
    public final void setSelected(boolean selected) {
        this.selected = selected;
    }


    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    public void bindView(ItemLanguageBinding itemLanguageBinding, List<Object> list) {
        Intrinsics.checkNotNullParameter(itemLanguageBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        Locale locale = this.locale;
        // Language name in its own language, then the full name in the device locale; German on an
        // English device shows "Deutsch (German)".
        String displayLanguage = locale.getDisplayLanguage(locale);
        // getDisplayName uses the device locale and includes the country, so de_DE on an English
        // device shows "Deutsch (German (Germany))".
        String displayName = this.locale.getDisplayName();
        TextView textView = itemLanguageBinding.languageName;
        textView.setText(displayLanguage + " (" + displayName + ")");
        // Color and typeface are set on both branches, so a reused row never keeps the previous
        // locale's highlight.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), this.selected ? R.color.colorPrimary : R.color.black));
        // Only the selected row is bold.
        textView.setTypeface(null, this.selected ? Typeface.BOLD : Typeface.NORMAL);
    }


    @Override
    public ItemLanguageBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false leaves attaching the row to the parent to the caller.
        ItemLanguageBinding inflate = ItemLanguageBinding.inflate(layoutInflater, viewGroup, false);
        // Fails at once if inflate returns null.
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * The raw List is forwarded unchanged to the typed overload.
     */
    @Override
    public void bindView(ViewBinding binding, List list) {
        // Expects the binding made by createBinding; any other type throws ClassCastException.
        bindView((ItemLanguageBinding) binding, list);
    }

}
