/*
 * A player screen variant whose behaviour all comes from AbsPlayerFragment, built with this
 * class's argument.
 */
package code.name.tingzaobaocom.fragments.player.card

class CardFragment : code.name.tingzaobaocom.fragments.player.AbsPlayerFragment(14)
