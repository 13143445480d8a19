/*
 * Collects values from a Kotlin flow and applies each one to a target object, with kind choosing
 * how. Query strings rebuild or filter a playlist page's song list. Folding-feature updates are
 * stored on a sliding pane, which is then laid out again with an animation. emit never suspends:
 * each branch does its work synchronously and returns Unit.
 */
package callbacks;

import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.animation.PathInterpolator;

import code.name.tingzaobaocom.adapter.song.PlaylistSongAdapter;
import code.name.tingzaobaocom.fragments.albums.OnlinePlaylistDetailsFragment;
import code.name.tingzaobaocom.fragments.playlists.PlaylistDetailsFragment;
import code.name.tingzaobaocom.model.Song;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import androidx.slidingpanelayout.widget.FoldChangeListener;

import androidx.slidingpanelayout.widget.FoldingFeatureObserver;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.window.layout.FoldingFeature;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import songs.SongAdapter;

import kotlin.Unit;

/**
 * kind 0 filters an OnlinePlaylistDetailsFragment, 1 applies a new folding feature through a
 * FoldingFeatureObserver, and any other value filters a PlaylistDetailsFragment. target must be of
 * the matching type.
 */
public final class SearchQueryCallback implements FlowCollector {
    /**
     * Cast in emit to the type that kind selects; the emitted values must match that kind as well,
     * or the casts throw.
     */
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
                // Emitted values that are not a CharSequence throw ClassCastException on the line
                // above.
                OnlinePlaylistDetailsFragment onlinePlaylistDetailsFragment = (OnlinePlaylistDetailsFragment) this.target;
                // Blank means null, empty or whitespace only, e.g. "  " restores the full list.
                if (!(query == null || kotlin.text.StringsKt.isBlank(query))) {
                    // A new list is built on every emission, so filtering never changes the
                    // fragment's songs list.
                    ArrayList arrayList = new ArrayList();
                    for (Object obj2 : onlinePlaylistDetailsFragment.songs) {
                        Song song = (Song) obj2;
                        // Matching ignores case and checks the title before the artist name, e.g.
                        // the query "love" keeps a song titled "Lovely".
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
                    // The blank branch passes the fragment's own songs list object to the adapter.
                    songAdapter2.swapDataSet(onlinePlaylistDetailsFragment.songs);
                }
                // Runs after either swap, so the empty state reflects the adapter's new contents.
                onlinePlaylistDetailsFragment.checkIsEmpty();
                return Unit.INSTANCE;
            case 1:
                // Stores the new folding feature on the sliding pane and relayouts it with an animated bounds change
                FoldingFeature foldingFeature = (FoldingFeature) obj;
                // The observer's listener is read on every emission, so a listener set or cleared
                // later takes effect on the next feature.
                FoldChangeListener listener = ((FoldingFeatureObserver) this.target).listener;
                Object result = Unit.INSTANCE;
                // With no listener the feature is ignored.
                if (listener == null) {
                    result = null;
                } else {
                    SlidingPaneLayout slidingLayout = listener.layout;
                    slidingLayout.foldingFeature = foldingFeature;
                    Transition transition = new ChangeBounds();
                    // The 300 ms ChangeBounds follows a cubic path with control points (0.2, 0)
                    // and (0, 1).
                    transition.setDuration(300L);
                    transition.setInterpolator(new PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f));
                    // beginDelayedTransition has to come before requestLayout so that the bounds
                    // change caused by the new layout is captured and animated.
                    TransitionManager.beginDelayedTransition(slidingLayout, transition);
                    slidingLayout.requestLayout();
                }
                // result is always Unit or null, never COROUTINE_SUSPENDED, so this returns Unit
                // in every case.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                PlaylistDetailsFragment playlistDetailsFragment = (PlaylistDetailsFragment) this.target;
                PlaylistSongAdapter playlistSongAdapter = playlistDetailsFragment.playlistSongAdapter;
                if (playlistSongAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playlistSongAdapter");
                    throw null;
                }
                // The query, which may be null, goes straight to the adapter's filter; unlike kind
                // 0, no blank check happens here.
                playlistSongAdapter.filter((CharSequence) obj);
                return Unit.INSTANCE;
        }
    }
}
