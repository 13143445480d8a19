// PLACEHOLDER: replaced by the music branch at merge
package code.name.tingzaobaocom.fragments.genres

import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment

class GenreDetailsFragment : AbsMainActivityFragment(0)
