/*
 * Holds typed references to the views of the item_no_data layout, whose root is a card holding a
 * create-new button, a trainer image and a no-data text. A caller either calls inflate, which
 * builds the layout and passes the new view on to bind, or passes an already inflated view
 * straight to bind. bind finds each required child once, so later code can read the public fields
 * instead of searching the view tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibeno.footballforschools.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class NoDataItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton buttonCreateNew;

  @NonNull
  public final ImageView imageTrainer;

  /**
   * Taken from the root view itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView textNoDataYet;

  private NoDataItemBinding(@NonNull MaterialCardView root,
      @NonNull MaterialButton buttonCreateNew, @NonNull ImageView imageTrainer,
      @NonNull MaterialCardView cardView, @NonNull TextView textNoDataYet) {
    this.root = root;
    this.buttonCreateNew = buttonCreateNew;
    this.imageTrainer = imageTrainer;
    this.cardView = cardView;
    this.textNoDataYet = textNoDataYet;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static NoDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated card rather than the parent,
    // while a non-null parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing aborts the lookup and is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_create_new;
      MaterialButton buttonCreateNew = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateNew == null) {
        break missingId;
      }

      id = R.id.image_trainer;
      ImageView imageTrainer = ViewBindings.findChildViewById(rootView, id);
      if (imageTrainer == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Any other root type makes this cast throw
      // ClassCastException before the text lookup runs.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.text_no_data_yet;
      TextView textNoDataYet = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataYet == null) {
        break missingId;
      }

      return new NoDataItemBinding((MaterialCardView) rootView, buttonCreateNew, imageTrainer,
          cardView, textNoDataYet);
    }
    // id still holds the ID checked last. For example, if only text_no_data_yet is absent, the
    // message ends in id/text_no_data_yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
