package sdk.engine.core.app.main.state

/**
 * One state of an applet's launch on its host screen (loading a part, showing the page, showing an
 * error); the container passes its lifecycle on to the state it is in.
 */
interface AppletState {

    val name: String

    fun onContainerCreate()

    fun onContainerStart()

    fun onContainerResume()

    fun onContainerPause()

    fun onContainerStop()

    fun onContainerDestroy()
}
