/*
 * Builds a typed holder for a curriculum card: a MaterialCardView root with duration and title
 * text views. bind looks up curriculum_duration, then curriculum_title, and builds the holder only
 * when both exist; a missing one is reported by resource name in a NullPointerException. The card
 * is exposed both by getRoot() and by cardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemCurriculumBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView curriculumDuration;

  @NonNull
  public final TextView curriculumTitle;

  /**
   * Refers to the root itself, so it and getRoot() return the same card.
   */
  @NonNull
  public final MaterialCardView cardView;

  private ItemCurriculumBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView curriculumDuration, @NonNull TextView curriculumTitle,
      @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.curriculumDuration = curriculumDuration;
    this.curriculumTitle = curriculumTitle;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_curriculum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurriculumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both ids are missing the message names curriculum_duration.
      id = R.id.curriculum_duration;
      TextView curriculumDuration = ViewBindings.findChildViewById(rootView, id);
      if (curriculumDuration == null) {
        break missingId;
      }

      id = R.id.curriculum_title;
      TextView curriculumTitle = ViewBindings.findChildViewById(rootView, id);
      if (curriculumTitle == null) {
        break missingId;
      }

      // The card is cast from rootView after both lookups, because a lookup only searches below
      // the root; a root that is not a card throws ClassCastException here.
      MaterialCardView cardView = (MaterialCardView) rootView;

      return new ItemCurriculumBinding((MaterialCardView) rootView, curriculumDuration,
          curriculumTitle, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
