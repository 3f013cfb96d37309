/*
 * Holds script state for a J2V8Engine: a mutable pages map from string to string and a
 * loadedScripts collection built by CommaList.distinctEntries; the engine argument is not stored.
 */
package tsch.qsch.sq.sq.stech.tsch

import com.syvonix.lib.applet.service.j2v8.J2V8Engine
import sydator.try_.CommaList
import tsch.qsch.sq.sq.stech.qech.ScriptState

class V8ScriptState(_j2v8Engine: J2V8Engine) : ScriptState {
    var pages: HashMap<String, String> = HashMap()
    val loadedScripts: Collection<String> = CommaList.distinctEntries("")
}
