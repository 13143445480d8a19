/*
 * One click listener is shared by many screens. The int kind chosen at construction picks a branch
 * in onClick, and target is cast to the type that branch expects. A kind paired with an object of
 * another type therefore throws ClassCastException on click. Most branches dismiss or finish
 * something, navigate up or back, or pass the click to a back dispatcher. The others open a file
 * picker, show crash logs, finish onboarding, share a drawn image or open a web page.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;

import activityresult.ResultLauncher;

import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;
import androidx.mediarouter.app.e_2;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import bindings.ShareStoryBinding;

import code.name.tingzaobaocom.R;
import code.name.tingzaobaocom.activities.DriveModeActivity;
import code.name.tingzaobaocom.activities.ErrorActivity;
import code.name.tingzaobaocom.activities.MainActivity;
import code.name.tingzaobaocom.activities.PermissionActivity;
import code.name.tingzaobaocom.activities.ShareInstagramStory;
import code.name.tingzaobaocom.activities.WhatsNewFragment;
import code.name.tingzaobaocom.fragments.backup.RestoreActivity;
import code.name.tingzaobaocom.fragments.base.PlayerActions;
import code.name.tingzaobaocom.fragments.folder.FoldersFragment;
import code.name.tingzaobaocom.fragments.genres.GenreDetailsFragment;
import code.name.tingzaobaocom.fragments.library.LibraryFragment;
import code.name.tingzaobaocom.fragments.lyrics.LyricsFragment;
import code.name.tingzaobaocom.fragments.other.DetailListFragment;
import code.name.tingzaobaocom.fragments.player.CoverLyricsFragment;
import code.name.tingzaobaocom.fragments.player.PlayerAlbumCoverFragment;
import code.name.tingzaobaocom.fragments.player.adaptive.AdaptiveFragment;
import code.name.tingzaobaocom.fragments.player.blur.BlurPlayerFragment;
import code.name.tingzaobaocom.fragments.player.card.CardFragment;
import code.name.tingzaobaocom.fragments.player.cardblur.CardBlurFragment;
import code.name.tingzaobaocom.fragments.player.color.ColorFragment;
import code.name.tingzaobaocom.fragments.player.fit.FitFragment;
import code.name.tingzaobaocom.fragments.player.flat.FlatPlayerFragment;
import code.name.tingzaobaocom.fragments.player.home.HomePlayerFragment;
import code.name.tingzaobaocom.fragments.player.material.MaterialFragment;
import code.name.tingzaobaocom.fragments.player.md3.MD3PlayerFragment;
import code.name.tingzaobaocom.fragments.player.normal.PlayerFragment;
import code.name.tingzaobaocom.util.ArticleCache;
import code.name.tingzaobaocom.util.LinkUtil;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.datepicker.MaterialDatePicker;

import config.ApiConfig;

import crash.CrashDetails;

import dialogactions.SwitchDialogListener;

import kotlin.jvm.functions.Function0;

// Shared click listener; "kind" selects which action runs on the target object.
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Branch selector from 0 to 28; any other value goes to the default branch.
     */
    public final int kind;

    /**
     * The object the chosen branch acts on. Its required type depends on kind: for example, kind 0
     * needs a Dialog and kind 24 needs an ErrorActivity.
     */
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // Each case ends the method with return or break, so no branch falls through into the
        // next.
        switch (kind) {
            case 0:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;

            case 1:
                ((ResultLauncher) target).launch(new String[]{"application/octet-stream"});
                return;

            case 2:
                RestoreActivity restoreActivity = (RestoreActivity) target;
                restoreActivity.finish();
                return;

            case 3:
                // Kind 3 runs a Kotlin no-argument callback and discards its return value.
                Function0 callback = (Function0) target;
                callback.invoke();
                return;

            case 4:
                FoldersFragment foldersFragment = (FoldersFragment) target;
                // Kinds 4 and 6 both navigate to the search destination with the fragment's own
                // NavOptions and with no arguments or extras.
                NavHostFragment.findNavController(foldersFragment).navigate(R.id.action_search, null, foldersFragment.getNavOptions(), null);
                break;

            case 5:
                GenreDetailsFragment genreDetailsFragment = (GenreDetailsFragment) target;
                // Kinds 5 and 7 pop the fragment's navigation back stack. findNavController throws
                // if the fragment is not inside a NavHostFragment.
                NavHostFragment.findNavController(genreDetailsFragment).navigateUp();
                return;

            case 6:
                LibraryFragment libraryFragment = (LibraryFragment) target;
                NavHostFragment.findNavController(libraryFragment).navigate(R.id.action_search, null, libraryFragment.getNavOptions(), null);
                return;

            case 7:
                LyricsFragment lyricsFragment = (LyricsFragment) target;
                NavHostFragment.findNavController(lyricsFragment).navigateUp();
                return;

            case 8:
                DetailListFragment detailListFragment = (DetailListFragment) target;
                // Kind 8 goes back through the hosting main activity's navigateBack instead of
                // through a nav controller.
                detailListFragment.getMainActivity().navigateBack();
                return;

            case 9:
                MaterialToolbar materialToolbar = (MaterialToolbar) target;
                // Kind 9 looks up the nav controller from the toolbar view itself, so the toolbar
                // must sit inside a navigation host's view hierarchy.
                Navigation.findNavController(materialToolbar).navigateUp();
                return;

            case 10:
                FragmentActivity activity = ((CoverLyricsFragment) target).requireActivity();
                // Kinds 10 and 11 open the lyrics the same way, starting from a cover lyrics
                // fragment and an album cover fragment respectively.
                PlayerActions.openLyrics(activity);
                return;

            case 11:
                FragmentActivity activity2 = ((PlayerAlbumCoverFragment) target).requireActivity();
                PlayerActions.openLyrics(activity2);
                return;

            case 12:
                AdaptiveFragment adaptiveFragment = (AdaptiveFragment) target;
                // Kinds 12 to 20, 22 and 28 forward the click to the host activity's back
                // dispatcher. The click is then handled like a system back press, including any
                // registered callbacks. requireActivity throws if the fragment has been detached.
                adaptiveFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 13:
                BlurPlayerFragment blurPlayerFragment = (BlurPlayerFragment) target;
                blurPlayerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 14:
                CardFragment cardFragment = (CardFragment) target;
                cardFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 15:
                CardBlurFragment cardBlurFragment = (CardBlurFragment) target;
                cardBlurFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 16:
                ColorFragment colorFragment = (ColorFragment) target;
                colorFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 17:
                FitFragment fitFragment = (FitFragment) target;
                fitFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 18:
                FlatPlayerFragment flatPlayerFragment = (FlatPlayerFragment) target;
                flatPlayerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 19:
                HomePlayerFragment homePlayerFragment = (HomePlayerFragment) target;
                homePlayerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 20:
                MaterialFragment materialFragment = (MaterialFragment) target;
                materialFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            case 21:
                ((e_2) target).dismiss();
                return;

            case 22:
                MD3PlayerFragment mD3PlayerFragment = (MD3PlayerFragment) target;
                mD3PlayerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;

            case 23:
                DriveModeActivity driveModeActivity = (DriveModeActivity) target;
                // Kind 23 uses DriveModeActivity's own dispatcher, because the target is an
                // activity rather than a fragment.
                driveModeActivity.getOnBackPressedDispatcher().onBackPressed();
                return;

            case 24:
                ErrorActivity errorActivity = (ErrorActivity) target;
                // Kind 24 shows the crash details built from the activity and its intent. Theme 0
                // uses the activity's default dialog theme. The close button has no listener, so
                // it only dismisses the dialog. The clear button passes kind 2 and the activity to
                // SwitchDialogListener.
                AlertDialog.Builder builder = new AlertDialog.Builder(errorActivity, 0);
                builder.setTitle(R.string.title_crash_logs);
                builder.setMessage(CrashDetails.getErrorDetails(errorActivity, errorActivity.getIntent()));
                builder.setNegativeButton(R.string.close, null);
                builder.setPositiveButton(R.string.clear, new SwitchDialogListener(2, errorActivity));
                builder.show();
                return;

            case 25:
                PermissionActivity permissionActivity = (PermissionActivity) target;
                // Kind 25 records the start-button click in shared preferences before leaving the
                // screen; apply writes the change asynchronously.
                ArticleCache.sharedPreferences.edit().putBoolean("user_clicked_start_using", true).apply();
                // MainActivity is started with the given flags. The permission activity then
                // finishes, so back does not return to it.
                permissionActivity.startActivity(new Intent(permissionActivity, MainActivity.class).addFlags(268468224));
                permissionActivity.finish();
                return;

            case 26:
                ShareInstagramStory shareInstagramStory = (ShareInstagramStory) target;
                ContentResolver contentResolver = shareInstagramStory.getContentResolver();
                ShareStoryBinding binding = shareInstagramStory.binding;
                LinearLayout linearLayout = (LinearLayout) binding.shareLayout;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // The share layout is drawn as it currently looks into an ARGB_8888 bitmap. The
                // bitmap is stored in MediaStore titled "Design", and the returned URI string
                // becomes the stream extra. When the picture can't be stored it is null, and nothing
                // is shared.
                String insertImage = MediaStore.Images.Media.insertImage(contentResolver, ViewKt.drawToBitmap(linearLayout, config), "Design", null);
                if (insertImage == null) {
                    return;
                }
                Uri parse = Uri.parse(insertImage);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                intent.putExtra("android.intent.extra.STREAM", parse);
                shareInstagramStory.startActivity(intent, null);
                return;

            case 27:
                WhatsNewFragment whatsNewFragment = (WhatsNewFragment) target;
                // Kind 27 opens the path /api/guestbook2.php appended to the base URL from
                // ApiConfig.
                LinkUtil.openUrl(whatsNewFragment, ApiConfig.getBaseUrl().concat("/api/guestbook2.php"));
                return;

            case 28:
                PlayerFragment playerFragment = (PlayerFragment) target;
                playerFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                ((MaterialDatePicker) target).F();
                throw null;
        }
    }
}
