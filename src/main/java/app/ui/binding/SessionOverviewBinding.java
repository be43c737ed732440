/*
 * Binds the session overview screen: app bar, toolbar, start and undo buttons, a loading view, a
 * content ConstraintLayout and an included details section. The details section is exposed as a
 * nested SessionDetailsBinding rather than a view. inflate produces the CoordinatorLayout root and
 * passes it to bind. bind resolves each part in a fixed order and returns the binding only when
 * all seven are present. Otherwise it throws a NullPointerException naming the first missing id.
 * Failures raised inside the nested bind are not caught here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.mibeno.footballforschools.ui.common.loading.LoadingLayoutView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class SessionOverviewBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout root;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final MaterialButton startButton;

    @NonNull
    public final MaterialButton undoButton;

    @NonNull
    public final LoadingLayoutView loadingLayoutView;

    @NonNull
    public final SessionDetailsBinding sessionDetails;

    @NonNull
    public final ConstraintLayout overviewContent;

    @NonNull
    public final Toolbar toolbar;

    private SessionOverviewBinding(@NonNull CoordinatorLayout root,
                                   @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton startButton, @NonNull MaterialButton undoButton,
                                   @NonNull LoadingLayoutView loadingLayoutView, @NonNull SessionDetailsBinding sessionDetails,
                                   @NonNull ConstraintLayout overviewContent, @NonNull Toolbar toolbar) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.startButton = startButton;
        this.undoButton = undoButton;
        this.loadingLayoutView = loadingLayoutView;
        this.sessionDetails = sessionDetails;
        this.overviewContent = overviewContent;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static SessionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root gets no parent layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SessionOverviewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself. addView below attaches
        // it only when the caller asks.
        View root = inflater.inflate(R.layout.activity_session_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SessionOverviewBinding bind(@NonNull View rootView) {
        // id holds the lookup in progress, so after a break it names the view that failed. For
        // example, if button_start is present but button_undo is not, the message names
        // button_undo.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.button_start;
            MaterialButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.button_undo;
            MaterialButton undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            id = R.id.loading_layout_view;
            LoadingLayoutView loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (loadingLayoutView == null) {
                break missingId;
            }

            // The details section is an included layout with its own binding
            id = R.id.session_details;
            // Only presence is tested here. The included view's own required children are checked
            // by SessionDetailsBinding.bind, and any exception it throws propagates out of this
            // method instead of the message below.
            View session_details = ViewBindings.findChildViewById(rootView, id);
            // The null start only satisfies definite assignment. Every path that reaches the
            // constructor has run the nested bind, so sessionDetails is not null there.
            SessionDetailsBinding sessionDetails = null;
            if (session_details != null) {
                sessionDetails = SessionDetailsBinding.bind(session_details);
            } else {
                break missingId;
            }

            // overviewContent comes from the session_overview_content id. A view of another type
            // under that id throws ClassCastException on assignment.
            id = R.id.session_overview_content;
            ConstraintLayout overviewContent = ViewBindings.findChildViewById(rootView, id);
            if (overviewContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout for this cast to succeed, matching getRoot's
            // return type.
            return new SessionOverviewBinding((CoordinatorLayout) rootView, appBarLayout,
                    startButton, undoButton, loadingLayoutView, sessionDetails, overviewContent,
                    toolbar);
        }
        // Reached only by a break. The recorded id is turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
