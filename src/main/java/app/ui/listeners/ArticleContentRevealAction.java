/*
 * Runs a kind 2 SwitchRunnable directly on the calling thread for each of the three views in turn.
 * The three 300 ms animations therefore start together, and each one skips itself if the
 * fragment's view is already gone.
 */
package app.ui.listeners;

import actions.SwitchRunnable;

import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment;

// Reveals the article: the scroll view and both panels return to rest.
public final class ArticleContentRevealAction implements Runnable {
    public final NestedScrollView scrollView;
    public final ArticleDetailsFragment fragment;
    public final LinearLayout panelA;
    public final LinearLayout panelB;

    public ArticleContentRevealAction(NestedScrollView scrollView, ArticleDetailsFragment fragment, LinearLayout panelA, LinearLayout panelB) {
        this.scrollView = scrollView;
        this.fragment = fragment;
        this.panelA = panelA;
        this.panelB = panelB;
    }

    @Override
    public final void run() {
        // run is called directly rather than posted, so each animation starts at once.
        new SwitchRunnable(scrollView, 2, fragment).run();
        new SwitchRunnable(panelA, 2, fragment).run();
        new SwitchRunnable(panelB, 2, fragment).run();
    }
}
