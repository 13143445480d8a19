package code.name.tingzaobaocom.fragments

import androidx.lifecycle.MutableLiveData

class LibraryViewModel {
    val items = MutableLiveData<List<Any>>()
}
