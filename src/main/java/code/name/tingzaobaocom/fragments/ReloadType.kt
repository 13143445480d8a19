/*
 * Names which list forceReload refreshes; the home sections are the only one.
 */
package code.name.tingzaobaocom.fragments

enum class ReloadType { HomeSections }
