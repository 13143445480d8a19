/*
 * On each full data change, re-evaluates the empty state of one fragment, with kind picking which
 * of seven fragment types to cast to. Kinds 0, 2 and 3 delegate to the fragment's own
 * checkIsEmpty. The backup, genre, playlist and search kinds show or hide views themselves, based
 * on the adapter's item count. Only onChanged is overridden, so item-range notifications leave the
 * views untouched.
 */
package callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import backupadapter.BackupAdapter;

import code.name.tingzaobaocom.adapter.song.PlaylistSongAdapter;
import code.name.tingzaobaocom.fragments.albums.OnlinePlaylistDetailsFragment;
import code.name.tingzaobaocom.fragments.backup.BackupFragment;
import code.name.tingzaobaocom.fragments.base.AbsRecyclerViewFragment;
import code.name.tingzaobaocom.fragments.folder.FoldersFragment;
import code.name.tingzaobaocom.fragments.genres.GenreDetailsFragment;
import code.name.tingzaobaocom.fragments.playlists.PlaylistDetailsFragment;
import code.name.tingzaobaocom.fragments.search.SearchFragment;
import code.name.tingzaobaocom.views.insets.InsetsRecyclerView;

import com.google.android.material.textview.MaterialTextView;

import databinding.BackupBinding;
import databinding.DetailContentBinding;
import databinding.ListDetailsBinding;
import databinding.SearchBinding;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import search.SearchAdapter;

import songs.SongAdapter;

import units.DimensionUtil;

// Updates a fragment's list and empty-state views whenever its adapter's data changes
public final class EmptyStateUpdater extends RecyclerView.AdapterDataObserver {
    /**
     * Cast on each call to the type that kind selects; a mismatch throws ClassCastException.
     */
    public final Fragment fragment;
    public final int kind;

    public EmptyStateUpdater(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Called on the main thread by RecyclerView's observer mechanism whenever the adapter reports
     * a full data change.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
    public final void onChanged() {
        switch (this.kind) {
            case 0:
                OnlinePlaylistDetailsFragment onlinePlaylistDetailsFragment = (OnlinePlaylistDetailsFragment) this.fragment;
                onlinePlaylistDetailsFragment.checkIsEmpty();
                break;
            case 1:
                // Title and list are shown only while there are backups
                BackupFragment backupFragment = (BackupFragment) this.fragment;
                BackupAdapter backupAdapter = backupFragment.backupAdapter;
                // Hidden only when an adapter exists and holds zero items. A null adapter still
                // shows the title and list.
                if (!(backupAdapter != null && backupAdapter.items.size() == 0)) {
                    BackupBinding binding = backupFragment.binding;
                    // The backup view must still be attached; checkNotNull throws if the binding
                    // was cleared.
                    Intrinsics.checkNotNull(binding);
                    binding.titleText.setVisibility(View.VISIBLE);
                    BackupBinding binding2 = backupFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.recyclerView.setVisibility(View.VISIBLE);
                } else {
                    BackupBinding binding3 = backupFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.titleText.setVisibility(View.GONE);
                    BackupBinding binding4 = backupFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.recyclerView.setVisibility(View.GONE);
                }
                break;
            case 2:
                ((AbsRecyclerViewFragment) this.fragment).checkIsEmpty();
                break;
            case 3:
                ((FoldersFragment) this.fragment).checkIsEmpty();
                break;
            case 4:
                GenreDetailsFragment genreDetailsFragment = (GenreDetailsFragment) this.fragment;
                // The float from DimensionUtil.dpToPx for 52 is truncated to int and set as
                // bottom-only padding, which also resets the list's top, left and right padding to
                // 0.
                int bottomPadding = (int) DimensionUtil.dpToPx(genreDetailsFragment, 52.0f);
                ListDetailsBinding genreBinding = genreDetailsFragment.binding;
                Intrinsics.checkNotNull(genreBinding);
                ((InsetsRecyclerView) genreBinding.recyclerView).setPadding(0, 0, 0, bottomPadding);
                ListDetailsBinding genreBinding2 = genreDetailsFragment.binding;
                Intrinsics.checkNotNull(genreBinding2);
                // U+1F631, the "face screaming in fear" emoji
                char[] chars = Character.toChars(128561);
                Intrinsics.checkNotNullExpressionValue(chars, "toChars(...)");
                // The code point lies above U+FFFF, so toChars returns a surrogate pair and the
                // text has length 2.
                String str = new String(chars);
                ((MaterialTextView) genreBinding2.contentView).setText(str);
                ListDetailsBinding genreBinding3 = genreDetailsFragment.binding;
                Intrinsics.checkNotNull(genreBinding3);
                LinearLayout empty = (LinearLayout) genreBinding3.empty;
                Intrinsics.checkNotNullExpressionValue(empty, "empty");
                // songAdapter must be assigned before any change notification arrives, or this
                // throws.
                SongAdapter songAdapter = genreDetailsFragment.songAdapter;
                if (songAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                    throw null;
                }
                // The empty view is visible only at zero items, e.g. 3 songs hide it and 0 shows
                // it.
                empty.setVisibility(songAdapter.getItemCount() != 0 ? View.GONE : View.VISIBLE);
                break;
            case 5:
                PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) this.fragment;
                // A null binding skips the whole update silently, unlike the backup, genre and
                // search kinds, which throw.
                if (playlistDetailsFragment.binding != null) {
                    // The same playlistSongAdapter field is read as a SongAdapter for the size
                    // check and again as a PlaylistSongAdapter for the filter fields below.
                    SongAdapter adapter = playlistDetailsFragment.playlistSongAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("playlistSongAdapter");
                        throw null;
                    }
                    if (adapter.dataSet.size() != 0) {
                        DetailContentBinding playlistBinding = playlistDetailsFragment.binding;
                        Intrinsics.checkNotNull(playlistBinding);
                        playlistBinding.emptyContainer.setVisibility(View.GONE);
                    } else {
                        DetailContentBinding playlistBinding2 = playlistDetailsFragment.binding;
                        Intrinsics.checkNotNull(playlistBinding2);
                        playlistBinding2.emptyContainer.setVisibility(View.VISIBLE);
                        // In this branch dataSet is empty, so the message depends on isFiltered
                        // and allSongs. For example, a filter that matches none of 5 songs picks
                        // the first string, and an empty playlist picks the second.
                        PlaylistSongAdapter playlistSongAdapter = playlistDetailsFragment.playlistSongAdapter;
                        if (playlistSongAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("playlistSongAdapter");
                            throw null;
                        }
                        // A different message when a filter hides songs that the playlist has
                        if (playlistSongAdapter.dataSet.size() > 0 || (playlistSongAdapter.isFiltered && playlistSongAdapter.allSongs.size() > 0)) {
                            DetailContentBinding playlistBinding3 = playlistDetailsFragment.binding;
                            Intrinsics.checkNotNull(playlistBinding3);
                            String string = playlistDetailsFragment.getString(2131952110);
                            playlistBinding3.emptyText.setText(string);
                        } else {
                            DetailContentBinding playlistBinding4 = playlistDetailsFragment.binding;
                            Intrinsics.checkNotNull(playlistBinding4);
                            String string2 = playlistDetailsFragment.getString(2131952111);
                            playlistBinding4.emptyText.setText(string2);
                        }
                    }
                }
                break;
            default:
                // The empty text shows only while the search adapter holds no results, e.g. 0
                // results show it and 1 or more hide it.
                SearchFragment searchFragment = (SearchFragment) this.fragment;
                SearchBinding binding5 = searchFragment.binding;
                Intrinsics.checkNotNull(binding5);
                MaterialTextView materialTextView = (MaterialTextView) binding5.empty;
                Intrinsics.checkNotNullExpressionValue(materialTextView, "empty");
                SearchAdapter searchAdapter = searchFragment.searchAdapter;
                if (searchAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                    throw null;
                }
                materialTextView.setVisibility(searchAdapter.dataSet.size() >= 1 ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
