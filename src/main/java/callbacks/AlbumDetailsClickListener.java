/*
 * One click listener class serves four controls of the album details page, and kind chooses the
 * action. Kind 0 opens the artist page, 1 plays the album's songs in order, 2 plays them shuffled,
 * and any other value expands or collapses the about text. Each branch reads the fragment's album
 * or binding at the moment of the click. A click that arrives before those are set, or after the
 * binding is cleared, throws instead of acting.
 */
package callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigatorExtrasKt;

import code.name.tingzaobaocom.R;
import code.name.tingzaobaocom.fragments.albums.AlbumDetailsFragment;
import code.name.tingzaobaocom.model.Album;

import databinding.AlbumContentBinding;
import databinding.AlbumDetailsBinding;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import playback.PlayerRemote;

public final class AlbumDetailsClickListener implements View.OnClickListener {
    /**
     * Fragment whose useAlbumArtist flag, album and binding are read on every click, never copied
     * at construction.
     */
    public final AlbumDetailsFragment fragment;
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 falls to the about-text
     * toggle.
     */
    public final int kind;

    public AlbumDetailsClickListener(AlbumDetailsFragment albumDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = albumDetailsFragment;
    }

    /**
     * Because state is read on each call, a later change to the fragment's album or flag takes
     * effect on the next click without a new listener.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String albumArtistText;
        String artistIdText;
        AlbumDetailsFragment albumDetailsFragment = this.fragment;
        switch (kind) {
            case 0:
                // Opens the artist page, keyed either by album artist name or by artist id,
                // with the clicked view as the shared element
                if (albumDetailsFragment.useAlbumArtist) {
                    NavController navController = Navigation.findNavController(albumDetailsFragment.requireActivity(), R.id.fragment_container);
                    Album album = albumDetailsFragment.album;
                    // album is a late-initialized property; null means it was never assigned, and
                    // the click ends in UninitializedPropertyAccessException instead of
                    // navigating.
                    if (album == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("album");
                        throw null;
                    }
                    String artistName = album.getAlbumArtist();
                    Bundle bundle = BundleKt.bundleOf(new Pair("extra_artist_name", artistName));
                    // album is read a second time only to build the transition name;
                    // String.valueOf turns a null album artist into the text "null".
                    Album album2 = albumDetailsFragment.album;
                    if (album2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("album");
                        throw null;
                    }
                    albumArtistText = String.valueOf(album2.getAlbumArtist());
                    // The clicked view is paired with the artist text as its shared-element name,
                    // while the bundle carries the same name under extra_artist_name.
                    navController.navigate(2131361985, bundle, null, FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair(view, albumArtistText)));
                } else {
                    NavController navController2 = Navigation.findNavController(albumDetailsFragment.requireActivity(), R.id.fragment_container);
                    Album album3 = albumDetailsFragment.album;
                    if (album3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("album");
                        throw null;
                    }
                    // The id comes back boxed, and its decimal text becomes the transition name,
                    // e.g. 42 gives "42".
                    Long artistId = album3.getArtistId();
                    Bundle bundle2 = BundleKt.bundleOf(new Pair("extra_artist_id", artistId));
                    Album album4 = albumDetailsFragment.album;
                    if (album4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("album");
                        throw null;
                    }
                    artistIdText = String.valueOf(album4.getArtistId());
                    // This branch navigates to a different destination from the album-artist
                    // branch and passes the id under extra_artist_id.
                    navController2.navigate(2131362028, bundle2, null, FragmentNavigatorExtrasKt.FragmentNavigatorExtras(new Pair(view, artistIdText)));
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(albumDetailsFragment, "this$0");
                Album album5 = albumDetailsFragment.album;
                if (album5 != null) {
                    // Playback starts at index 0 of the album's songs; the branch returns at once,
                    // so the break after the switch is never reached.
                    PlayerRemote.openQueue(album5.getSongs(), 0, true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("album");
                    throw null;
                }
            case 2:
                Album album6 = albumDetailsFragment.album;
                if (album6 != null) {
                    // The whole song list goes to the shuffle call with no start index.
                    PlayerRemote.openAndShuffleQueue(album6.getSongs());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("album");
                    throw null;
                }
            default:
                // Toggles the text between 4 lines and its full length
                Intrinsics.checkNotNullParameter(albumDetailsFragment, "this$0");
                AlbumDetailsBinding binding = albumDetailsFragment.binding;
                // binding is null once the fragment's view is gone; checkNotNull then throws
                // NullPointerException rather than toggling.
                Intrinsics.checkNotNull(binding);
                // The max-lines value is the only state kept. Exactly 4 counts as collapsed and
                // expands to Integer.MAX_VALUE. Any other value counts as expanded and collapses
                // to 4, including a starting value that was never 4.
                if (((AlbumContentBinding) binding.content).aboutText.getMaxLines() == 4) {
                    AlbumDetailsBinding binding2 = albumDetailsFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((AlbumContentBinding) binding2.content).aboutText.setMaxLines(Integer.MAX_VALUE);
                } else {
                    AlbumDetailsBinding binding3 = albumDetailsFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((AlbumContentBinding) binding3.content).aboutText.setMaxLines(4);
                }
                break;
        }
    }
}
