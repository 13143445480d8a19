/*
 * Receives a color extracted for an image view and paints it onto a detail page's play and shuffle
 * buttons. Kind 0 expects an AlbumDetailsFragment and any other kind an AbsArtistDetailsFragment.
 * The play button is tinted through ColorHelper.applyColor. The shuffle button, a MaterialButton,
 * gets the same color as icon tint, stroke, text and ripple. If the fragment's binding is already
 * null when the color arrives, nothing is changed.
 */
package callbacks;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;

import code.name.tingzaobaocom.fragments.albums.AlbumDetailsFragment;
import code.name.tingzaobaocom.fragments.artists.AbsArtistDetailsFragment;
import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment;

import com.google.android.material.button.MaterialButton;

import databinding.AlbumContentBinding;
import databinding.AlbumDetailsBinding;
import databinding.DetailContentBinding;
import databinding.ListDetailsBinding;

import imagetargets.ColorTarget;

import kotlin.jvm.internal.Intrinsics;

import themes.ColorHelper;

// Tints the detail page's action buttons with the color taken from the loaded image
public final class ColorTintCallback extends ColorTarget {
    /**
     * Cast in onColorReady to the type that kind selects; the wrong fragment type for a kind
     * throws ClassCastException.
     */
    public final AbsMainActivityFragment fragment;
    public final int kind;

    public ColorTintCallback(AbsMainActivityFragment absMainActivityFragment, AppCompatImageView appCompatImageView, int kind) {
        // The image view and the constant 1 go to ColorTarget unchanged; kind is kept separately
        // and only read in onColorReady.
        super(appCompatImageView, 1);
        this.kind = kind;
        this.fragment = absMainActivityFragment;
    }

    @Override // imagetargets.ColorTarget
    public final void onColorReady(int color) {
        switch (kind) {
            case 0:
                AlbumDetailsBinding binding = ((AlbumDetailsFragment) this.fragment).binding;
                // The view can be gone by the time the color is ready, so a null binding skips
                // tinting rather than failing.
                if (binding != null) {
                    AlbumContentBinding content = (AlbumContentBinding) binding.content;
                    ColorHelper.applyColor(content.playButton, color);
                    MaterialButton materialButton = (MaterialButton) content.shuffleButton;
                    // A single-color ColorStateList, applied to every state, is shared by all four
                    // shuffle-button properties.
                    ColorStateList colorStateListValueOf = ColorStateList.valueOf(color);
                    Intrinsics.checkNotNullExpressionValue(colorStateListValueOf, "valueOf(...)");
                    materialButton.setIconTint(colorStateListValueOf);
                    materialButton.setStrokeColor(colorStateListValueOf);
                    materialButton.setTextColor(colorStateListValueOf);
                    materialButton.setRippleColor(colorStateListValueOf);
                    break;
                }
                break;
            default:
                // Any kind other than 0 lands here, so a value meant for some other purpose is
                // still treated as an artist page.
                AbsArtistDetailsFragment absArtistDetailsFragment = (AbsArtistDetailsFragment) this.fragment;
                ListDetailsBinding artistBinding = absArtistDetailsFragment.binding;
                if (artistBinding != null) {
                    DetailContentBinding artistContent = (DetailContentBinding) artistBinding.contentView;
                    ColorHelper.applyColor(artistContent.playButton, color);
                    // The binding is read again and asserted non-null before the shuffle button is
                    // reached through that fresh read.
                    ListDetailsBinding artistBinding2 = absArtistDetailsFragment.binding;
                    Intrinsics.checkNotNull(artistBinding2);
                    MaterialButton materialButton2 = ((DetailContentBinding) artistBinding2.contentView).shuffleButton;
                    ColorStateList colorStateListValueOf2 = ColorStateList.valueOf(color);
                    Intrinsics.checkNotNullExpressionValue(colorStateListValueOf2, "valueOf(...)");
                    materialButton2.setIconTint(colorStateListValueOf2);
                    materialButton2.setStrokeColor(colorStateListValueOf2);
                    materialButton2.setTextColor(colorStateListValueOf2);
                    materialButton2.setRippleColor(colorStateListValueOf2);
                    break;
                }
                break;
        }
    }
}
