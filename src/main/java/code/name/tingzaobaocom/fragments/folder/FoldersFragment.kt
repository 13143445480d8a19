// PLACEHOLDER: replaced by the music branch at merge
package code.name.tingzaobaocom.fragments.folder

import code.name.tingzaobaocom.fragments.base.AbsMainActivityFragment

class FoldersFragment : AbsMainActivityFragment(0)
