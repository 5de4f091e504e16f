/*
 * Implements the view side of the quotes screen. It gets a presenter injected in onCreate and
 * forwards button clicks and tab events to it. The presenter calls back through the
 * QuotesContract.View methods to switch layouts, fill in the quote, and show toasts and dialogs.
 * The fragment listens on the application's bus only while its view exists, and subclasses change
 * what is loaded by overriding getQuoteType and getIds.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.ceyleon.base.api.responses.Error;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.squareup.otto.Subscribe;
import com.tornetro.android.apps.bliqpro.R;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.Quote;
import com.tornetro.android.apps.bliqpro.app.ApplicationComponent;
import com.tornetro.android.apps.bliqpro.app.QuotesApplication;
import com.tornetro.android.apps.bliqpro.events.TabChangedEvent;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesManager;

import java.util.List;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The quotes tab: one quote at a time, with its votes and rating, and buttons to move, vote,
 * favorite and share.
 */
public class QuotesFragment extends Fragment implements QuotesContract.View {

    /**
     * setPackage with one of these sends the share only to that app. If that app is not installed,
     * startActivity throws and a toast is shown instead.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";

    /**
     * Package-private so the generated members injector, in the same package, can assign it.
     */
    @Inject
    QuotesPresenter presenter;

    /**
     * Package-private so the tests in this package can read the views.
     */
    TextView textViewQuotes;
    AppCompatButton buttonPrevious;
    AppCompatButton buttonNext;
    AppCompatButton buttonVote;
    AppCompatButton buttonFavorite;
    AppCompatButton buttonShare;
    TextView textViewVotes;
    RatingBar ratingBar;
    ImageView imageViewBackground;
    ViewGroup layoutNoQuotes;
    ViewGroup layoutQuotes;
    ShimmerFrameLayout layoutShimmerQuote;

    private Unbinder unbinder;

    /**
     * A hook read on every tab event together with getIds(); this class asks for all quotes.
     */
    protected QuotesManager.QuotesType getQuoteType() {
        return QuotesManager.QuotesType.ALL_QUOTES;
    }

    /**
     * Ids of the quotes to show; only the favorites tab limits them.
     */
    protected List<Integer> getIds() {
        return null;
    }

    /**
     * Here `this` has static type QuotesFragment, so the inject(QuotesFragment) overload is
     * chosen, even for a subclass, unless the subclass overrides this method.
     */
    public void injectFragment(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    /**
     * requireActivity() throws when the fragment is not attached, so call this only while it is
     * attached.
     */
    private QuotesApplication getApplication() {
        return (QuotesApplication) requireActivity().getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before init, because presenter is null until then.
        injectFragment(getApplication().getApplicationComponent());
        presenter.init(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_quotes, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering only once the view exists keeps bus events from reaching the presenter
        // before there are views to update. onDestroyView undoes the registration.
        getApplication().getBus().register(this);
        // The app opens on the first tab.
        onTabChanged(new TabChangedEvent(0));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getApplication().getBus().unregister(this);
        unbinder.unbind();
    }

    /**
     * Runs for every TabChangedEvent on the bus, and once directly when the view is created. The
     * type and ids are sent again on each call, but in this class only position 0 starts a load.
     * For example, selecting tab 1 sets ALL_QUOTES with null ids and loads nothing.
     */
    @Subscribe
    public void onTabChanged(TabChangedEvent tabChangedEvent) {
        presenter.setQuotesType(getQuoteType(), getIds());
        if (tabChangedEvent.getPosition() == 0) {
            presenter.loadQuotes();
        }
    }

    /**
     * Dispatches on the clicked view's id; any id not listed is ignored.
     */
    public void onButtonsClick(View view) {
        switch (view.getId()) {
            case R.id.buttonPrevious:
                presenter.buttonPreviousClick();
                break;
            case R.id.buttonNext:
                presenter.buttonNextClick();
                break;
            case R.id.buttonVote:
                presenter.buttonVoteClick();
                break;
            case R.id.buttonFavorite:
                presenter.buttonFavoriteClick();
                break;
            case R.id.buttonShare:
                presenter.buttonShareClick();
                break;
        }
    }

    /**
     * Shows one of the shimmer, the quote and the no-quotes layout.
     */
    private void show(View shown) {
        // Passing any view other than these three hides all of them. The shimmer animates only
        // while it is visible; for example, show(layoutQuotes) hides the other two layouts and
        // stops the animation.
        layoutShimmerQuote.setVisibility(shown == layoutShimmerQuote ? View.VISIBLE : View.GONE);
        layoutQuotes.setVisibility(shown == layoutQuotes ? View.VISIBLE : View.GONE);
        layoutNoQuotes.setVisibility(shown == layoutNoQuotes ? View.VISIBLE : View.GONE);
        if (shown == layoutShimmerQuote) {
            layoutShimmerQuote.startShimmerAnimation();
        } else {
            layoutShimmerQuote.stopShimmerAnimation();
        }
    }

    private void showMessage(String message) {
        // Switches to the no-quotes layout first. The next line assumes the layout's first child
        // is a TextView and throws ClassCastException if it is not.
        show(layoutNoQuotes);
        ((TextView) layoutNoQuotes.getChildAt(0)).setText(message);
    }

    private void showRating(Quote quote) {
        // R.string.votes takes the count as its argument, giving for example "1 votes" after the
        // first vote.
        textViewVotes.setText(getString(R.string.votes, quote.getVotes()));
        ratingBar.setRating(quote.getRating());
    }

    private void toast(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * preQuotesLoad and onQuotesLoad bracket a load: the shimmer shows while it runs and the quote
     * layout once it succeeds.
     */
    @Override
    public void preQuotesLoad() {
        show(layoutShimmerQuote);
    }

    @Override
    public void onQuotesLoad() {
        show(layoutQuotes);
    }

    /**
     * A failed load and an empty result both end in the no-quotes layout, showing either the
     * error's message or the no_quotes string.
     */
    @Override
    public void onQuotesLoadError(Error error) {
        showMessage(error.getMessage());
    }

    @Override
    public void onNoQuotesLoad() {
        showMessage(getString(R.string.no_quotes));
    }

    @Override
    public void onDisplayQuote(Quote quote, boolean isFavorite) {
        textViewQuotes.setText(quote.getText());
        showRating(quote);
        // The isFavorite argument picks the label, so moving to another quote resets it.
        buttonFavorite.setText(isFavorite ? R.string.favorite_on : R.string.favorite);
    }

    @Override
    public void onUserAddedQuoteToFavorite(Quote quote) {
        buttonFavorite.setText(R.string.favorite_on);
        toast(getString(R.string.favorite_added));
    }

    /**
     * Only OK calls the listener. Cancel has no handler, so the dialog just closes and nothing is
     * removed.
     */
    @Override
    public void preRemoveQuoteFromFavorite(final QuotesContract.QuoteRemovedListener quoteRemovedListener) {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.remove_favorite)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> quoteRemovedListener.onConfirmQuoteRemoved())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    @Override
    public void onQuoteRemovedFromFavorite() {
        buttonFavorite.setText(R.string.favorite);
        toast(getString(R.string.favorite_removed));
    }

    @Override
    public void onDisplayRatingDialog() {
        // Items are 0-based, so which + 1 is the rating; tapping the fourth item sends 4.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.vote)
                .setItems(R.array.ratings, (dialog, which) -> presenter.ratingDialogRatingClick(which + 1))
                .show();
    }

    /**
     * Replaces the shown count and stars with those of the quote passed in; after a first vote the
     * count goes from 0 to 1.
     */
    @Override
    public void onVoteForQuote(Quote quote) {
        showRating(quote);
        toast(getString(R.string.voted));
    }

    @Override
    public void onVoteForQuoteError(Error error) {
        toast(error.getMessage());
    }

    @Override
    public void onUserAlreadyVoted(int rating) {
        // The user's earlier rating fills the string; for example, 4 gives "You already voted for
        // this quote: 4 stars".
        toast(getString(R.string.already_voted, rating));
    }

    @Override
    public void onSocialShare(QuotesContract.ShareOption shareOption, Quote quote) {
        // The share carries only the quote text. FACEBOOK and TWITTER target one app by package,
        // and any other option is wrapped in the system chooser.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, quote.getText());
        if (shareOption == QuotesContract.ShareOption.FACEBOOK) {
            intent.setPackage(FACEBOOK_PACKAGE);
        } else if (shareOption == QuotesContract.ShareOption.TWITTER) {
            intent.setPackage(TWITTER_PACKAGE);
        } else {
            intent = Intent.createChooser(intent, getString(R.string.share));
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            toast(getString(R.string.app_not_found));
        }
    }

    @Override
    public void onSocialShare() {
        // The tapped index selects ShareOption.values()[which]. R.array.share_options must
        // therefore list the options in the enum's declaration order and have no more items than
        // the enum. For example, index 1 maps to TWITTER.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.share)
                .setItems(R.array.share_options,
                        (dialog, which) -> presenter.buttonShareClick(QuotesContract.ShareOption.values()[which]))
                .show();
    }
}
