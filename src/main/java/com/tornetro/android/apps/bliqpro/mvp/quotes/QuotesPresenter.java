/*
 * Mediates the quote screen. The view reports clicks, the presenter hands navigation and loading
 * to QuotesManager, and it answers through QuotesContract.View. The constructor gives the manager
 * its config, Retrofit and schedulers and registers this presenter as the manager's callback. Load
 * progress, each displayed quote and load failures therefore come back through the on… methods,
 * which forward them to the view. Votes are sent to the server through QuotesAPI, while the user's
 * votes and favorites are kept locally in DBFlow tables keyed by quote id. init must run before
 * any method that reaches the view.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import com.ceyleon.base.api.responses.Error;
import com.ceyleon.base.core.AppConfig;
import com.ceyleon.base.core.BaseUtils;
import com.ceyleon.base.core.events.ErrorReceiver;
import com.ceyleon.base.schedulers.BaseSchedulerProvider;
import com.tornetro.android.apps.bliqpro.api.QuotesAPI;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.Quote;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.QuoteResponse;
import com.tornetro.android.apps.bliqpro.app.Errors;
import com.tornetro.android.apps.bliqpro.db.tables.TFavoriteQuote;
import com.tornetro.android.apps.bliqpro.db.tables.TFavoriteQuote_Table;
import com.tornetro.android.apps.bliqpro.db.tables.TVotedQuote;
import com.tornetro.android.apps.bliqpro.db.tables.TVotedQuote_Table;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesManager;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesManagerCallback;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Observer;

public class QuotesPresenter implements QuotesContract.Presenter, QuotesManagerCallback {

  /**
   * Used both to build the QuotesAPI service and to turn failed vote calls into Error objects.
   */
  protected Retrofit retrofit;
  /**
   * Set only by init and null until then.
   */
  protected QuotesContract.View view;
  protected QuotesManager quotesManager;
  protected BaseSchedulerProvider schedulerProvider;

  @Inject
  public QuotesPresenter(Retrofit retrofit,
                         BaseSchedulerProvider baseSchedulerProvider,
                         AppConfig appConfig,
                         QuotesManager quotesManager) {
    this.retrofit = retrofit;
    quotesManager.setAppConfig(appConfig);
    quotesManager.setRetrofit(retrofit);
    quotesManager.setSchedulerProvider(baseSchedulerProvider);
    quotesManager.setCallback(this);

    this.quotesManager = quotesManager;
    this.schedulerProvider = baseSchedulerProvider;
  }

  @Override
  public void init(QuotesContract.View view) {
    this.view = view;
  }

  @Override
  public void loadQuotes() {
    quotesManager.loadQuotesFromService();
  }

  @Override
  public List<Integer> getPersistedFavoriteQuotesIds() {
    // Collects just the quote ids of the stored favorite rows, the form that QuotesManager.setIds
    // takes.
    List<TFavoriteQuote> favoriteQuotes = SQLite.select()
        .from(TFavoriteQuote.class)
        .queryList();

    List<Integer> finalIds = new ArrayList<>();
    for (TFavoriteQuote favoriteQuote : favoriteQuotes) {
      finalIds.add(favoriteQuote.getQuoteId());
    }

    return finalIds;
  }

  @Override
  public void buttonPreviousClick() {
    quotesManager.getPreviousQuote();
  }

  @Override
  public void buttonNextClick() {
    quotesManager.getNextQuote();
  }

  @Override
  public void buttonVoteClick() {
    // Without a current quote there is nothing to vote on. hasUserAlreadyVoted dereferences the
    // current quote, so this check must come before it.
    if (quotesManager.getCurrentQuote() == null) {
      view.onVoteForQuoteError(Errors.getNoQuotesFoundError());
      return;
    }

    // A stored row means a vote for this quote was already saved, so its saved rating is shown
    // instead of the rating dialog.
    TVotedQuote votedQuote = hasUserAlreadyVoted();
    if (votedQuote == null) {
      view.onDisplayRatingDialog();
    } else {
      view.onUserAlreadyVoted(votedQuote.getRating());
    }
  }

  @Override
  public void ratingDialogRatingClick(final int rating) {
    // Assumes a current quote exists, as buttonVoteClick checked before the dialog was shown. The
    // request runs on the computation scheduler and results are delivered on the UI scheduler,
    // because the callbacks touch the view.
    retrofit.create(QuotesAPI.class).voteQuote(quotesManager.getCurrentQuote().getId(),
        rating)
        .subscribeOn(schedulerProvider.computation())
        .observeOn(schedulerProvider.ui())
        .subscribe(new Observer<Response<QuoteResponse>>() {

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            // formatError sorts the failure into an application, unknown or network error; all
            // three reach the view the same way.
            BaseUtils.ErrorUtil.formatError(e, retrofit, new ErrorReceiver() {
              @Override
              public void onApplicationError(Error error) {
                view.onVoteForQuoteError(error);
              }

              @Override
              public void onUnknownError(Error error) {
                view.onVoteForQuoteError(error);
              }

              @Override
              public void onNetworkError(Error error) {
                view.onVoteForQuoteError(error);
              }
            });
          }

          @Override
          public void onNext(Response<QuoteResponse> response) {
            // A non-successful HTTP response arrives here rather than in onError. It is wrapped in
            // HttpException so it goes through the same error formatting.
            if (!response.isSuccessful()) {
              onError(new HttpException(response));
              return;
            }
            // The returned quote carries updated rating and vote totals, which replace the
            // manager's values for the current quote.
            Quote quote = response.body().getQuote();
            view.onVoteForQuote(quote);

            quotesManager.setCurrentQuoteRating(quote.getRating(), quote.getVotes());

            // The local record stores the rating this user picked, not the rating from the
            // response. A later vote click then reports the user's own choice.
            TVotedQuote votedQuote = new TVotedQuote();
            votedQuote.setQuoteId(quote.getId());
            votedQuote.setRating(rating);
            votedQuote.save();
          }
        });
  }

  /**
   * Returns the saved vote row for the current quote, or null if there is none. The current quote
   * must be non-null.
   */
  private TVotedQuote hasUserAlreadyVoted() {
    return SQLite.select()
        .from(TVotedQuote.class)
        .where(TVotedQuote_Table.quoteId.is(quotesManager.getCurrentQuote().getId()))
        .querySingle();
  }

  @Override
  public void buttonFavoriteClick() {
    if (quotesManager.getCurrentQuote() == null) {
      view.onNoQuotesLoad();
      return;
    }
    // A found row means the quote is already a favorite, so the click offers removal; otherwise it
    // adds the quote.
    final TFavoriteQuote favoriteQuote = isAlreadyAFavoriteQuote();
    final Quote quote = quotesManager.getCurrentQuote();
    if (favoriteQuote != null) {

      // Removal waits for the view to confirm through this listener; nothing is deleted unless
      // confirmation arrives.
      view.preRemoveQuoteFromFavorite(new QuotesContract.QuoteRemovedListener() {
        @Override
        public void onConfirmQuoteRemoved() {
          // The row is deleted before the ids are reloaded from the table, so the list handed to
          // the manager no longer contains this quote.
          favoriteQuote.delete();

          quotesManager.setIds(getPersistedFavoriteQuotesIds());
          quotesManager.removeQuote(quote);

          view.onQuoteRemovedFromFavorite();
        }
      });
    } else {
      // Adding only writes the row and notifies the view; the manager's id list is not updated on
      // this path.
      TFavoriteQuote newFavorite = new TFavoriteQuote();
      newFavorite.setQuoteId(quote.getId());
      newFavorite.save();

      view.onUserAddedQuoteToFavorite(quote);
    }
  }

  @Override
  public void buttonShareClick() {
    if (quotesManager.getCurrentQuote() == null) {
      view.onNoQuotesLoad();
      return;
    }
    view.onSocialShare();
  }

  /**
   * Second step of sharing, after the view has let the user choose an option. It passes the
   * current quote without checking it for null again.
   */
  @Override
  public void buttonShareClick(QuotesContract.ShareOption shareOption) {
    view.onSocialShare(shareOption, quotesManager.getCurrentQuote());
  }

  private TFavoriteQuote isAlreadyAFavoriteQuote() {
    return SQLite.select()
        .from(TFavoriteQuote.class)
        .where(TFavoriteQuote_Table.quoteId.is(quotesManager.getCurrentQuote().getId()))
        .querySingle();
  }

  @Override
  public void onPostQuotesLoad() {
    view.onQuotesLoad();
  }

  @Override
  public void onPreQuotesLoad() {
    view.preQuotesLoad();
  }

  @Override
  public void onQuoteLoad(Quote quote) {
    // Each loaded quote is looked up in the favorites table so the view can show whether it is
    // already a favorite.
    TFavoriteQuote favoriteQuote = SQLite.select()
        .from(TFavoriteQuote.class)
        .where(TFavoriteQuote_Table.quoteId.is(quote.getId()))
        .querySingle();
    view.onDisplayQuote(quote, favoriteQuote != null);
  }

  @Override
  public void onNoQuotesLoad() {
    view.onNoQuotesLoad();
  }

  @Override
  public void onQuotesLoadFromServiceFailure(Error error) {
    view.onQuotesLoadError(error);
  }

  /**
   * Only stores the type and id list on the manager; loading is started separately by loadQuotes.
   */
  @Override
  public void setQuotesType(QuotesManager.QuotesType quotesType, List<Integer> ids) {
    quotesManager.setQuotesType(quotesType);
    quotesManager.setIds(ids);
  }
}
