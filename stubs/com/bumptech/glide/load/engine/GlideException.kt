// Stand-in for Glide's GlideException (Glide is served only as an AAR): why an image failed to load.
package com.bumptech.glide.load.engine

class GlideException(message: String, cause: Throwable? = null) : Exception(message, cause)
