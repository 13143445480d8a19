/*
 * Builds the home screen: a toolbar with a tinted title and menu, a slide carousel of articles,
 * four shortcut buttons and a RecyclerView of sections fed by the shared viewModel. onViewCreated
 * wires everything up and starts a coroutine that fills the carousel from a fresh cache, then the
 * network, then an expired cache, hiding the carousel if all three yield nothing. The view binding
 * is held only between onViewCreated and onDestroyView, so every later callback reaches it through
 * a null check. onResume and onPause start and stop the carousel's auto-scroll, and onResume also
 * asks the viewModel to reload the home sections.
 */
package code.name.tingzaobaocom.fragments.home

import home.HomeBinding
import home.HomeClickListener
import androidx.lifecycle.lifecycleScope
import code.name.tingzaobaocom.R
import code.name.tingzaobaocom.databinding.FragmentHomeBinding
import code.name.tingzaobaocom.dialogs.CreatePlaylistDialog
import code.name.tingzaobaocom.dialogs.ImportPlaylistDialog
import code.name.tingzaobaocom.fragments.ReloadType
import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment
import code.name.tingzaobaocom.model.OnlineArticle
import code.name.tingzaobaocom.network.ArticleRepository
import code.name.tingzaobaocom.network.slideImgArticleList
import code.name.tingzaobaocom.util.ArticleCache
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.doOnNextLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import menutint.MenuTintHelper
import adapters.HomeAdapter
import kotlinx.coroutines.launch
import transitions.AxisTransition
import scrolling.ScrollHelper
import helpers.DimenHelper
import helpers.HtmlHelper
import toolbarcolor.ToolbarColorUtil
import themes.ColorHelper
import themes.ThemeResolver
import menuprepare.ToolbarMenuHelper

class HomeFragment : AbsMainActivityFragment(R.layout.fragment_home), ScrollHelper {
    /**
     * Set in onViewCreated and cleared in onDestroyView; callbacks and the coroutine use binding?.
     * so work arriving after the view is gone is skipped rather than crashing.
     */
    private var binding: HomeBinding? = null
    /**
     * These two fields live on the fragment, not the view, so when the view is recreated with
     * loaded articles, onViewCreated reuses slideArticles instead of fetching again.
     */
    private var slideArticlesLoaded = false
    private val articleRepository = ArticleRepository(1)
    private var slideArticles = listOf<OnlineArticle>()

    /**
     * Only sets the margin when the player is visible and never resets it to zero, so a margin set
     * earlier stays after the player hides.
     */
    private fun updateBottomMargin() {
        // 根据播放控制器的可见性调整底部间距
        binding?.let { binding ->
            if (mainActivity.isPlayerVisible()) {
                val params = binding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = DimenHelper.toPixel(this, R.dimen.mini_player_height)
                binding.recyclerView.layoutParams = params
            }
        }
    }

    /**
     * The exit transition targets only CoordinatorLayout views, so other views leave without the
     * axis animation; onResume later clears exitTransition again.
     */
    fun setupExitTransitions() {
        // 设置退出转场动画
        exitTransition = AxisTransition(0, true).apply {
            // 转场只作用于CoordinatorLayout
            addTarget(CoordinatorLayout::class.java)
        }

        // 设置重入转场动画
        reenterTransition = AxisTransition(0, false)
    }

    /**
     * Inflates the shared home menu, removes three items this screen does not offer, and promotes
     * sync to the toolbar when there is room; tinting is skipped if the view is already destroyed.
     */
    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_home, menu)
        menu.removeItem(R.id.action_sleep_timer)
        menu.removeItem(R.id.action_settings)
        menu.removeItem(R.id.action_trash)
        menu.findItem(R.id.action_sync).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        binding?.let { binding ->
            MenuTintHelper.tintMenu(
                requireContext(),
                binding.toolbar,
                menu,
                ToolbarColorUtil.getColor(binding.toolbar)
            )
        }
    }

    override fun onPrepareMenu(menu: Menu) {
        binding?.let { binding ->
            val activity = requireActivity()
            ToolbarMenuHelper.prepare(ThemeResolver.resolve(activity), activity, binding.toolbar)
        }
    }

    /**
     * Each handled id opens a destination or dialog, but the method returns false in every case.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_sync -> {
                NavHostFragment.findNavController(this@HomeFragment).navigate(R.id.playlistSyncFragment, null, navOptions, null)
            }

            R.id.action_new_playlist -> {
                val songs = emptyList<Any>()
                CreatePlaylistDialog().apply {
                    // The playlist dialog receives an empty song list under extra_songs, so it
                    // starts with no songs.
                    arguments = bundleOf("extra_songs" to songs)
                }.show(childFragmentManager, "ShowCreatePlaylistDialog")
            }

            R.id.action_import_playlist -> {
                ImportPlaylistDialog().show(childFragmentManager, "ImportPlaylist")
            }
        }
        return false
    }

    /**
     * Scrolls the content container to the origin and expands the app bar, so the collapsed title
     * area is shown again.
     */
    override fun scrollToTop() {
        binding?.let { binding ->
            binding.container.scrollTo(0, 0)
            binding.appBarLayout.setExpanded(true)
        }
    }

    override fun onResume() {
        super.onResume()
        updateBottomMargin()
        // Runs on every resume, so returning to this screen always requests fresh home sections
        // from the viewModel.
        viewModel.forceReload(ReloadType.HomeSections)
        exitTransition = null

        // 恢复自动轮播
        binding?.let { binding ->
            binding.homeImageLayout.also {
                it.autoScrollEnabled = true
                // Auto-scroll is only restarted when slides exist; before the coroutine delivers
                // articles, the flag is set but nothing scrolls.
                if (it.slides.isNotEmpty()) {
                    it.startAutoScroll() // 重新启动自动轮播
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // 暂停自动轮播
        binding?.let { binding ->
            binding.homeImageLayout.also {
                it.autoScrollEnabled = false
                // Removing the pending runnable stops a carousel tick from firing while the
                // fragment is paused; onResume posts it again.
                if (it.autoScrollRunnable != null) {
                    it.autoScrollHandler.removeCallbacks(it.autoScrollRunnable!!)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化视图绑定
        binding = HomeBinding(FragmentHomeBinding.bind(view))
        // The toolbar must be the support action bar before clearTitle and before the menu
        // callbacks tint it.
        mainActivity.setSupportActionBar(binding!!.toolbar)

        mainActivity.supportActionBar?.clearTitle()

        // 设置转场动画
        enterTransition = AxisTransition().addTarget(binding!!.contentContainer)

        // 设置重入转场动画
        reenterTransition = AxisTransition().addTarget(binding!!.contentContainer)

        // 调整底部间距
        updateBottomMargin()

        // 设置适配器和布局管理器
        binding!!.recyclerView.apply {
            layoutManager = LinearLayoutManager(mainActivity)
            adapter = HomeAdapter(mainActivity)
        }

        // 显示轮播加载状态
        binding!!.homeImageLayout.isLoading = true
        binding!!.homeImageLayout.updateLoadingState()

        // 设置按钮点击监听器
        binding!!.firstButton.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
        binding!!.secondButton.setOnClickListener(HomeClickListener(this@HomeFragment, 2))
        binding!!.thirdButton.setOnClickListener(HomeClickListener(this@HomeFragment, 3))
        binding!!.fourthButton.setOnClickListener(HomeClickListener(this@HomeFragment, 4))

        // 观察LiveData
        viewModel.items.observe(viewLifecycleOwner) {
            // 首页不处理此列表
        }

        // Each emission replaces the adapter's sections and refreshes it; if the binding is gone
        // or the adapter is not a HomeAdapter, the update is dropped.
        viewModel.homeSections.observe(viewLifecycleOwner) { list ->
            (binding?.recyclerView?.adapter as? HomeAdapter)?.let { adapter ->
                adapter.sections = list
                adapter.refresh()
            }
        }

        // 设置标题栏导航点击
        binding!!.toolbar.setNavigationOnClickListener(HomeClickListener(this@HomeFragment, 0))

        // 设置带颜色的标题
        val colorAccent = ColorHelper.accentColor(this)
        // The accent is masked with 0xFFFFFF to drop the alpha byte and printed as six hex digits,
        // e.g. 0xFF2196F3 becomes #2196F3, which is inserted into the font color of the second
        // half of the title.
        val titleText = String.format(
            "早报<font color=%s>中文网</font>",
            String.format("#%06X", 0xFFFFFF and colorAccent)
        )

        binding!!.appBarLayout.setTitle(HtmlHelper.fromHtml(titleText))

        // ── 加载轮播文章 ──
        if (!slideArticlesLoaded || slideArticles.isEmpty()) {
            // 显示加载状态
            binding!!.homeImageLayout.also {
                it.isLoading = true
                it.updateLoadingState()
            }

            // 启动协程加载最新文章
            lifecycleScope.launch {
                try {
                    // 先尝试使用缓存数据
                    val cachedArticles = ArticleCache.getCachedArticles(ignoreExpiration = false)
                    // A cache read with ignoreExpiration false that returns a non-empty list wins,
                    // and the return skips the network entirely.
                    if (cachedArticles != null && cachedArticles.isNotEmpty()) {
                        slideArticles = cachedArticles
                        slideArticlesLoaded = true
                        binding?.homeImageLayout?.setSlideArticles(cachedArticles)
                        return@launch
                    }

                    // 如果没有有效缓存，从网络加载
                    try {
                        // lifecycleScope follows the fragment, not its view, so the view may be
                        // destroyed by the time this returns; hence binding?. on every UI call
                        // below.
                        slideArticles = articleRepository.slideImgArticleList()
                        if (slideArticles.isNotEmpty()) {
                            slideArticlesLoaded = true
                            binding?.homeImageLayout?.setSlideArticles(slideArticles)
                        } else {
                            Log.w("HomeFragment", "没有获取到轮播文章")
                            binding?.homeImageLayout?.isVisible = false
                        }
                    } catch (e: Exception) {
                        // 记录加载失败的详细信息
                        Log.e("HomeFragment", "加载轮播文章失败: ${e.message}", e)

                        // 有缓存数据（即使已过期）则使用缓存，否则隐藏轮播
                        val fallbackCache = ArticleCache.getCachedArticles(ignoreExpiration = true)
                        // On network failure, a cache read with ignoreExpiration true is tried;
                        // with no usable list at all, the carousel is hidden and
                        // slideArticlesLoaded stays false, so the next onViewCreated tries again.
                        if (fallbackCache != null && fallbackCache.isNotEmpty()) {
                            Log.d("HomeFragment", "使用过期的缓存数据")
                            slideArticles = fallbackCache
                            slideArticlesLoaded = true
                            binding?.homeImageLayout?.setSlideArticles(fallbackCache)
                        } else {
                            binding?.homeImageLayout?.isVisible = false
                        }
                    }
                } catch (e: Exception) {
                    // Catches failures outside the network call, such as the first cache read, and
                    // hides the carousel.
                    Log.e("HomeFragment", "加载轮播文章时发生异常: ${e.message}", e)
                    binding?.homeImageLayout?.isVisible = false
                }
            }
        } else {
            // 已经有数据，直接显示
            binding!!.homeImageLayout.setSlideArticles(slideArticles)
        }

        // 设置轮播文章点击监听器
        binding!!.homeImageLayout.setOnArticleClickListener { article ->
            NavHostFragment.findNavController(this@HomeFragment).navigate(
                R.id.articleDetailFragment,
                bundleOf(
                    "extra_article_url" to article.url,
                    "extra_article_title" to article.title
                ),
                null,
                null
            )
        }

        // Holds the enter transition until the view's first pre-draw, so it runs on the laid-out
        // view.
        postponeEnterTransition()

        // 预绘制时开始延迟的进入转场
        view.doOnPreDraw { startPostponedEnterTransition() }

        // 设置按钮文本一致高度
        fun equalizeButtonLines() {
            // Gives all four buttons the largest line count among them, so their labels share one
            // height; e.g. counts 1, 2, 1, 3 make every button three lines.
            binding?.let { binding ->
                val buttons = listOf(
                    binding.fourthButton,
                    binding.firstButton,
                    binding.secondButton,
                    binding.thirdButton
                )
                val maxLines = buttons.maxOfOrNull { button ->
                    val lines = button.lineCount
                    lines
                } ?: 1
                buttons.forEach { button ->
                    button.setLines(maxLines)
                }
            }
        }

        // lineCount is only meaningful after layout, so the equalizing runs now if the view is
        // already laid out with no layout pending, and otherwise after the next layout pass.
        if (view.isLaidOut && !view.isLayoutRequested) {
            equalizeButtonLines()
        } else {
            view.doOnNextLayout { equalizeButtonLines() }
        }
    }
}
