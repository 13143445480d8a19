// PLACEHOLDER: replaced by the music branch at merge
package activityresult

class ResultLauncher {
    fun launch(types: Array<String>) {}
}
