/*
 * Shows an editable feedback text row and keeps the typed text in the item so it survives
 * rebinding. Each bind fills the field from the stored text, reports that text to the callback
 * once, and then attaches a fresh TextWatcher that copies every later edit into the stored text
 * and the callback. The item keeps a reference to its latest watcher so that the next bind of this
 * item can detach it.
 */
package ui.details;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.mibeno.footballforschools.R;

import app.ui.binding.DetailsSectionRatingFeedbackBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FeedbackItem extends DetailsItem {
    private final Context context;
    // The text written so far, so that a row bound again keeps it.
    private String feedback;
    /**
     * Latest watcher added by bindFeedback; null before the first bind, when removing it has no
     * effect.
     */
    private TextWatcher watcher;
    /**
     * Receives the complete current text, both at bind time and after each edit.
     */
    private final Function1<? super String, Unit> feedbackCallback;
    private final int layoutId;

    public FeedbackItem(Context context, String initialRatingFeedback, Function1<? super String, Unit> ratingFeedbackCallback) {
        Intrinsics.checkNotNullParameter(initialRatingFeedback, "initialRatingFeedback");
        Intrinsics.checkNotNullParameter(ratingFeedbackCallback, "ratingFeedbackCallback");
        this.context = context;
        this.feedback = initialRatingFeedback;
        this.feedbackCallback = ratingFeedbackCallback;
        this.layoutId = R.id.details_section_rating_feedback;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public void bindFeedback(DetailsSectionRatingFeedbackBinding binding, List<?> list) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Set before the watcher is added, so this initial text does not reach the watcher. The
        // watcher of an earlier bind goes first, so each field has one.
        binding.feedbackEditText.removeTextChangedListener(this.watcher);
        binding.feedbackEditText.setText(this.feedback);
        // Reports the restored text right away, so the owner holds the current value even if the
        // user never edits it.
        this.feedbackCallback.invoke(this.feedback);
        // Each edit reports the full text, including an empty string once everything is deleted.
        binding.feedbackEditText.addTextChangedListener(this.watcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Stored before the callback runs, so a bind triggered from the callback
                    // refills the field with the new text.
                    FeedbackItem.this.feedback = s.toString();
                    FeedbackItem.this.getFeedbackCallback().invoke(s.toString());
                }

            }
        });
    }

    @Override
    public DetailsSectionRatingFeedbackBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the parent, so the list can attach the row itself.
        DetailsSectionRatingFeedbackBinding inflate = DetailsSectionRatingFeedbackBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return inflate;
    }

    /**
     * Exposes the callback; the watcher reaches it through this getter.
     */
    public final Function1<? super String, Unit> getFeedbackCallback() {
        return this.feedbackCallback;
    }

    @Override
    public void bindView(ViewBinding binding, List list) {
        bindFeedback((DetailsSectionRatingFeedbackBinding) binding, list);
    }
}
