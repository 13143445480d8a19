/*
 * A player screen variant whose behaviour all comes from AbsPlayerFragment, built with this
 * class's argument.
 */
package code.name.tingzaobaocom.fragments.player.normal

class PlayerFragment : code.name.tingzaobaocom.fragments.player.AbsPlayerFragment(28)
