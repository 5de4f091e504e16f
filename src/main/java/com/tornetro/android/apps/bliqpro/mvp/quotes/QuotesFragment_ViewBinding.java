/*
 * Looks up the quote screen's widgets in an inflated layout and stores them on a QuotesFragment,
 * then releases them again in unbind. The constructor fills twelve fields. Five of them are
 * buttons that also get a debounced click listener. Every one of those listeners forwards the
 * clicked view to the fragment's single onButtonsClick handler, so that handler has to tell the
 * buttons apart by view. The button views are also kept here so that unbind can detach their
 * listeners. Each instance can be unbound once; a second call throws.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tornetro.android.apps.bliqpro.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class QuotesFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how it detects a
   * repeated unbind.
   */
  private QuotesFragment target;

  /**
   * Kept only so unbind can clear the click listener that this binding installed on the same view.
   */
  private View buttonPreviousView;
  private View buttonNextView;
  private View buttonVoteView;
  private View buttonFavoriteView;
  private View buttonShareView;

  public QuotesFragment_ViewBinding(final QuotesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has the wrong type. A layout change that drops or retypes a view
    // therefore breaks here, when binding, rather than at first use.
    target.textViewQuotes = Utils.findRequiredViewAsType(source, R.id.textViewQuote, "field 'textViewQuotes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonPrevious, "field 'buttonPrevious' and method 'onButtonsClick'");
    target.buttonPrevious = Utils.castView(view, R.id.buttonPrevious, "field 'buttonPrevious'", AppCompatButton.class);
    buttonPreviousView = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
    // double tap reaches onButtonsClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes on the view that was actually clicked, here the previous button, so the shared
        // handler can branch on it.
        target.onButtonsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onButtonsClick'");
    target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", AppCompatButton.class);
    buttonNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonVote, "field 'buttonVote' and method 'onButtonsClick'");
    target.buttonVote = Utils.castView(view, R.id.buttonVote, "field 'buttonVote'", AppCompatButton.class);
    buttonVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonFavorite, "field 'buttonFavorite' and method 'onButtonsClick'");
    target.buttonFavorite = Utils.castView(view, R.id.buttonFavorite, "field 'buttonFavorite'", AppCompatButton.class);
    buttonFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonShare, "field 'buttonShare' and method 'onButtonsClick'");
    target.buttonShare = Utils.castView(view, R.id.buttonShare, "field 'buttonShare'", AppCompatButton.class);
    buttonShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonsClick(clicked);
      }
    });
    // These remaining fields get their views through the same required-type check but with no
    // click handling.
    target.textViewVotes = Utils.findRequiredViewAsType(source, R.id.textViewVotes, "field 'textViewVotes'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBarRating, "field 'ratingBar'", RatingBar.class);
    target.imageViewBackground = Utils.findRequiredViewAsType(source, R.id.imageViewBackground, "field 'imageViewBackground'", ImageView.class);
    target.layoutNoQuotes = Utils.findRequiredViewAsType(source, R.id.layoutNoQuotes, "field 'layoutNoQuotes'", ViewGroup.class);
    target.layoutQuotes = Utils.findRequiredViewAsType(source, R.id.layoutQuotes, "field 'layoutQuotes'", ViewGroup.class);
    target.layoutShimmerQuote = Utils.findRequiredViewAsType(source, R.id.layoutShimmerQuote, "field 'layoutShimmerQuote'", ShimmerFrameLayout.class);
  }

  @Override
  public void unbind() {
    QuotesFragment target = this.target;
    // A second unbind finds target already cleared and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first marks the binding as used up for any later unbind.
    this.target = null;

    // Dropping the fragment's view references lets a destroyed view hierarchy be freed while the
    // fragment object lives on.
    target.textViewQuotes = null;
    target.buttonPrevious = null;
    target.buttonNext = null;
    target.buttonVote = null;
    target.buttonFavorite = null;
    target.buttonShare = null;
    target.textViewVotes = null;
    target.ratingBar = null;
    target.imageViewBackground = null;
    target.layoutNoQuotes = null;
    target.layoutQuotes = null;
    target.layoutShimmerQuote = null;

    // Detaching each listener removes the anonymous listener's hold on the fragment from views
    // that may still be referenced elsewhere.
    buttonPreviousView.setOnClickListener(null);
    buttonPreviousView = null;
    buttonNextView.setOnClickListener(null);
    buttonNextView = null;
    buttonVoteView.setOnClickListener(null);
    buttonVoteView = null;
    buttonFavoriteView.setOnClickListener(null);
    buttonFavoriteView = null;
    buttonShareView.setOnClickListener(null);
    buttonShareView = null;
  }
}
