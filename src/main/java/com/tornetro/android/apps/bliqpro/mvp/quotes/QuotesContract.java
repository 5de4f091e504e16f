/*
 * MVP contract for the quotes screen. The Presenter receives user actions such as moving between
 * quotes, favoriting, voting, rating and sharing, and the View receives the outcomes, such as load
 * progress, the quote to display with its favorite flag, and voting errors.
 */
package com.tornetro.android.apps.bliqpro.mvp.quotes;

import com.ceyleon.base.api.responses.Error;
import com.ceyleon.base.base.BasePresenter;
import com.ceyleon.base.base.BaseView;
import com.tornetro.android.apps.bliqpro.api.reponses.quote.Quote;
import com.tornetro.android.apps.bliqpro.modules.quotes.QuotesManager;

import java.util.List;

public interface QuotesContract {

    interface View extends BaseView {

        void preQuotesLoad();

        void onQuotesLoad();

        void onQuotesLoadError(Error error);

        void onNoQuotesLoad();

        void onDisplayQuote(Quote quote, boolean isFavorite);

        void onUserAddedQuoteToFavorite(Quote quote);

        /**
         * The view receives a QuoteRemovedListener, whose single method onConfirmQuoteRemoved is
         * the hook for confirming the removal.
         */
        void preRemoveQuoteFromFavorite(QuoteRemovedListener quoteRemovedListener);

        void onQuoteRemovedFromFavorite();

        void onDisplayRatingDialog();

        void onVoteForQuote(Quote quote);

        void onVoteForQuoteError(Error error);

        /**
         * Receives the user's own stored rating when voting is refused because the user already voted.
         */
        void onUserAlreadyVoted(int rating);

        void onSocialShare(ShareOption shareOption, Quote quote);

        void onSocialShare();
        
    }

    interface Presenter extends BasePresenter<View> {

        void loadQuotes();

        void buttonNextClick();

        void buttonPreviousClick();

        void buttonFavoriteClick();

        void buttonVoteClick();

        void buttonShareClick();

        void buttonShareClick(ShareOption shareOption); // share with the specified application.

        void ratingDialogRatingClick(int rating);

        /**
         * The ids apply to favorite quotes; FavoriteQuotesFragment passes the result of
         * getPersistedFavoriteQuotesIds here.
         */
        void setQuotesType(QuotesManager.QuotesType quotesType,List<Integer> ids);

        List<Integer> getPersistedFavoriteQuotesIds();
    }

    /**
     * Target picked through buttonShareClick(ShareOption) and passed back in
     * onSocialShare(ShareOption, Quote).
     */
    enum ShareOption {
        FACEBOOK, TWITTER, OTHER
    }

    interface QuoteRemovedListener {
        void onConfirmQuoteRemoved();
    }
}
