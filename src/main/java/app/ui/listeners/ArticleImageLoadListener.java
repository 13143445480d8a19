/*
 * Listens to an article image load. On either outcome the progress bar is hidden, and on failure a
 * short toast with a fixed message is also shown, using the fragment's context.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import code.name.tingzaobaocom.fragments.articles.ArticleDetailsFragment;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import loading.LoadListener;

import targets.ImageTarget;

public final class ArticleImageLoadListener implements LoadListener {
    public final ProgressBar progressBar;

    public final ArticleDetailsFragment fragment;

    public ArticleImageLoadListener(ProgressBar progressBar, ArticleDetailsFragment fragment) {
        this.progressBar = progressBar;
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Object resource, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        this.progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final void onLoadFailed(GlideException glideException) {
        this.progressBar.setVisibility(View.GONE);
        // requireContext throws if the fragment has been detached before the load fails, so the
        // toast needs an attached fragment.
        Toast.makeText(this.fragment.requireContext(), "图片加载失败", Toast.LENGTH_SHORT).show();
    }
}
