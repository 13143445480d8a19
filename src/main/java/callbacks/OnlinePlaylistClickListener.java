/*
 * Handles three clicks on the online playlist page, chosen by kind. Kind 0 navigates up from the
 * fragment, 1 plays the fragment's songs from the first, and any other value plays them shuffled.
 * Both playback branches read the songs list at click time and do nothing when it is empty.
 */
package callbacks;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import code.name.tingzaobaocom.fragments.albums.OnlinePlaylistDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import playback.PlayerRemote;

public final class OnlinePlaylistClickListener implements View.OnClickListener {
    /**
     * Supplies the NavController for kind 0 and the songs list for the playback kinds.
     */
    public final OnlinePlaylistDetailsFragment fragment;
    public final int kind;

    public OnlinePlaylistClickListener(OnlinePlaylistDetailsFragment onlinePlaylistDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = onlinePlaylistDetailsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                OnlinePlaylistDetailsFragment onlinePlaylistDetailsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(onlinePlaylistDetailsFragment, "this$0");
                // The controller is found from the fragment itself, so the listener works only
                // while the fragment is attached to a navigation host.
                NavHostFragment.findNavController(onlinePlaylistDetailsFragment).navigateUp();
                break;
            case 1:
                // Plays the playlist from its first song
                ArrayList arrayList = this.fragment.songs;
                // An empty list never reaches PlayerRemote, so clicking on an empty playlist does
                // nothing.
                if (!arrayList.isEmpty()) {
                    PlayerRemote.openQueue(arrayList, 0, true);
                    break;
                }
                break;
            default:
                // The list object is passed as is to the shuffle call, with no start index.
                ArrayList arrayList2 = this.fragment.songs;
                if (!arrayList2.isEmpty()) {
                    PlayerRemote.openAndShuffleQueue(arrayList2);
                    break;
                }
                break;
        }
    }
}
