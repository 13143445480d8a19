// PLACEHOLDER: replaced by the music branch at merge
package code.name.tingzaobaocom.fragments.other

import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment

class DetailListFragment : AbsMainActivityFragment(0)
