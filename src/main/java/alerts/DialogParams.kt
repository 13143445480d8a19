package alerts

/** What an AlertBuilder's dialog shows besides its title and buttons. */
class DialogParams {
    @JvmField
    var message: CharSequence? = null
}
