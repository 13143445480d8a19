/*
 * Resets the article view for new content. It scrolls the binding's scroll view back to the top,
 * then shifts the given scroll view sideways by offset at 70% opacity and displays the article.
 * Finally it posts SwitchRunnable with kind 2, the view and the fragment on the binding root after
 * 100 ms.
 */
package app.ui.listeners;

import actions.SwitchRunnable;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import bindings.ArticleDetailsBinding;

import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment;

public final class ArticleScrollResetAction implements Runnable {
    public final ArticleDetailsFragment fragment;

    public final NestedScrollView scrollView;

    public final float offset;

    public ArticleScrollResetAction(ArticleDetailsFragment fragment, NestedScrollView scrollView, float offset) {
        this.fragment = fragment;
        this.scrollView = scrollView;
        this.offset = offset;
    }

    @Override
    public final void run() {
        ArticleDetailsFragment articleDetailsFragment = this.fragment;

        View scrollView = this.scrollView;
        // The scroll to the top happens before displayArticle, so the shown content starts at the
        // top of the view.
        articleDetailsFragment.getBinding().scrollView.scrollTo(0, 0);

        scrollView.setTranslationX(this.offset);
        scrollView.setAlpha(0.7f);

        articleDetailsFragment.displayArticle();

        ArticleDetailsBinding viewBinding = articleDetailsFragment.getBinding();
        SwitchRunnable action = new SwitchRunnable(scrollView, 2, articleDetailsFragment);

        // Posting on the binding root runs SwitchRunnable on the main thread no sooner than 100 ms
        // after this step.
        viewBinding.root.postDelayed(action, 100L);
    }
}
