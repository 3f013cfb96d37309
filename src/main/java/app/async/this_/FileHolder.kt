/*
 * Holds a mutable, nullable File reference that callers can share and reassign.
 */
package app.async.this_

import java.io.File

class FileHolder(var file: File? = null)
