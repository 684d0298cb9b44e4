/*
 * Wraps the LinearLayout root of the fragment_quality_rating layout as a ViewBinding. Both inflate
 * overloads turn the layout into a view and pass it to bind. bind checks the view for null and
 * casts it before storing it as the root.
 */
package com.renvavex.feature.quality_rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renvavex.feature.quality_rating.R;

public final class FragmentQualityRatingBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FragmentQualityRatingBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentQualityRatingBinding inflate(LayoutInflater inflater) {
    // The no-parent form never attaches the view. It gives the inflater no parent from which to
    // derive layout parameters.
    return inflate(inflater, null, false);
  }

  public static FragmentQualityRatingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is passed here and the view is added by hand below, so the parent is used only for
    // layout parameters. An attachToParent of true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quality_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentQualityRatingBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the given view is not a LinearLayout.
    return new FragmentQualityRatingBinding((LinearLayout) rootView);
  }
}
