// PLACEHOLDER: replaced by the music branch at merge
package code.name.tingzaobaocom.fragments.library

import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment

class LibraryFragment : AbsMainActivityFragment(0)
