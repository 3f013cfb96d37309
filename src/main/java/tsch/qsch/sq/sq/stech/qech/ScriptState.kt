package tsch.qsch.sq.sq.stech.qech

/**
 * What a service engine keeps of the scripts it has run.
 */
interface ScriptState
