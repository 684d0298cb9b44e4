/*
 * Wraps the root view of the fragment_price_info layout in a typed holder. Both inflate overloads
 * inflate that layout, attach it to a parent only when asked, and then pass the view to bind,
 * which checks it and casts it to FrameLayout.
 */
package com.renvavex.feature.price_info.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvavex.feature.price_info.R;

public final class FragmentPriceInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPriceInfoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so attachment happens at most once, on the next lines.
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPriceInfoBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this explicit check gives a clear failure on a null
    // view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
    return new FragmentPriceInfoBinding((FrameLayout) rootView);
  }
}
