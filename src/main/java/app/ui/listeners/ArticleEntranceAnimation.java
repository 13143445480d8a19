/*
 * Runs the first step of an article screen's entrance. Every view is moved to a hidden start pose,
 * and then only the toolbar is animated back into place. When the toolbar finishes, its end action
 * passes the title, the scroll view and both panels to ArticleEntranceEndAction. The same offset
 * sets the horizontal start positions of both the title and the scroll view.
 */
package app.ui.listeners;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment;

import com.google.android.material.appbar.MaterialToolbar;

// Prepares the article views for their entrance and slides the toolbar in first.
public final class ArticleEntranceAnimation implements Runnable {
    public final MaterialToolbar toolbar;

    public final TextView title;

    /**
     * Horizontal distance that the start poses scale from. The title starts at -0.2 × offset and
     * the scroll view at +0.15 × offset, so an offset of 400 puts them at -80 and +60 pixels.
     */
    public final float offset;

    public final NestedScrollView scrollView;

    public final LinearLayout panelA;

    public final LinearLayout panelB;

    public final ArticleDetailsFragment fragment;

    public ArticleEntranceAnimation(MaterialToolbar toolbar, TextView title, float offset, NestedScrollView scrollView, LinearLayout panelA, LinearLayout panelB, ArticleDetailsFragment fragment) {
        this.toolbar = toolbar;
        this.title = title;
        this.offset = offset;
        this.scrollView = scrollView;
        this.panelA = panelA;
        this.panelB = panelB;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        View toolbar = this.toolbar;
        TextView title = this.title;
        NestedScrollView scrollView = this.scrollView;
        LinearLayout panelA = this.panelA;
        LinearLayout panelB = this.panelB;
        ArticleDetailsFragment fragment = this.fragment;

        // The toolbar is lifted by its own measured height, so it starts just above its slot. If
        // this runs before layout, getHeight is 0 and the toolbar only fades in.
        toolbar.setTranslationY(-toolbar.getHeight());
        toolbar.setAlpha(0.7f);

        float offset = this.offset;
        title.setTranslationX(-offset * 0.2f);
        title.setAlpha(0.0f);

        scrollView.setTranslationX(0.15f * offset);
        scrollView.setAlpha(0.0f);
        scrollView.setScaleX(0.95f);
        scrollView.setScaleY(0.95f);

        // Both panels start 50 pixels below their place and fully transparent. They are not
        // animated here; they are handed on through the end action for a later reveal.
        panelA.setTranslationY(50.0f);
        panelA.setAlpha(0.0f);

        panelB.setTranslationY(50.0f);
        panelB.setAlpha(0.0f);

        // An overshoot tension of 0.8 makes the toolbar pass its rest position slightly before it
        // settles. withLayer draws the toolbar on a hardware layer for the 280 ms. The title, the
        // content and the panels stay hidden until the end action runs.
        toolbar.animate()
                .translationY(0.0f)
                .alpha(1.0f)
                .setDuration(280L)
                .setInterpolator(new OvershootInterpolator(0.8f))
                .withLayer()
                .withEndAction(new ArticleEntranceEndAction(fragment, title, offset, scrollView, panelA, panelB))
                .start();
    }
}
