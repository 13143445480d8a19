/*
 * Runs the second step of the article entrance once the toolbar has settled. It animates the title
 * in, displays the article and rebuilds the options menu. It then posts ArticleContentRevealAction
 * on the binding root, 180 ms later, for the scroll view and the two panels.
 */
package app.ui.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import bindings.ArticleDetailsBinding;

import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment;

public final class ArticleEntranceEndAction implements Runnable {
    public final ArticleDetailsFragment fragment;

    public final TextView title;

    public final float offset;

    public final NestedScrollView scrollView;

    public final LinearLayout panelA;

    public final LinearLayout panelB;

    public ArticleEntranceEndAction(ArticleDetailsFragment fragment, TextView title, float offset, NestedScrollView scrollView, LinearLayout panelA, LinearLayout panelB) {
        this.fragment = fragment;
        this.title = title;
        this.offset = offset;
        this.scrollView = scrollView;
        this.panelA = panelA;
        this.panelB = panelB;
    }

    @Override
    public final void run() {
        ArticleDetailsFragment fragment = this.fragment;
        TextView tvTitle = this.title;
        NestedScrollView scrollView = this.scrollView;
        LinearLayout panelA = this.panelA;
        LinearLayout panelB = this.panelB;

        // The title's start translation is recomputed as -0.2 × offset. This is the same value
        // ArticleEntranceAnimation set, so the title begins where it was left; with an offset of
        // 400, that is -80.
        ArticleDetailsFragment.animateIn(fragment, tvTitle, -this.offset * 0.2f, 0L, 30);

        fragment.displayArticle();

        // requireActivity throws if the fragment has been detached by the time this end action
        // fires.
        fragment.requireActivity().invalidateOptionsMenu();

        ArticleDetailsBinding binding = fragment.getBinding();
        ArticleContentRevealAction action = new ArticleContentRevealAction(scrollView, fragment, panelA, panelB);

        // Reveal the content shortly after the toolbar has settled.
        binding.root.postDelayed(action, 180L);
    }
}
