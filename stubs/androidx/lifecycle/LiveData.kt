// Stand-in for androidx.lifecycle (served only as AARs): an owner is a coroutine scope on the main
// thread that is cancelled when the owner ends; LiveData observers live as long as their owner.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

interface LifecycleOwner {
    val ownerScope: CoroutineScope

    companion object {
        fun newScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    }
}

val LifecycleOwner.lifecycleScope: CoroutineScope get() = ownerScope

fun interface Observer<T> {
    fun onChanged(value: T)
}

open class LiveData<T> {
    private val observers = mutableListOf<Observer<in T>>()
    private var data: Any? = NOT_SET

    @Suppress("UNCHECKED_CAST")
    open var value: T?
        get() = if (data === NOT_SET) null else data as T
        protected set(v) {
            data = v
            observers.toList().forEach { it.onChanged(v as T) }
        }

    @Suppress("UNCHECKED_CAST")
    fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        observers += observer
        owner.ownerScope.coroutineContext.job.invokeOnCompletion { observers -= observer }
        if (data !== NOT_SET) observer.onChanged(data as T)
    }

    private companion object {
        val NOT_SET = Any()
    }
}

class MutableLiveData<T> : LiveData<T>() {
    override var value: T?
        get() = super.value
        public set(v) {
            super.value = v
        }
}
