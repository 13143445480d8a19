/*
 * A player screen variant whose behaviour all comes from AbsPlayerFragment, built with this
 * class's argument.
 */
package code.name.tingzaobaocom.fragments.player.material

class MaterialFragment : code.name.tingzaobaocom.fragments.player.AbsPlayerFragment(20)
