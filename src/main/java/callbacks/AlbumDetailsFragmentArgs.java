/*
 * Carries the album details page's single navigation argument, an album id, and rebuilds it from a
 * navigation Bundle under the key extra_album_id. Equality and hashing use the id alone, so two
 * instances with the same id are interchangeable.
 */
package callbacks;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavArgs;

public final class AlbumDetailsFragmentArgs implements NavArgs {
    public final long albumId;

    public AlbumDetailsFragmentArgs(long albumId) {
        this.albumId = albumId;
    }

    public static final AlbumDetailsFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(AlbumDetailsFragmentArgs.class.getClassLoader());
        // A missing key fails at once. A key that is present is read with getLong, which yields 0
        // when the stored value is not a long.
        if (!bundle.containsKey("extra_album_id")) {
            throw new IllegalArgumentException("Required argument \"extra_album_id\" is missing and does not have an android:defaultValue");
        }
        return new AlbumDetailsFragmentArgs(bundle.getLong("extra_album_id"));
    }

    /**
     * Only another AlbumDetailsFragmentArgs with the same id compares equal; the class is final,
     * so no subclass can take part.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlbumDetailsFragmentArgs)) {
            return false;
        }
        return this.albumId == ((AlbumDetailsFragmentArgs) other).albumId;
    }

    public final int hashCode() {
        long id = this.albumId;
        // Folds the 64-bit id into 32 bits by XOR-ing its halves, e.g. 1L << 32 hashes to 1.
        return (int) (id ^ (id >>> 32));
    }

    public final String toString() {
        return "AlbumDetailsFragmentArgs(extraAlbumId=" + this.albumId + ")";
    }
}
