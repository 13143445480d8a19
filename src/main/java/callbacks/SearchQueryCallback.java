package callbacks;

import android.view.animation.PathInterpolator;

import code.name.tingzaobaocom.adapter.song.PlaylistSongAdapter;
import code.name.tingzaobaocom.fragments.albums.OnlinePlaylistDetailsFragment;
import code.name.tingzaobaocom.fragments.playlists.PlaylistDetailsFragment;
import code.name.tingzaobaocom.model.Song;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import foldlistener.FoldChangeListener;

import foldobserver.FoldObserver;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import songs.SongAdapter;

import transitions.BaseTransition;
import transitions.BoundsTransition;
import transitions.TransitionRunner;

import kotlin.Unit;

/**
 * kind 0 filters an OnlinePlaylistDetailsFragment, 1 applies a new window layout through a
 * FoldObserver, and any other value filters a PlaylistDetailsFragment. target must be of the
 * matching type.
 */
public final class SearchQueryCallback implements FlowCollector {
    public final Object target;
    public final int kind;

    public SearchQueryCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // Shows the songs whose title or artist contains the query, or all songs for a blank query
                CharSequence query = (CharSequence) obj;
                OnlinePlaylistDetailsFragment onlinePlaylistDetailsFragment = (OnlinePlaylistDetailsFragment) this.target;
                if (!(query == null || kotlin.text.StringsKt.isBlank(query))) {
                    // Filters into a new list, so fragment.songs keeps the full playlist and a
                    // later blank query can restore it.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : onlinePlaylistDetailsFragment.songs) {
                        Song song = (Song) obj2;
                        if (kotlin.text.StringsKt.contains(song.getTitle(), query, true) || kotlin.text.StringsKt.contains(song.getArtistName(), query, true)) {
                            arrayList.add(obj2);
                        }
                    }
                    SongAdapter songAdapter = onlinePlaylistDetailsFragment.songAdapter;
                    if (songAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                        throw null;
                    }
                    songAdapter.swapDataSet(arrayList);
                } else {
                    SongAdapter songAdapter2 = onlinePlaylistDetailsFragment.songAdapter;
                    if (songAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
                        throw null;
                    }
                    songAdapter2.swapDataSet(onlinePlaylistDetailsFragment.songs);
                }
                // Called after the swap, so the empty state reflects the filtered list.
                onlinePlaylistDetailsFragment.checkIsEmpty();
                return Unit.INSTANCE;
            case 1:
                // Stores the new window layout on the sliding pane and relayouts it with an animated bounds change
                androidx.window.layout.f_2 layoutInfo = (androidx.window.layout.f_2) obj;
                FoldChangeListener listener = ((FoldObserver) this.target).listener;
                Object result = Unit.INSTANCE;
                // With no listener the layout is ignored.
                if (listener == null) {
                    result = null;
                } else {
                    androidx.slidingpanelayout.widget.b_2 slidingLayout = (androidx.slidingpanelayout.widget.b_2) listener.layout;
                    slidingLayout.B = layoutInfo;
                    BaseTransition transition = new BoundsTransition();
                    // 300 ms. The curve's control points (0.2, 0) and (0, 1) give a fast start and
                    // a long easing into the end.
                    transition.duration = 300L;
                    transition.interpolator = new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f);
                    // Begun before requestLayout, so the layout pass that follows is the change to
                    // animate.
                    TransitionRunner.beginDelayed(slidingLayout, transition);
                    slidingLayout.requestLayout();
                }
                // result is either Unit or null, never COROUTINE_SUSPENDED, so this always returns
                // Unit and the collector never suspends.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) this.target;
                PlaylistSongAdapter playlistSongAdapter = playlistDetailsFragment.playlistSongAdapter;
                if (playlistSongAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playlistSongAdapter");
                    throw null;
                }
                // A null query is passed through unchanged. How it is handled is left to filter.
                playlistSongAdapter.filter((CharSequence) obj);
                return Unit.INSTANCE;
        }
    }
}
